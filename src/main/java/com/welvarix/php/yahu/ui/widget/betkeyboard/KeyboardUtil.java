/*
 * Drives an in-app number keyboard for entering a bet amount into one EditText. attachTo binds the
 * field, suppresses the system keyboard and shows the custom one, whose key listener edits the
 * field's text. A text watcher then checks the amount against min and max, clamps values over max,
 * and enables or disables the confirm key. Cancel, confirm and MAX report to optional callbacks,
 * and confirm fires only while the view reports its confirm key as enabled.
 */
package com.welvarix.php.yahu.ui.widget.betkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welvarix.php.yahu.ui.utils.NumberUtil;
import com.welvarix.yahu.R;

import java.lang.reflect.Method;

public class KeyboardUtil {

    //键盘布局
    private Keyboard mKeyboardNumber;
    // 自定义软键盘
    private final BetKeyBoardView mKeyboardView;
    /**
     * Upper bound: larger amounts are replaced by this value, and the MAX key writes it into the
     * field.
     */
    private double max = 10000;
    /**
     * An amount below this, or an empty field, disables the confirm key.
     */
    private double min = 5;
    private EditText mEditText;
    private final Activity mActivity;
    /**
     * When true, the cancel key leaves the keyboard visible and only runs the callback.
     */
    private boolean isKeepShow = false;
    private final KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();
            int start = mEditText.getSelectionStart();
            // Deletes the character before the cursor; with the cursor at 0 nothing changes.
            if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                if (!isKeepShow) {
                    hideKeyboard();
                }
                if (mOnCancelClick != null) mOnCancelClick.onCancellClick();
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                // Confirm is ignored while the view reports the key as disabled, and the text
                // watcher sets that state.
                if(mKeyboardView.getBetConfirmKeyStatus()){
                    if (mOnOkClick != null) mOnOkClick.onOkClick();
                }
            } else if (primaryCode == 500 || primaryCode == 1000 || primaryCode == 2000 ){
                editable.clear();
                editable.insert(0,String.valueOf(primaryCode));
            } else if (primaryCode == 10000) {//设置最大
                editable.clear();
                // String.valueOf on a double always writes a decimal part, so the default max
                // appears as "10000.0".
                editable.append(String.valueOf(max));
                if (null != mOnMaxClick) mOnMaxClick.onMaxClick();
            } else {
                // Any other key code is inserted as a single character at the cursor.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }
        @Override
        public void onRelease(int primaryCode) {
        }
        @Override
        public void onText(CharSequence text) {

        }
        @Override
        public void swipeLeft() {
        }
        @Override
        public void swipeRight() {
        }
        @Override
        public void swipeDown() {
        }
        @Override
        public void swipeUp() {
        }
    };
    public KeyboardUtil(Activity activity, BetKeyBoardView keyboardView) {
        mActivity = activity;
        mKeyboardNumber = new Keyboard(activity, R.xml.keyboard_number);
        mKeyboardView = keyboardView;
    }

    /**
     * Hides any open system keyboard, then calls setShowSoftInputOnFocus(false) through reflection
     * so that focusing the field won't bring the system keyboard back. A reflection failure is
     * printed and ignored, which leaves only the one-time hide.
     */
    public static void hideSystemSofeKeyboard(Context context, EditText edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        try {
            Class<EditText> cls = EditText.class;
            Class<?>[] types = {boolean.class};
            Method setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", types);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(edittext, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定要安全键盘的ET
     * @param ed
     */
    public void attachTo(EditText ed) {
        ed.setOnClickListener(v -> showKeyboard());
        // The field is stored before showSoftKeyboard installs the key listener, because onKey
        // reads mEditText on every key.
        mEditText = ed;
        hideSystemSofeKeyboard(mActivity.getApplicationContext(), mEditText);
        showSoftKeyboard();
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty text or an amount under min disables confirm. The next branch clamps
                    // the value to max and keeps confirm enabled.
                    if (TextUtils.isEmpty(editable) || NumberUtil.toDouble(editable.toString()) < min) {
                        mKeyboardView.setBetConfirmKeyStatus(false);
                    } else if (NumberUtil.toDouble(editable.toString()) > max) {
                        mKeyboardView.setBetConfirmKeyStatus(true);
                        // Replacing the text inside afterTextChanged runs this watcher again on
                        // the clamped value.
                        editable.replace(0, editable.length(), ""+max);
                    } else {
                        mKeyboardView.setBetConfirmKeyStatus(true);
                    }
                } catch (Exception e) {
                    // If parsing throws, the field is cleared and confirm is disabled.
                    editable.clear();
                    mKeyboardView.setBetConfirmKeyStatus(false);
                }
            }
        });
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }
    /**
     * 设置确定按钮是否可用
     */
    public void setBetConfirmKeyStatus(boolean status) {
        if (null != mKeyboardView) mKeyboardView.setBetConfirmKeyStatus(status);
    }

    /**
     * 是否固定显示键盘
     */
    public void setKeepShow(boolean isKeepshow) {
        this.isKeepShow = isKeepshow;
    }
    /**
     * 设置输入的最大金额
     */
    public void setMax(double max) {
        this.max = max;
    }
    /**
     * 设置输入的最小金额
     */
    public void setMin(double min) {
        this.min = min;
    }
    /**
     * 设置取消按钮被点击后的回调
     *
     */
    public void setOnCancelClick(onCancelClick cancelClick) {
        mOnCancelClick = cancelClick;
    }
    /**
     * 取消按钮被点击了的时候回调
     */
    public onCancelClick mOnCancelClick;

    /**
     * 设置确定按钮被点击后的回调
     *
     */
    public void setOnOkClick(OnOkClick onOkClick) {
        mOnOkClick = onOkClick;
    }
    /**
     * 确定按钮被点击了的时候回调
     */
    public OnOkClick mOnOkClick;

    /**
     * 设置MAX按钮被点击后的回调
     *
     */
    public void setOnMaxClick(OnMaxClick onMaxClick) {
        mOnMaxClick = onMaxClick;
    }
    /**
     * MAX按钮被点击了的时候回调
     */
    public OnMaxClick mOnMaxClick;
    /**
     * Only changes visibility; the keyboard layout and listener come from showSoftKeyboard.
     */
    public void showKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 显示键盘
     */
    public void showSoftKeyboard() {
        // Recreates the layout if it is missing, then sets it on the view, turns off key previews,
        // shows the view and installs the key listener.
        if (mKeyboardNumber == null) {
            mKeyboardNumber = new Keyboard(mActivity, R.xml.keyboard_number);
        }
        mKeyboardView.setKeyboard(mKeyboardNumber);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
    }


    public interface onCancelClick{
        /**
         * 点击了键盘的取消键的时候回调
         */
        void onCancellClick();
    }
    public interface OnMaxClick{
        /**
         * 点击MAX后回调
         */
        void onMaxClick();
    }
    public interface OnOkClick{
        /**
         * 点击了键盘的确定键之后回调
         */
        void onOkClick();
    }
}
