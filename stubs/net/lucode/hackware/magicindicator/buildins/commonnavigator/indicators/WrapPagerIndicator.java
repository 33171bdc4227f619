// Stand-in for the MagicIndicator library's WrapPagerIndicator: a filled pill behind the current
// title's text, sliding to the next title as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fixed at 10 dp and 6 dp in this stub; the library lets setHorizontalPadding and
     * setVerticalPadding change them.
     */
    private final int horizontalPadding;
    private final int verticalPadding;
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        horizontalPadding = UIUtil.dip2px(context, 10);
        verticalPadding = UIUtil.dip2px(context, 6);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (positionOffset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private RectF contentRect(View title) {
        float centerX = (title.getLeft() + title.getRight()) / 2f;
        float centerY = (title.getTop() + title.getBottom()) / 2f;
        float halfWidth = (title.getRight() - title.getLeft()) / 2f;
        float halfHeight = (title.getBottom() - title.getTop()) / 2f;
        if (title instanceof TextView) {
            TextView text = (TextView) title;
            halfWidth = text.getPaint().measureText(text.getText().toString()) / 2f + horizontalPadding;
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            halfHeight = (metrics.descent - metrics.ascent) / 2f + verticalPadding;
        }
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty()) {
            return;
        }
        int last = titleViews.size() - 1;
        RectF from = contentRect(titleViews.get(Math.min(position, last)));
        RectF to = contentRect(titleViews.get(Math.min(position + 1, last)));
        rect.set(from.left + (to.left - from.left) * positionOffset, from.top + (to.top - from.top) * positionOffset,
                from.right + (to.right - from.right) * positionOffset, from.bottom + (to.bottom - from.bottom) * positionOffset);
        // Always half the height here, giving a full pill; the library uses a radius given through
        // setRoundRadius when one was set.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
