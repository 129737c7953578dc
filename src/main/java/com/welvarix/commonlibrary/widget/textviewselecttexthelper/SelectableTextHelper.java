package com.welvarix.commonlibrary.widget.textviewselecttexthelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Lets the user select part of a TextView's text: a long press selects the character under the
 * finger and shows two round handles that drag the selection's ends; a tap clears it. The
 * listener receives the selected text after each change.
 */
public class SelectableTextHelper {

    /** Receives the selected text. */
    public interface OnSelectListener {
        void onTextSelected(CharSequence text);
    }

    private final TextView textView;
    private final int selectedColor;
    private final int handleSize;
    private final int handleColor;
    private final CursorHandle startHandle;
    private final CursorHandle endHandle;
    private OnSelectListener selectListener;
    private BackgroundColorSpan span;
    private Spannable spannable;
    private int start = -1;
    private int end = -1;
    private int touchX;
    private int touchY;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        selectedColor = builder.selectedColor;
        handleColor = builder.cursorHandleColor;
        handleSize = TextLayoutUtil.dpToPx(textView.getContext(), builder.cursorHandleSizeInDp);
        startHandle = new CursorHandle(true);
        endHandle = new CursorHandle(false);
        textView.setOnTouchListener((v, event) -> {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            return false;
        });
        textView.setOnLongClickListener(v -> {
            int offset = TextLayoutUtil.getLeftOffsetAtPoint(textView, touchX, touchY);
            if (offset < 0 || offset >= textView.getText().length()) {
                return false;
            }
            select(offset, offset + 1);
            return true;
        });
        textView.setOnClickListener(v -> clearSelection());
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void select(int from, int to) {
        if (from > to) {
            int t = from;
            from = to;
            to = t;
        }
        if (!(textView.getText() instanceof Spannable)) {
            textView.setText(new SpannableString(textView.getText()), TextView.BufferType.SPANNABLE);
        }
        spannable = (Spannable) textView.getText();
        if (span == null) {
            span = new BackgroundColorSpan(selectedColor);
        }
        start = Math.max(0, from);
        end = Math.min(spannable.length(), to);
        spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        startHandle.show();
        endHandle.show();
        if (selectListener != null) {
            selectListener.onTextSelected(spannable.subSequence(start, end));
        }
    }

    private void clearSelection() {
        if (spannable != null && span != null) {
            spannable.removeSpan(span);
        }
        start = end = -1;
        startHandle.dismiss();
        endHandle.dismiss();
    }

    /** A round handle at one end of the selection, in a popup over the text. */
    private final class CursorHandle extends View {
        private final boolean isStart;
        private final PopupWindow popup;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int[] location = new int[2];

        CursorHandle(boolean isStart) {
            super(textView.getContext());
            this.isStart = isStart;
            paint.setColor(handleColor);
            popup = new PopupWindow(this, handleSize, handleSize);
            popup.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = handleSize / 2f;
            canvas.drawCircle(r, r, r, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                textView.getLocationInWindow(location);
                int x = (int) event.getRawX() - location[0] - textView.getPaddingLeft();
                int y = (int) event.getRawY() - location[1] - textView.getPaddingTop() - handleSize;
                int offset = TextLayoutUtil.getOffsetAtPoint(textView, x, y, isStart ? start : end);
                if (offset >= 0) {
                    select(isStart ? offset : start, isStart ? end : offset);
                }
            }
            return true;
        }

        void show() {
            if (textView.getLayout() == null || textView.getWindowToken() == null) {
                return;
            }
            int offset = isStart ? start : end;
            int x = (int) textView.getLayout().getPrimaryHorizontal(offset) + textView.getPaddingLeft() - handleSize / 2;
            int y = textView.getLayout().getLineBottom(textView.getLayout().getLineForOffset(offset)) + textView.getPaddingTop();
            textView.getLocationInWindow(location);
            if (popup.isShowing()) {
                popup.update(location[0] + x, location[1] + y, -1, -1);
            } else {
                popup.showAtLocation(textView, Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
            }
        }

        void dismiss() {
            popup.dismiss();
        }
    }

    /** Builds a helper for one TextView. */
    public static class Builder {
        private final TextView textView;
        private int selectedColor = 0xFFAFE1F4;
        private float cursorHandleSizeInDp = 24;
        private int cursorHandleColor = 0xFF1379D6;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
