// Stand-in for SwipeBackLayout (me.imid.swipebacklayout; not on Maven Central): the layer that
// lets a finger swipe an activity away. Nothing swipes here (no touch screen), so turning the
// gesture off changes nothing.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** Turns the swipe-to-close gesture on or off; it is on by default. */
    public void setEnableGesture(boolean enable) {
    }
}
