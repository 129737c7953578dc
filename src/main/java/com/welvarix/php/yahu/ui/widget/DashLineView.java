/*
 * Custom View that draws a single dashed vertical stroke from the top-left corner, using a fixed
 * color and a stroke one density-independent pixel wide.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View {

    private final Context mContext;
    private final Paint paint;
    private final Path path;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        paint = new Paint();
        path = new Path();
    }

    /**
     * Rounds half up. With a density of 2.0, 1 dp gives 2.5, truncated to 2. With a density of 3.0
     * it gives 3.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ff4c5b90"));
        paint.setStrokeWidth(dip2px(mContext, 1));

        path.moveTo(0, 0);
        // The length is a fixed 900 pixels whatever the view's height, and drawing is clipped to
        // the view's bounds.
        path.lineTo(0, 900);

        // Alternates 8 pixels drawn and 4 pixels skipped, starting with a drawn dash at phase 0.
        DashPathEffect effects = new DashPathEffect(new float[]{8, 4, 8, 4}, 0);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }
}
