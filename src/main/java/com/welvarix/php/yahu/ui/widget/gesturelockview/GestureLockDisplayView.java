/*
 * Holds a copy of a pattern's dot numbers and, on each draw, fills the dots whose number is in it
 * and outlines the rest. Only membership counts, not order. Dots are numbered 0 to 8 row by row,
 * as in GestureLockLayout.
 */
package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small 3 x 3 preview of a gesture pattern: the dots of the answer are filled, the others
 * outlined.
 */
public class GestureLockDisplayView extends View {

    private static final int DOT_COUNT = 3;

    private final List<Integer> answer = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor = Color.parseColor("#c8a96f");
    private final int normalColor = Color.parseColor("#8a90a2");

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 1dp stroke width applies to the outlined dots.
        paint.setStrokeWidth(ConvertUtils.dp2px(context, 1f));
    }

    public void setAnswer(List<Integer> answerList) {
        answer.clear();
        if (answerList != null) {
            // The list is copied, so later changes to the caller's list do not show. A null list
            // shows no selected dots.
            answer.addAll(answerList);
        }
        invalidate();
    }

    public void setEmptyAnswer() {
        answer.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 40dp square; resolveSize yields to an exact size or a smaller at-most size
        // from the parent.
        int size = ConvertUtils.dp2px(getContext(), 40f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid fills a square of the smaller side, anchored top-left. Example: 120px gives
        // cell 40 and radius 10, with dot 4 centred at (60, 60).
        float cell = Math.min(getWidth(), getHeight()) / (float) DOT_COUNT;
        float radius = cell / 4f;
        for (int i = 0; i < DOT_COUNT * DOT_COUNT; i++) {
            // Numbers outside 0 to 8 match no dot and are ignored.
            boolean inAnswer = answer.contains(i);
            paint.setStyle(inAnswer ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(inAnswer ? selectedColor : normalColor);
            canvas.drawCircle((i % DOT_COUNT) * cell + cell / 2f, (i / DOT_COUNT) * cell + cell / 2f, radius, paint);
        }
    }
}
