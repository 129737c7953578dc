/*
 * Shows a tip dialog and sets its icon, title, body text, two buttons and close icon from the
 * fragment's arguments Bundle. The nested Builder writes each option into that Bundle under a
 * string key and passes the three click listeners to the new dialog as fields. onPostViewCreated
 * then reads the same keys back, so each setter's key must match the key read there. Button and
 * close-icon clicks go through click, which sets actionClicked before dismissing. When an outside
 * listener is present, the dismiss listener uses that flag to tell button closes apart from all
 * other dismissals.
 */
package com.welvarix.php.yahu.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.yahu.R;
import com.welvarix.yahu.databinding.DialogAppCommonTipBinding;

public class CommonTipDialog extends BaseDialogFragment {
    // Set when the dialog is closed through one of its buttons, so the outside listener is skipped
    public boolean actionClicked   = false;

    @BindView(R.id.status_iv) ImageView statusIv;
    @BindView(R.id.tv_title) TextView titleTv;
    @BindView(R.id.tv_content) TextView contentTv;
    @BindView(R.id.tv_left) TextView leftTv;
    @BindView(R.id.tv_right) TextView rightTv;
    @BindView(R.id.iv_close) ImageView ivClose;

    /**
     * Called before the dialog dismisses itself on a right-button click. It may be null, in which
     * case the click only dismisses.
     */
    public View.OnClickListener rightButtonListener;
    public View.OnClickListener leftButtonListener;
    /**
     * When non-null, turns cancel-on-touch-outside on and is called with a null View from the
     * dismiss listener.
     */
    public View.OnClickListener outsideClickListener;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }
    @Override
    public DialogAppCommonTipBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passes false so the layout is inflated without being attached to viewGroup.
        return DialogAppCommonTipBinding.inflate(inflater,viewGroup,false);
    }

    public void setRightButtonListener(View.OnClickListener onClicked) {
        this.rightButtonListener = onClicked;
    }

    @Override
    public float widthScale() {
        return 0.75f;
    }

    public void setLeftButtonListener(View.OnClickListener leftButtonListener) {
        this.leftButtonListener = leftButtonListener;
    }

    public void setOutsideClickListener(View.OnClickListener outsideClickListener) {
        this.outsideClickListener = outsideClickListener;
    }

    @Override
    public void onPostViewCreated(Bundle bundle) {
        super.onPostViewCreated(bundle);
        // Without arguments nothing below runs, so the layout's own defaults and the dialog's own
        // cancel settings stay in place.
        Bundle arguments = getArguments();
        if(arguments != null){
            // A resource id of 0 means no icon, so the image view is hidden rather than shown
            // empty.
            int statusResource = arguments.getInt("status_resource", 0);
            if (statusResource != 0) {
                statusIv.setVisibility(View.VISIBLE);
                statusIv.setImageResource(statusResource);
            } else {
                statusIv.setVisibility(View.GONE);
            }

            final String title = arguments.getString("title", null);
            // Null and empty titles both hide the title view. A non-empty title keeps whatever
            // visibility the layout gives it.
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(title);
            }

            final String content = arguments.getString("content", null);
            CharSequence spanContent = arguments.getCharSequence("span_content", null);
            // Plain content wins. If both content and span_content are set, only the plain string
            // is shown. An empty plain string falls through to span_content.
            if (!TextUtils.isEmpty(content)) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(content);
            } else if (spanContent != null) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(spanContent);
            } else {
                contentTv.setVisibility(View.GONE);
            }

            // 0 counts as unset and keeps the layout's color, so a color int of exactly 0 cannot
            // be applied this way.
            int contentTextColor =  arguments.getInt("contentColor", 0);
            if(contentTextColor != 0){
                contentTv.setTextColor(contentTextColor);
            }

            // Gravity is always applied and falls back to Gravity.CENTER when setGravity was never
            // called.
            final int gravity = arguments.getInt("gravity", Gravity.CENTER);
            contentTv.setGravity(gravity);

            final String leftButtonText = arguments.getString("leftBtnText", null);
            // Only a null text hides the left button. An empty string keeps it visible with no
            // label.
            if(leftButtonText == null) {
                leftTv.setVisibility(View.GONE);
            } else {
                leftTv.setText(leftButtonText);
                int leftButtonTextColor = arguments.getInt("leftBtnTextColor", 0);
                if(leftButtonTextColor != 0){
                    leftTv.setTextColor(leftButtonTextColor);
                }
            }
            // Background ids are used only when positive, so 0 keeps the layout's background. This
            // check runs even when the left button is hidden.
            int leftResId = arguments.getInt("leftBtnBgResId", 0);
            if (leftResId > 0) {
                leftTv.setBackgroundResource(leftResId);
            }
            // The right button is never hidden here. Without setRightButtonText it is given null
            // text.
            final String rightButtonText = arguments.getString("rightBtnText", null);
            rightTv.setText(rightButtonText);

            int rightButtonTextColor = arguments.getInt("rightBtnTextColor", 0);
            if(rightButtonTextColor != 0){
                rightTv.setTextColor(rightButtonTextColor);
            }
            int rightResId = arguments.getInt("rightBtnBgResId", 0);
            if (rightResId > 0) {
                rightTv.setBackgroundResource(rightResId);
            }
            // Only true is acted on. False leaves the close icon at the visibility the layout
            // gives it.
            boolean isCloseIvVisible = arguments.getBoolean("isCloseIvVisible",false);
            if(isCloseIvVisible){
                ivClose.setVisibility(isCloseIvVisible ? View.VISIBLE : View.GONE);
            }
            // Defaults to cancelable, so back press dismisses the dialog unless the Builder passed
            // false.
            boolean Cancelable = arguments.getBoolean("Cancelable", true);
            if (getDialog() != null) {
                getDialog().setCancelable(Cancelable);
            }
            boolean canceledOnTouchOutside = arguments.getBoolean("CanceledOnTouchOutside", true);
            // An outside listener overrides the Builder's CanceledOnTouchOutside value, so outside
            // taps always dismiss the dialog and reach the listener.
            if (outsideClickListener!=null){
                canceledOnTouchOutside = true;
            }
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
                if (outsideClickListener!=null){
                    // Runs on every dismissal not marked by a button, including back press and a
                    // plain dismiss() call. The listener always receives a null View. It replaces
                    // the fragment's own dismiss listener, so it hands on to onDismiss first.
                    getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            CommonTipDialog.this.onDismiss(dialog);
                            if (!actionClicked){
                                outsideClickListener.onClick(null);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Each button runs its own listener first, then sets actionClicked before dismiss(). That
     * order means the dismiss listener already sees the flag and skips the outside listener. The
     * close icon has no listener of its own and only dismisses.
     */
    @OnClick({R.id.tv_left, R.id.tv_right,R.id.iv_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (this.leftButtonListener != null) {
                    this.leftButtonListener.onClick(view);
                }
                actionClicked = true;
                this.dismiss();
                return;
            case R.id.tv_right:
                if (this.rightButtonListener != null) {
                    this.rightButtonListener.onClick(view);
                }
                actionClicked = true;
                this.dismiss();
                return;
            case R.id.iv_close:
                actionClicked = true;
                this.dismiss();
        }
    }

    /**
     * Collects options in a Bundle that becomes the dialog's arguments. Listeners are kept apart
     * as fields and copied onto the dialog in build. Setters return this for chaining, and a later
     * call for the same key replaces the earlier value.
     */
    public static class Builder {
        public final Bundle arguments = new Bundle();
        public View.OnClickListener leftButtonListener;
        public View.OnClickListener rightButtonListener;
        public View.OnClickListener outsideClickListener;

        /**
         * Each call returns a new dialog that carries this Builder's Bundle and all three
         * listeners.
         */
        public CommonTipDialog build() {
            final CommonTipDialog dialog = new CommonTipDialog();
            dialog.setArguments(this.arguments);
            dialog.setRightButtonListener(this.rightButtonListener);
            dialog.setLeftButtonListener(this.leftButtonListener);
            dialog.setOutsideClickListener(outsideClickListener);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.arguments.putBoolean("Cancelable", cancelable);
            return this;
        }
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.arguments.putBoolean("CanceledOnTouchOutside", canceledOnTouchOutside);
            return this;
        }

        public Builder setContent(String content) {
            this.arguments.putString("content", content);
            return this;
        }

        public Builder setContentColor(int color) {
            this.arguments.putInt("contentColor", color);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.arguments.putInt("gravity", gravity);
            return this;
        }

        public Builder setCloseIconVisible(boolean closeIconVisible) {
            this.arguments.putBoolean("isCloseIvVisible", closeIconVisible);
            return this;
        }

        public Builder setLeftButtonText(String leftText) {
            this.arguments.putString("leftBtnText", leftText);
            return this;
        }
        public Builder setLeftButtonTextColor(int textColor) {
            this.arguments.putInt("leftBtnTextColor", textColor);
            return this;
        }
        public Builder setLeftButtonListener(View.OnClickListener onClicked) {
            this.leftButtonListener = onClicked;
            return this;
        }
        public Builder setOutsideClickListener(View.OnClickListener outsideClickListener) {
            this.outsideClickListener = outsideClickListener;
            return this;
        }

        public Builder setRightButtonBgResId(int resId) {
            this.arguments.putInt("rightBtnBgResId", resId);
            return this;
        }
        public Builder setRightButtonText(String rightText) {
            this.arguments.putString("rightBtnText", rightText);
            return this;
        }
        public Builder setRightButtonTextColor(int textColor) {
            this.arguments.putInt("rightBtnTextColor", textColor);
            return this;
        }

        public Builder setRightButtonListener(View.OnClickListener onClicked) {
            this.rightButtonListener = onClicked;
            return this;
        }

        /**
         * Read only when setContent was not given a non-empty string.
         */
        public Builder setSpanContent(CharSequence spanContent) {
            this.arguments.putCharSequence("span_content", spanContent);
            return this;
        }

        /**
         * 0 hides the icon. Any other value is shown as an image resource.
         */
        public Builder setStatusResource(int sourceId) {
            this.arguments.putInt("status_resource", sourceId);
            return this;
        }

        public Builder setTitle(String title) {
            this.arguments.putString("title", title);
            return this;
        }
    }
}
