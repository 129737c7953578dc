/*
 * Vertical letter index bar. Letters come from a string array resource or from setLetters, and
 * each takes one row of itemHeight. onDraw centers the rows vertically and stores their top as
 * startY, which touch handling reuses. dispatchTouchEvent turns the touch y into a row index and
 * reports a changed row to the listener with the letter, its index and a y for the tip. It shows
 * the tip on down and hides it on up or cancel, and it consumes every event. The chosen row is
 * drawn bold in chosenTextColor with a filled circle at its left.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvonor.sport.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarView extends View {
    public final Paint textPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public List<String> letters;
    public OnQuickSideBarTouchListener listener;
    public int textColor;
    public int chosenTextColor;
    public float textSize;
    public float chosenTextSize;
    public int viewWidth;
    public int viewHeight;
    public float itemHeight;
    /**
     * -1 means no row is chosen. onDraw highlights the row whose index equals this value.
     */
    public int chosenIndex = -1;
    /**
     * Y of the latest ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public float downY = 0;
    public float startY;

    public FilterQuickSideBarView(Context context) {
        this(context, null);
    }

    public FilterQuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    public final void onLetterChosen(int index) {
        // Out-of-range indexes, such as one from a touch below the last row, are ignored and leave
        // chosenIndex unchanged.
        if (index >= letters.size() || index < 0) return;

        chosenIndex = index;
        if (listener != null) {
            Rect textRect = new Rect();
            textPaint.getTextBounds(letters.get(chosenIndex), 0, letters.get(chosenIndex).length(), textRect);
            // Tip y is the row top plus half the row's spare height. For example, startY 100,
            // itemHeight 50, index 2 and text height 20 give 100 + 15 + 100 = 215.
            float textY = chosenIndex * itemHeight + (int) ((itemHeight-textRect.height()) * 0.5) + startY;

            listener.onLetterSelected(letters.get(index), chosenIndex, textY);
        }

    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        letters = Arrays.asList(resources.getStringArray(R.array.quickSideBarLetters));
        textColor = ContextCompat.getColor(getContext(), android.R.color.black);
        chosenTextColor = ContextCompat.getColor(getContext(), android.R.color.black);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_32);
        chosenTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        itemHeight = context.getResources().getDimension(R.dimen.dp_25);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            textColor = a.getColor(R.styleable.QuickSideBarView_sidebarTextColor, textColor);
            chosenTextColor = a.getColor(R.styleable.QuickSideBarView_sidebarTextColorChoose, chosenTextColor);
            textSize = a.getDimension(R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            chosenTextSize = a.getDimension(R.styleable.QuickSideBarView_sidebarTextSizeChoose, chosenTextSize);
            itemHeight = a.getDimension(R.styleable.QuickSideBarView_sidebarItemHeight, itemHeight);
            a.recycle();
        }
    }

    public final void hideTip() {
        listener.onTipVisibilityChanged( false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();
        float currentY = event.getY();
        int lastChosenIndex = chosenIndex;
        // This local variable shadows the field, whose old value is kept in lastChosenIndex. The
        // cast truncates toward zero. With startY 100 and itemHeight 50, a touch at y 80 gives
        // (int)(-0.4) = 0 and selects the first row, while y 40 gives -1 and is ignored.
        int chosenIndex = (int) ((currentY - startY) / itemHeight);

        if (action == MotionEvent.ACTION_UP) {
            if (listener != null) {
                // This is an exact float comparison, so any vertical movement between down and up
                // counts as a drag.
                if (downY == currentY) {//按下时的Y坐标与抬起时Y坐标相同，则直接抬起
                    onLetterChosen(chosenIndex);
                    // Hiding the tip 100 ms later lets the tapped letter's tip show briefly.
                    postDelayed(this::hideTip, 100);
                } else {//抬起时Y坐标发生变化，即手指在屏幕上滑动了
                    listener.onTipVisibilityChanged( false);
                }
            }
            invalidate();
        } else {
            // On ACTION_DOWN this runs before the reset below. The listener can therefore receive
            // the pressed letter while the field goes back to -1, and the first move within that
            // row selects it again.
            if (lastChosenIndex != chosenIndex) {
                onLetterChosen(chosenIndex);
                invalidate();
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (listener != null) {
                    listener.onTipVisibilityChanged( false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = currentY;
                this.chosenIndex = -1;//按下时清空选中项
                if (listener != null) {
                    listener.onTipVisibilityChanged( true);
                }
            }
        }
        // Returning true keeps the bar receiving the rest of the gesture.
        return true;
    }

    public List<String> getLetters() {
        return letters;
    }

    public OnQuickSideBarTouchListener getListener() {
        return listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centers the list. For example, a height of 800 with 20 letters of itemHeight 30 gives
        // startY = (800 - 600) / 2 = 100.
        startY = (viewHeight - letters.size() * itemHeight) / 2;
        for (int i = 0; i < letters.size(); i++) {
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT);
            if(i==chosenIndex){
                textPaint.setColor(this.chosenTextColor);
                textPaint.setFakeBoldText(true);//模拟粗体
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setTextSize(chosenTextSize);
            }
            Rect textRect = new Rect();
            textPaint.getTextBounds(letters.get(i), 0, letters.get(i).length(), textRect);
            float textX = (int) ((viewWidth - textRect.width()) * 0.5);
            // The row's top line serves as the text baseline, so each letter's glyphs sit above
            // it.
            float textY = i * itemHeight + startY;
            if (i == chosenIndex) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(ContextCompat.getColor(getContext(),R.color.color_c8a96f));
                // Circle of radius 10dp, centered 10dp from the left edge and 4dp above the
                // baseline; its position does not depend on textX.
                canvas.drawCircle(UIUtil.dip2px(getContext(), 10.0), textY - UIUtil.dip2px(getContext(),4.0), UIUtil.dip2px(getContext(), 10.0), circlePaint);
            }

            canvas.drawText(letters.get(i), textX, textY, textPaint);
            // Both paints are reset so each letter is styled from the defaults again.
            textPaint.reset();
            circlePaint.reset();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    /**
     * 设置选中项
     */
    public void setChoosed(int index) {
        // Unlike a touch, this does not notify the listener.
        this.chosenIndex = index;
        invalidate();
    }

    public void setLetters(List<String> letters) {
        // startY is recomputed from the new letter count on the next draw.
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }
}
