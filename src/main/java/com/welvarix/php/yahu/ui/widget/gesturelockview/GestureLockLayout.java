/*
 * Joins touch events to a grid of child dot views. A finger going down clears the last pattern,
 * moves add each dot touched to `selected`, and lifting the finger runs onPatternFinished. That
 * method judges the pattern by mode, and showResult colours the path and dots before the listeners
 * are told. `selected`, `finished`, `firstAnswer` and `tryTimes` carry state between strokes.
 * dispatchDraw draws the path over the dots from `selected`.
 */
package com.welvarix.php.yahu.ui.widget.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of lock dots the user joins with one stroke. In reset mode (0) the pattern is
 * drawn twice to set it; in verify mode (1) it is checked against the answer, with a limited
 * number of tries. Dots are numbered 0 to 8, row by row.
 */
public class GestureLockLayout extends ViewGroup {

    public static final int RESET_MODE = 0;
    public static final int VERIFY_MODE = 1;

    private static final int DOT_COUNT = 3;
    /**
     * Checked only against the first pattern in reset mode; the second only has to equal the
     * first.
     */
    private static final int MIN_CONNECT_COUNT = 4;
    /**
     * The starting try count. Neither resetGesture nor setMode restores it.
     */
    private static final int TRY_TIMES = 5;

    public interface OnLockVerifyListener {
        void onGestureSelected(int id);

        void onGestureFinished(boolean isMatched);

        void onGestureTryTimesBoundary();
    }

    public interface OnLockResetListener {
        void onConnectCountUnmatched(int connectCount, int minCount);

        void onFirstPasswordFinished(List<Integer> answerList);

        void onSetPasswordFinished(boolean isMatched, List<Integer> answerList);
    }

    private int mode = RESET_MODE;
    private int tryTimes = TRY_TIMES;
    private boolean touchable = true;
    /**
     * Set when the finger lifts on a non-empty pattern and cleared on the next touch down. While
     * it is set, moves add no dots and no trailing line is drawn.
     */
    private boolean finished;
    private ILockView lockView;
    /**
     * Kept in child order, so a dot number indexes `dots`, the children and `selected` alike.
     */
    private final List<ILockView> dots = new ArrayList<>();
    /**
     * Compared with List.equals, so order and length must match exactly.
     */
    private final List<Integer> answer = new ArrayList<>();
    /**
     * An empty list means the next pattern in reset mode counts as the first.
     */
    private final List<Integer> firstAnswer = new ArrayList<>();
    /**
     * Dot numbers in the order touched, with no repeats.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedPathColor = Color.parseColor("#c8a96f");
    private int matchedPathColor = Color.parseColor("#c8a96f");
    private int unmatchedPathColor = Color.parseColor("#ee504c");
    /**
     * showResult sets it to the matched or unmatched colour and resetGesture sets it back. A new
     * touched colour shows only after the next reset.
     */
    private int pathColor = touchedPathColor;
    /**
     * The last touch position in this view's coordinates, used as the loose end of the path.
     */
    private float fingerX;
    private float fingerY;
    private OnLockVerifyListener verifyListener;
    private OnLockResetListener resetListener;

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(ConvertUtils.dp2px(context, 2f));
        setLockView(new ATLockView(context));
    }

    /**
     * Builds nine fresh dots from the given view. newInstance must return a View that implements
     * ILockView, or the cast throws ClassCastException.
     */
    public void setLockView(ILockView lockView) {
        this.lockView = lockView;
        removeAllViews();
        dots.clear();
        for (int i = 0; i < DOT_COUNT * DOT_COUNT; i++) {
            View dot = lockView.newInstance(getContext());
            ILockView dotView = (ILockView) dot;
            dotView.onNoFinger();
            dots.add(dotView);
            addView(dot);
        }
        resetGesture();
    }

    public int getMode() {
        return mode;
    }

    /** Switching the mode starts over: a first pattern drawn in reset mode is forgotten. */
    public void setMode(int mode) {
        this.mode = mode;
        firstAnswer.clear();
        resetGesture();
    }

    /** The answer as its dot numbers in any text form, e.g. "[0, 1, 2, 5]". */
    public void setAnswer(String answerText) {
        answer.clear();
        if (answerText == null) {
            return;
        }
        // Splits on runs of non-digits. Example: "[0, 1, 2, 5]" gives "", "0", "1", "2", "5", and
        // the empty piece is skipped. With no digits the answer stays empty and no finished
        // pattern can match it. A digit run too large for an int throws NumberFormatException.
        for (String part : answerText.split("\\D+")) {
            if (!part.isEmpty()) {
                answer.add(Integer.parseInt(part));
            }
        }
    }

    public int getTryTimes() {
        return tryTimes;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setTouchedPathColor(int color) {
        touchedPathColor = color;
    }

    public void setMatchedPathColor(int color) {
        matchedPathColor = color;
    }

    public void setUnmatchedPathColor(int color) {
        unmatchedPathColor = color;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        verifyListener = listener;
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        resetListener = listener;
    }

    /** Clears the drawn pattern; tries used and a first pattern in reset mode stay. */
    public void resetGesture() {
        selected.clear();
        finished = false;
        pathColor = touchedPathColor;
        for (ILockView dot : dots) {
            dot.onNoFinger();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // In an unbounded height, such as inside a scroll view, the grid is made square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        // Each dot is 60% of its cell. Example: 900 x 900 gives cell 300 and dot 180px.
        int dotSize = (int) (Math.min(width, height) / DOT_COUNT * 0.6f);
        int spec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Centres the square grid. Example: 900 x 1200 gives cell 300, left 0 and top 150, so dot
        // 0 is centred at (150, 300).
        int cell = Math.min(width, height) / DOT_COUNT;
        int left = (width - cell * DOT_COUNT) / 2;
        int top = (height - cell * DOT_COUNT) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cx = left + (i % DOT_COUNT) * cell + cell / 2;
            int cy = top + (i / DOT_COUNT) * cell + cell / 2;
            int half = child.getMeasuredWidth() / 2;
            child.layout(cx - half, cy - half, cx + half, cy + half);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs after the children draw, so the path lies over the dots.
        super.dispatchDraw(canvas);
        if (selected.isEmpty()) {
            return;
        }
        pathPaint.setColor(pathColor);
        // Dot numbers are used as child indexes, which relies on children staying in the order
        // setLockView added them.
        View last = getChildAt(selected.get(0));
        for (int i = 1; i < selected.size(); i++) {
            View next = getChildAt(selected.get(i));
            canvas.drawLine(centerX(last), centerY(last), centerX(next), centerY(next), pathPaint);
            last = next;
        }
        if (!finished) {
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, pathPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            // Touches are still consumed while disabled, so views beneath do not receive them.
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke wipes the last result, including its colours.
                resetGesture();
                selectDotAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!finished) {
                    selectDotAt(fingerX, fingerY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap that hits no dot finishes nothing. ACTION_CANCEL falls to default and
                // leaves the pattern unfinished.
                if (!finished && !selected.isEmpty()) {
                    finished = true;
                    onPatternFinished();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The hit area is the dot view's bounds, not its whole cell, and only the finger's current
     * position is tested. Dots crossed between two move events are not added.
     */
    private void selectDotAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!selected.contains(i) && x >= child.getLeft() && x <= child.getRight()
                    && y >= child.getTop() && y <= child.getBottom()) {
                selected.add(i);
                dots.get(i).onFingerTouch();
                if (verifyListener != null) {
                    verifyListener.onGestureSelected(i);
                }
                return;
            }
        }
    }

    private void onPatternFinished() {
        // Listeners get a copy, so clearing `selected` on the next stroke does not change it.
        List<Integer> pattern = new ArrayList<>(selected);
        if (mode == VERIFY_MODE) {
            boolean matched = pattern.equals(answer);
            showResult(matched);
            if (!matched) {
                // The decrement happens whether or not a listener is set.
                tryTimes--;
            }
            if (verifyListener != null) {
                verifyListener.onGestureFinished(matched);
                // Fires on every miss once the count reaches 0. Example: the fifth miss brings 5
                // down to 0 and fires it, and a sixth miss fires it again at -1.
                if (!matched && tryTimes <= 0) {
                    verifyListener.onGestureTryTimesBoundary();
                }
            }
            return;
        }
        if (firstAnswer.isEmpty()) {
            // A short first pattern is shown as a miss and not stored, so the next stroke is again
            // a first attempt.
            if (pattern.size() < MIN_CONNECT_COUNT) {
                showResult(false);
                if (resetListener != null) {
                    resetListener.onConnectCountUnmatched(pattern.size(), MIN_CONNECT_COUNT);
                }
                return;
            }
            firstAnswer.addAll(pattern);
            showResult(true);
            if (resetListener != null) {
                resetListener.onFirstPasswordFinished(pattern);
            }
            return;
        }
        // firstAnswer is not cleared here, so later strokes keep being compared with the same
        // first pattern until setMode.
        boolean matched = pattern.equals(firstAnswer);
        showResult(matched);
        if (resetListener != null) {
            resetListener.onSetPasswordFinished(matched, pattern);
        }
    }

    private void showResult(boolean matched) {
        pathColor = matched ? matchedPathColor : unmatchedPathColor;
        // Only selected dots are told the result; the others keep their no-finger state.
        for (int index : selected) {
            if (matched) {
                dots.get(index).onFingerUpMatched();
            } else {
                dots.get(index).onFingerUpUnmatched();
            }
        }
    }

    /**
     * Uses layout bounds in this view's coordinates, the same space as the touch position.
     */
    private static float centerX(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }

    private static float centerY(View view) {
        return (view.getTop() + view.getBottom()) / 2f;
    }
}
