/*
 * Describes a highlighted area around a view, with shape, corner radius c and padding d.
 * a(container) computes the padded rectangle through f on its first call and caches it in field f.
 * Later calls recompute it only when options are set and their c flag is true. e gives a radius
 * from the view's size plus the padding.
 */
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.util.LogUtil;
import com.app.hubert.guide.util.ViewUtils;

public class HighlightView implements HighLight {
    public View a;
    public HighLight.Shape b;
    public int c;
    public int d;
    public HighlightOptions e;
    public RectF f;

    public HighlightView(View view, HighLight.Shape shape, int cornerRadius, int padding) {
        this.a = view;
        this.b = shape;
        this.c = cornerRadius;
        this.d = padding;
    }

    @Override
    public RectF a(View container) {

        if (a==null)throw new IllegalArgumentException("the highlight view is null!");

        // 首次计算后缓存，选项要求时重新计算
        if (f == null) {
            f = f(container);
        } else {
            if (e != null && e.c) {
                f = f(container);
            }
        }

        LogUtil.c(a.getClass().getSimpleName() + "'s location:" + f);

        return f;

    }

    @Override
    public HighlightOptions b() {
        return e;
    }

    @Override
    public int c() {
        return c;
    }

    @Override
    public Shape d() {
        return b;
    }

    @Override
    public float e() {
        if (a==null)throw new IllegalArgumentException("the highlight view is null!");
        // Integer halves are taken first: a 100x61 view with padding 8 gives max(50, 30) + 8 = 58.
        return (Math.max(a.getWidth() / 2, a.getHeight() / 2)) + d;
    }

    public final RectF f(View container) {
        RectF rectF = new RectF();
        Rect viewPosInfoRect = ViewUtils.a(container, a);
        // Padding grows every side: bounds (10,20,110,80) with padding 4 become (6,16,114,84).
        rectF.left = viewPosInfoRect.left - d;
        rectF.top = viewPosInfoRect.top - d;
        rectF.right = viewPosInfoRect.right + d;
        rectF.bottom = viewPosInfoRect.bottom + d;
        return rectF;
    }

    public void g(HighlightOptions options) {
        this.e = options;
    }
}
