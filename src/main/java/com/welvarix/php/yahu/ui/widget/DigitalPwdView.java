/*
 * A fixed row of boxes for entering a numeric PIN, drawn on top of an edit text whose own text is
 * capped at zero characters, so digits live only in a per-box string array. A wrapped input
 * connection catches keyboard commits, digit key events and deletions; it fills or clears the box
 * at the current index and reports progress to a completion listener. onMeasure works out the box
 * width and caches divider, text and cursor positions, which onDraw then uses to paint the frame,
 * the mask characters and a blinking cursor. A timer started on attach and cancelled on detach
 * flips the cursor flag and requests redraws.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

import java.util.Timer;
import java.util.TimerTask;

public class DigitalPwdView extends AppCompatEditText {
    static final String TAG = "DigitalPwdView";
    private final static int DIGITAL_ITEM_WIDTH_DP = 40;
    private final static int BORDER_WIDTH_DP = 1;
    private final static int CURSOR_WIDTH_DP = 1;
    /**
     * The mask character drawn for each filled box is chosen by cipherStyle: 0 picks the asterisk
     * and any other value picks the dot.
     */
    private final static String CIPHER_TEXT = "*";
    private final static String CIPHER_POINT = "●";
    //数码子项宽度
    private int itemWidth = DIGITAL_ITEM_WIDTH_DP;
    //数码长度
    private int digitalSize = 6;
    //边框宽度
    private int borderWidth = BORDER_WIDTH_DP;
    //线框颜色
    private int borderColor = 0xff293046;
    //光标宽度
    private int cursorWidth = CURSOR_WIDTH_DP;
    //光标高度
    private int cursorHeight = 30;
    //光标颜色
    private int cursorColor = 0xffdddddd;
    //文本颜色
    private int textColor = 0xffdddddd;
    //文本大小
    private int textSize = 25;
    //文本宽度
    private float textWidth = 0;
    //光标闪烁时间
    private final int cursorFlashTime = 400;
    //是否自动获取焦点
    private boolean autoFocus = true;
    //光标是否显示
    private boolean isCursorShowing = true;
    //当前需要输入的位置
    private int index = 0;
    //加密显示样式（0 为星号，其他为圆点）
    private int cipherStyle;

    /**
     * 记录数码
     */
    private String[] digitalArr;
    /**
     * 线框的位置
     */
    private RectF mRectF = null;
    /**
     * Geometry cached by onMeasure: rectArr holds the digitalSize - 1 interior dividers,
     * cursorPosArr holds one vertical cursor line per box, and textXPosArr holds each box's
     * horizontal text centre.
     */
    private Rect[] rectArr = null;
    private Rect[] cursorPosArr = null;
    private int[] textXPosArr = null;
    private int textYPos = 0;
    /**
     * 画笔对象
     */
    private Paint mPaint;
    /**
     * Created in onAttachedToWindow and cancelled and nulled in onDetachedFromWindow, so each
     * attach gets a fresh Timer and task; a cancelled Timer cannot schedule again.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Runs on the timer's thread, which is why it calls postInvalidate rather than invalidate.
     */
    private TimerTask newCursorTask() {
        return new TimerTask() {
            @Override
            public void run() {
                isCursorShowing = !isCursorShowing;
                postInvalidate();
            }
        };
    }
    /**
     * Number of boxes that currently hold a digit; notifyInputChange compares it with digitalSize
     * to decide between the progress and completion callbacks.
     */
    private int count = 0;
    private OnCompleteListener mOnCompleteListener;
    private InputMethodManager inputManager;
    //外边框宽度
    private int outSideBorderWidth;
    /**
     * Called from onKeyPreIme when the back key is released.
     */
    private BackListener listener;

    public interface BackListener {
        void back();
    }

    /**
     * 保存的输入状态
     */
    public static class DigitState extends BaseSavedState {
        /**
         * Filled from the view's fields in onSaveInstanceState and read back in
         * onRestoreInstanceState; the parcel order is the array, then index, then count.
         */
        private String[] arr;
        private int index;
        private int count;

        /**
         * Constructor called from {@link DigitalPwdView#onSaveInstanceState()}
         */
        public DigitState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields must be read in the same order writeToParcel writes them.
         */
        private DigitState(Parcel in) {
            super(in);
            arr = in.createStringArray();
            index = in.readInt();
            count = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeStringArray(arr);
            out.writeInt(index);
            out.writeInt(count);
        }

        /**
         * Used by the framework to rebuild the saved state from a parcel.
         */
        public static final Parcelable.Creator<DigitState> CREATOR = new Parcelable.Creator<DigitState>() {
            public DigitState createFromParcel(Parcel in) {
                return new DigitState(in);
            }

            public DigitState[] newArray(int size) {
                return new DigitState[size];
            }
        };

        /**
         * The accessors are static and take the state object as an argument instead of being
         * instance getters and setters.
         */
        public static String[] getArr(DigitState ds) {
            return ds.arr;
        }

        public static void setArr(DigitState ds, String[] arr) {
            ds.arr = arr;
        }

        public static int getIndex(DigitState ds) {
            return ds.index;
        }

        public static void setIndex(DigitState ds, int index) {
            ds.index = index;
        }

        public static int getCount(DigitState ds) {
            return ds.count;
        }

        public static void setCount(DigitState ds, int count) {
            ds.count = count;
        }
    }

    /**
     * Both constructors finish in init, so styled attributes and all per-box arrays exist before
     * any measure or draw.
     */
    public DigitalPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DigitalPwdView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Returns null while any box is empty; otherwise it joins the boxes in order, so boxes
     * "1","2","3","4","5","6" give "123456".
     */
    public String getDigitalPwd() {
        if (digitalArr == null) {
            return null;
        }
        StringBuilder all_pwd = new StringBuilder();
        for (String pwd : digitalArr) {
            if (pwd == null) {
                return null;
            }
            all_pwd.append(pwd);
        }
        return all_pwd.toString();
    }

    /**
     * 初始化操作
     *
     * @param context 上下文环境
     * @param attrs   属性集合
     */
    private void init(Context context, final AttributeSet attrs) {
        // Dimension attributes arrive in pixels; the defaults are the dp constants converted with
        // dp2px, so itemWidth switches from its dp field default to pixels here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DigitPwdView);
        itemWidth = a.getDimensionPixelOffset(R.styleable.DigitPwdView_itemWidth, SizeUtils.dp2px(DIGITAL_ITEM_WIDTH_DP));
        borderWidth = a.getDimensionPixelOffset(R.styleable.DigitPwdView_borderWidth, SizeUtils.dp2px(BORDER_WIDTH_DP));
        // 相对borderWidth的两倍宽度
        outSideBorderWidth = 2 * borderWidth;
        borderColor = a.getColor(R.styleable.DigitPwdView_borderColor, borderColor);
        digitalSize = a.getInt(R.styleable.DigitPwdView_digitalSize, digitalSize);
        cursorWidth = a.getDimensionPixelOffset(R.styleable.DigitPwdView_cursorWidth, SizeUtils.dp2px(CURSOR_WIDTH_DP));
        cursorColor = a.getColor(R.styleable.DigitPwdView_cursorColor, cursorColor);
        textColor = a.getColor(R.styleable.DigitPwdView_textColor, textColor);
        // textSize starts as a dp number and is replaced by a pixel size here.
        textSize = a.getDimensionPixelOffset(R.styleable.DigitPwdView_textSize, SizeUtils.dp2px(textSize));
        autoFocus = a.getBoolean(R.styleable.DigitPwdView_autoFocus, true);
        cipherStyle = a.getInteger(R.styleable.DigitPwdView_cipherStyle, 0);
        a.recycle();
        GLogger.logInfoTag(TAG, " itemWidth = " + itemWidth + ", borderWidth = " + borderWidth +
                ", borderColor = " + borderColor + ", digitalSize = " + digitalSize);
        this.setCursorVisible(false);// 隐藏光标
        this.setInputType(EditorInfo.TYPE_CLASS_NUMBER);// 设置输入类型为数字
        this.setSingleLine();
        this.setLines(1);
        // A zero-length filter stops the underlying editable from ever taking characters, so
        // anything passed on to the superclass leaves no text behind.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        // Array sizes depend on digitalSize from the attributes, so they can only be allocated
        // after the TypedArray has been read.
        rectArr = new Rect[digitalSize - 1];
        cursorPosArr = new Rect[digitalSize];
        textXPosArr = new int[digitalSize];
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 抗锯齿
        mPaint.setTextSize(textSize);
        //获取加密字符的宽度
        textWidth = mPaint.measureText(cipherStyle == 0 ? CIPHER_TEXT : CIPHER_POINT);
        GLogger.logInfoTag(TAG, "width of '*' : " + textWidth);
        inputManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Each box starts as null, meaning empty; every input path checks for null rather than for
        // an empty string.
        digitalArr = new String[digitalSize];
    }

    /**
     * Skips the work when nothing was typed and the cursor is at the first box. The clearing runs
     * 10 ms later on the view's message queue and then redraws.
     */
    public void reset() {
        if (digitalArr != null && (count != 0 || index != 0)) {
            postDelayed(() -> {
                for (int k = 0, len = digitalArr.length; k < len; k++) {
                    digitalArr[k] = null;
                }
                index = 0;
                count = 0;
                invalidate();
            }, 10);
        }
    }

    /**
     * Focus and the keyboard request only happen when autoFocus is set; the keyboard is shown 100
     * ms later through a posted action, after the focus request.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFocusableInTouchMode(true);
        if (autoFocus) {
            this.requestFocus();
            postDelayed(() -> {
                if (inputManager != null) {
                    inputManager.showSoftInput(DigitalPwdView.this,
                            InputMethodManager.SHOW_FORCED);
                }
            }, 100);
        }
        // The timer is rebuilt only when detach has nulled it; the task then flips the cursor flag
        // 100 ms after attach and every cursorFlashTime (400 ms) after that.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = newCursorTask();
        }
        mTimer.scheduleAtFixedRate(mTimerTask, 100, cursorFlashTime);
    }

    /**
     * Forces the number keyboard and wraps the default connection so every commit, key and delete
     * reaches the box logic below.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = EditorInfo.TYPE_CLASS_NUMBER;
        return new MyInputConnection(super.onCreateInputConnection(outAttrs), false);
    }

    /**
     * The keyboard is hidden only if this view has focus and is the keyboard's active target, and
     * only before the superclass detaches the window token.
     */
    @Override
    public void onDetachedFromWindow() {
        if (inputManager != null) {
            boolean active = inputManager.isActive(this);
            if (hasFocus() && active) {
                inputManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
        super.onDetachedFromWindow();
        this.setFocusableInTouchMode(false);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The listener is dropped on detach, so a view that is attached again needs
        // setOnCompleteListener called again.
        mOnCompleteListener = null;
    }

    /**
     * Order matters: frame first, then mask characters, then the cursor on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 画边框
        drawRect(canvas);
        // 画文本
        drawCipherText(canvas);
        // 画光标
        drawCursor(canvas);
    }

    /**
     * Characters are centred on textXPosArr and drawn on the shared baseline textYPos; a box is
     * skipped only when it is null or empty.
     */
    private void drawCipherText(Canvas canvas) {
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        for (int k = 0; k < digitalArr.length; k++) {
            if (!TextUtils.isEmpty(digitalArr[k])) {
                canvas.drawText(cipherStyle == 0 ? CIPHER_TEXT : CIPHER_POINT,
                        textXPosArr[k], textYPos, mPaint);
            }
        }
    }

    /**
     * The line is drawn only in the blink phases where isCursorShowing is false, and only while
     * the view has focus.
     */
    private void drawCursor(Canvas canvas) {
        mPaint.setColor(cursorColor);
        mPaint.setStrokeWidth(cursorWidth);
        mPaint.setStyle(Paint.Style.FILL);
        if (!isCursorShowing && hasFocus()) {
            // A filled box keeps the cursor to the right of its character; an empty one moves it
            // left by textWidth to the box centre. With centre 42 and textWidth 10, the line sits
            // at x=52 when filled and x=42 when empty.
            boolean differ = (digitalArr[index] != null);
            //画光标
            canvas.drawLine(differ ? cursorPosArr[index].left : cursorPosArr[index].left - textWidth,
                    cursorPosArr[index].top,
                    differ ? cursorPosArr[index].right : cursorPosArr[index].right - textWidth,
                    cursorPosArr[index].bottom,
                    mPaint);
        }
    }

    /**
     * The whole-view rectangle is drawn with the doubled stroke and the dividers with the normal
     * borderWidth; mRectF is only set by onMeasure, so this relies on a measure pass having run.
     */
    private void drawRect(Canvas canvas) {
        //画出边框的矩形
        mPaint.setColor(borderColor);
        //设置画笔的宽度
        mPaint.setStrokeWidth(outSideBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mRectF, mPaint);
        mPaint.setStrokeWidth(borderWidth);

        for (Rect rect : rectArr) {
            mPaint.setColor(borderColor);
            canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, mPaint);
        }
    }

    /**
     * 输入法连接对象
     */
    public class MyInputConnection extends InputConnectionWrapper {

        /**
         * The wrapped target is the editable's own connection; calls not overridden here go
         * straight to it.
         */
        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Any delete request, whatever its lengths, clears one box and reports true.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            GLogger.logInfoTag(TAG, "deleteSurroundingText, beforeLength = " + beforeLength + ", afterLength = " + afterLength + ", index = " + index);
            delete();
            return true;
        }

        /**
         * Key events that dealKeyEvent does not fully handle still reach the wrapped connection.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (dealKeyEvent(event.getKeyCode(), event)) {
                return true;
            } else {
                return super.sendKeyEvent(event);
            }
        }

        /**
         * Only ACTION_DOWN is acted on. Delete returns true and is consumed; a digit key updates
         * the boxes yet returns false, so it is also passed on, where the zero-length filter keeps
         * it out of the text.
         */
        private boolean dealKeyEvent(int keyCode, KeyEvent event) {
            boolean handle = false;
            int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    GLogger.logInfoTag(TAG, "del at " + index);
                    delete();
                    handle = true;
                } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives the
                    // digit 7.
                    int number = keyCode - KeyEvent.KEYCODE_0;
                    GLogger.logInfoTag(TAG, "key event, number = " + number);
                    // A box that already holds a digit is not overwritten; the index still moves
                    // on.
                    if (digitalArr[index] == null) {
                        digitalArr[index] = String.valueOf(number);
                        count += 1;
                        notifyInputChange();
                    }
                    // The index stops at the last box, so further digits there are ignored until a
                    // delete.
                    if (index != digitalSize - 1) {
                        index += 1;
                    }
                    invalidate();
                    handle = false;
                }
            }
            return handle;
        }

        /**
         * If the current box is empty and not the first, the index steps back first. Example:
         * boxes 0–2 filled and index 3 makes index 2, clears that box, and count goes from 3 to 2.
         * At the last box, a filled slot is cleared in place.
         */
        private void delete() {
            if (digitalArr[index] == null && index != 0) {
                index -= 1;
            }
            if (digitalArr[index] != null) {
                // count is clamped at zero so repeated deletes on empty boxes cannot drive it
                // negative.
                count = (count == 0) ? 0 : count - 1;
            }
            digitalArr[index] = null;
            invalidate();
            notifyInputChange();
        }

        /**
         * Always returns true, so committed text never reaches the wrapped editable.
         */
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            GLogger.logInfoTag(TAG, "text= " + text + ", newCursorPosition = " + newCursorPosition);
            // Only a single-character commit of '0'–'9' is accepted; longer strings such as a
            // paste are ignored.
            if (text != null && text.length() == 1) {
                char c = text.charAt(0);
                if (c >= '0' && c <= '9') {
                    if (digitalArr[index] == null) {
                        digitalArr[index] = String.valueOf(c);
                        count += 1;
                        notifyInputChange();
                    }
                    if (index != digitalSize - 1) {
                        index += 1;
                    }
                    invalidate();
                }
            }
            return true;
        }
    }

    /**
     * With digitalSize 6, the sixth filled box calls completedInput with the joined string; any
     * other count calls onInput with that count.
     */
    private void notifyInputChange() {
        if (mOnCompleteListener != null) {
            if (count == digitalSize) {
                mOnCompleteListener.completedInput(getDigitalPwd());
            } else {
                mOnCompleteListener.onInput(count);
            }
        }
    }

    /**
     * Example with borderWidth 2 and six boxes: the default width with itemWidth 80 is 82*6+2 =
     * 494. An EXACTLY width of 500 gives itemWidth (500-14)/6 = 81 and height 85.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int defWidth = (borderWidth + itemWidth) * digitalSize + borderWidth;
        int width, height = borderWidth * 2 + itemWidth;
        switch (modeW) {
            case MeasureSpec.EXACTLY:
                //精确的
                width = widthSize;
                // Boxes are resized to fill the given width; the integer division drops leftover
                // pixels at the right edge.
                itemWidth = (widthSize - (1 + digitalSize) * borderWidth) / digitalSize;
                height = borderWidth * 2 + itemWidth;
                break;
            case MeasureSpec.AT_MOST:
                // The default width is kept when it fits; otherwise boxes shrink to the available
                // width just like in EXACTLY.
                if (widthSize < defWidth) {
                    width = widthSize;
                    itemWidth = (widthSize - (1 + digitalSize) * borderWidth) / digitalSize;
                    height = borderWidth * 2 + itemWidth;
                } else {
                    width = defWidth;
                }
                break;
            default:
                width = defWidth;
                break;
        }

        setMeasuredDimension(width, height);

        // Positions are rebuilt only on the first pass or when the measured width differs from the
        // cached frame.
        if (mRectF != null && width == mRectF.right) {
            return;
        }
        // With itemWidth 81 the cursor is 162/4 = 40 pixels tall and runs from y=20 to y=60.
        cursorHeight = itemWidth * 2 / 4;
        mRectF = new RectF(0, 0, width, height);
        // Divider k sits after k+1 boxes and borders, so with itemWidth 81 and border 2 it is at x
        // = 83*(k+1).
        for (int k = 0; k < rectArr.length; k++) {
            rectArr[k] = new Rect(itemWidth * (k + 1) + borderWidth * (k + 1), borderWidth,
                    itemWidth * (k + 1) + borderWidth * (k + 1), itemWidth + borderWidth);
        }
        for (int k = 0; k < textXPosArr.length; k++) {
            // Box k's centre is k*83+2+40 = 83k+42 in the same example; the cursor line is offset
            // from it by textWidth.
            textXPosArr[k] = k * (borderWidth + itemWidth) + borderWidth + itemWidth / 2;
            cursorPosArr[k] = new Rect(
                    (int) (k * (borderWidth + itemWidth) + borderWidth + itemWidth / 2 + textWidth),
                    (itemWidth - cursorHeight) / 2,
                    (int) (k * (borderWidth + itemWidth) + borderWidth + itemWidth / 2 + textWidth),
                    itemWidth / 2 + cursorHeight / 2);
        }
        //设置文本的基线
        textYPos = itemWidth / 2 + textSize / 2;
    }

    /**
     * The saved array replaces the current one only when present; index and count are always taken
     * from the state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        GLogger.logInfoTag(TAG, "restore instance state");
        // The cast assumes the state came from onSaveInstanceState of this class.
        DigitState digitState = (DigitState) state;
        super.onRestoreInstanceState(digitState.getSuperState());
        if (DigitState.getArr(digitState) != null) {
            digitalArr = DigitState.getArr(digitState);
        }
        index = DigitState.getIndex(digitState);
        count = DigitState.getCount(digitState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        GLogger.logInfoTag(TAG, "save instance state");
        Parcelable superState = super.onSaveInstanceState();
        DigitState digitState = new DigitState(superState);
        // The live array is put into the state; writeToParcel copies its values when the state is
        // parcelled.
        DigitState.setArr(digitState, digitalArr);
        DigitState.setIndex(digitState, index);
        DigitState.setCount(digitState, count);
        return digitState;
    }

    /**
     * A press picks the box under the finger as the new input position, then passes the event on
     * to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // x divided by box pitch: at x=200 with pitch 83 the index becomes 2.
            index = (int) (event.getX() / (itemWidth + borderWidth));
            // 点击最右侧剩余像素时不越界
            if (index >= digitalSize) {
                index = digitalSize - 1;
            }
            invalidate();
            // The keyboard is shown only when this view is not already its active target.
            if (inputManager != null && !inputManager.isActive(this)) {
                inputManager.showSoftInput(DigitalPwdView.this,
                        InputMethodManager.SHOW_FORCED);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 输入监听接口
     */
    public interface OnCompleteListener {
        /**
         * 输入完成时的回调
         *
         * @param secretCode 输入的密码
         */
        void completedInput(String secretCode);

        /**
         * Called with the filled-box count after every change that does not complete the PIN.
         */
        void onInput(int count);
    }

    /**
     * Must be set again after a detach, which clears it.
     */
    public void setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    /**
     * Sees the back key before the keyboard does; the listener runs on key release.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.back();
            }
        }
        // Returning false lets the back key continue to the keyboard and the rest of the
        // framework.
        return false;
    }

    /**
     * Only one back listener is kept; a new call replaces the old one.
     */
    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

}
