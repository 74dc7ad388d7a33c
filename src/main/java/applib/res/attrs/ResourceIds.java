package applib.res.attrs;

import com.jalremex.bsbb.R;

/**
 * Styleable ids of the applib widgets.
 */
public final class ResourceIds {
    public static final int[] XXDRLoadingView = R.styleable.XXDRLoadingView;
    public static final int XXDRLoadingView_ball_radius = R.styleable.XXDRLoadingView_ball_radius;
    public static final int XXDRLoadingView_ball_distance = R.styleable.XXDRLoadingView_ball_distance;
    public static final int XXDRLoadingView_leftBallColor = R.styleable.XXDRLoadingView_leftBallColor;
    public static final int XXDRLoadingView_rightBallColor = R.styleable.XXDRLoadingView_rightBallColor;

    private ResourceIds() {
    }
}
