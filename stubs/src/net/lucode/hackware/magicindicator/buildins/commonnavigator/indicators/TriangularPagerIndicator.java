// Stand-in for MagicIndicator's TriangularPagerIndicator: a line along the bottom (lineHeight) with
// a triangle pointing up under the middle of the current tab, sliding between tabs as the pager
// scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<Rect> titleBounds = new ArrayList<>();
    private int lineHeight;
    private int lineColor;
    private int triangleHeight;
    private int triangleWidth;
    private float anchorX;

    public TriangularPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = (int) (3 * density);
        triangleWidth = (int) (14 * density);
        triangleHeight = (int) (8 * density);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setTriangleHeight(int triangleHeight) {
        this.triangleHeight = triangleHeight;
        invalidate();
    }

    public void setTriangleWidth(int triangleWidth) {
        this.triangleWidth = triangleWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(lineColor);
        int h = getHeight();
        canvas.drawRect(0, h - lineHeight, getWidth(), h, paint);
        path.reset();
        path.moveTo(anchorX - triangleWidth / 2f, h - lineHeight);
        path.lineTo(anchorX, h - lineHeight - triangleHeight);
        path.lineTo(anchorX + triangleWidth / 2f, h - lineHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        // Positions past the last tab are clamped to it here; MagicIndicator instead makes up a
        // tab beyond either end, so the triangle can slide off the edge.
        Rect current = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        float from = current.exactCenterX();
        float to = next.exactCenterX();
        anchorX = from + (to - from) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }
}
