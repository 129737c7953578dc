// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served by any registry), written
// from the builder calls and the tree's GuidePage/RelativeGuide: shows the guide's pages one after
// another over the activity's content view. A page covers the screen with its background colour
// (translucent black when none is set), leaves its highlights clear, holds its layout and the
// RelativeGuides of its highlights; a click on one of its dismiss ids, or anywhere when the page
// allows it, goes to the next page, and after the last the guide is removed. A label is shown once
// (remembered in SharedPreferences) unless the builder says alwaysShow.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private static final int DEFAULT_BACKGROUND = 0xB2000000;

    private final NewbieGuide.Builder builder;
    private final FrameLayout parent;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;

    public Controller(NewbieGuide.Builder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        this.parent = activity.findViewById(android.R.id.content);
        this.prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.guidePages.isEmpty() || current != null) {
            return;
        }
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        parent.post(this::showNext);
    }

    /** Goes to the next page, or removes the guide after the last. */
    public void showNext() {
        removeCurrent();
        index++;
        if (index >= builder.guidePages.size()) {
            index = -1;
            return;
        }
        current = new GuideLayout(parent.getContext(), builder.guidePages.get(index));
        parent.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.guidePages.get(index).e() != null) {
            current.startAnimation(builder.guidePages.get(index).e());
        }
    }

    /** Removes the guide at once. */
    public void remove() {
        removeCurrent();
        index = -1;
    }

    private void removeCurrent() {
        if (current != null) {
            parent.removeView(current);
            current = null;
        }
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.h() != 0) {
                View content = LayoutInflater.from(context).inflate(page.h(), this, false);
                addView(content);
                int[] ids = page.d();
                if (ids != null) {
                    for (int id : ids) {
                        View target = content.getId() == id ? content : content.findViewById(id);
                        if (target != null) {
                            target.setOnClickListener(v -> showNext());
                        }
                    }
                }
            }
            for (RelativeGuide guide : page.j()) {
                addView(guide.a(this, Controller.this));
            }
            if (page.k()) {
                setOnClickListener(v -> showNext());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int color = page.c();
            canvas.drawColor(color == 0 ? DEFAULT_BACKGROUND : color);
            for (HighLight light : page.g()) {
                RectF rect = light.a(this);
                switch (light.d()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), light.e(), clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, light.c(), light.c(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }
    }
}
