// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator; not
// served from any reachable Maven repository): a line along the bottom of the tab row under the
// selected tab, gliding between tabs while the pager scrolls. MODE_MATCH_EDGE spans the whole
// tab, MODE_WRAP_CONTENT the tab's content (its text), MODE_EXACTLY a fixed 20dp centred on the
// tab. With several colours (setColors) the line takes tab i's colour i (cycling), blending
// between them while scrolling. Line 3dp high with round ends.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws one rounded bar along the view's bottom. Its ends and colour are interpolated linearly
 * between the cached bounds of tab p and tab p+1, with the index clamped to the known tabs. The
 * real LinePagerIndicator has setters for line height, width, round radius, x and y offsets, and
 * start and end interpolators. Here the height, width and rounded ends are fixed, and both ends
 * move at the same pace.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final float lineHeight;
    private final float exactWidth;
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        lineHeight = UIUtil.dip2px(context, 3);
        exactWidth = UIUtil.dip2px(context, 20);
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList == null ? new ArrayList<PositionData>() : dataList;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float leftOf(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT: return p.contentLeft;
            case MODE_EXACTLY: return p.horizontalCenter() - exactWidth / 2f;
            default: return p.left;
        }
    }

    private float rightOf(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT: return p.contentRight;
            case MODE_EXACTLY: return p.horizontalCenter() + exactWidth / 2f;
            default: return p.right;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (positions.isEmpty()) return;
        int p = Math.max(0, Math.min(positions.size() - 1, position));
        int q = Math.min(positions.size() - 1, p + 1);
        float f = p == position ? offset : 0f;
        PositionData a = positions.get(p);
        PositionData b = positions.get(q);
        float left = leftOf(a) + (leftOf(b) - leftOf(a)) * f;
        float right = rightOf(a) + (rightOf(b) - rightOf(a)) * f;
        if (!colors.isEmpty()) {
            int ca = colors.get(p % colors.size());
            int cb = colors.get(q % colors.size());
            paint.setColor((Integer) argb.evaluate(f, ca, cb));
        }
        line.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(line, lineHeight / 2f, lineHeight / 2f, paint);
    }
}
