/*
 * Masks a view to a rounded rectangle. draw() opens a layer, paints a white rounded rectangle into
 * it, and then opens a second layer with a SRC_IN paint, so content drawn next survives only where
 * the mask is. setSize must receive the view's size before draw, and the view restores the layers
 * afterwards.
 */
package com.norvonor.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.norvonor.runtime.EngineKtKt;

public class RoundViewDelegate {

    /**
     * This default is computed from EngineKtKt.app at construction, and the owning view usually
     * replaces it.
     */
    public float cornerRadius = dpToPx(EngineKtKt.app, 20);

    public final View view;

    public final RectF bounds = new RectF();

    public final Paint clearPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public RoundViewDelegate(View view) {
        this.view = view;
        initPaints();
    }

    public float dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        clearPaint.setAntiAlias(true);
        // SRC_IN keeps incoming pixels only where the mask below is opaque, which leaves the
        // corners transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        fillPaint.setAntiAlias(true);
        // Only the alpha of this colour matters to SRC_IN, so opaque white gives a full-strength
        // mask.
        fillPaint.setColor(0xFFFFFFFF);
    }

    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        canvas.saveLayer(bounds, clearPaint, Canvas.ALL_SAVE_FLAG);
    }

}
