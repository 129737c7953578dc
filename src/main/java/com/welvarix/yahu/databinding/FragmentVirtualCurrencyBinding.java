/*
 * Binds the fragment_virtual_currency layout into 42 typed child fields under a LinearLayout root.
 * Both inflate overloads build the hierarchy and pass its root to bind. bind resolves each child
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. Only when all 42 are present does bind call the constructor, which stores
 * the views without further checks. The root is then cast to LinearLayout. Nothing here sets text,
 * listeners, adapters or checked state; callers work through the public final fields after
 * binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentVirtualCurrencyBinding implements ViewBinding {
    /**
     * This is the outermost view of the layout and the value of getRoot. bind fills it by casting
     * its argument to LinearLayout.
     */
    public final LinearLayout rootView;

    /**
     * 风控banner
     */
    public final ImageView antiFraudBanner;

    /**
     * 充值按钮
     */
    public final Button confirmButton;

    /**
     * 提交绑定按钮
     */
    public final Button confirmBindButton;

    /**
     * 绑定手机号部分
     */
    public final ConstraintLayout bindPhoneLayout;

    public final ConstraintLayout itemLayout;

    public final ConstraintLayout sumChannelTagLayout;

    /**
     * 充值金额输入部分
     */
    public final ConstraintLayout sumEditLayout;

    /**
     * 充值金额输入框
     */
    public final ClearableEditText depositBalanceInput;

    /**
     * divider and dividerView1 are held as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View divider;

    public final View dividerView1;

    /**
     * 手机号码输入
     */
    public final ClearableEditText phoneInput;

    public final TextView scopeUsdtText;

    public final ImageView logoImage;

    public final ImageView rightArrowImage;

    public final ImageView ubTipsImage;

    public final LinearLayout agreementLayout;

    /**
     * 绑定手机号部分
     */
    public final LinearLayout bindPhoneContainer;

    public final LinearLayout deposit01Layout;

    public final LinearLayout depositTitleLayout;

    public final LinearLayout phoneEmailLayout;

    public final TextView phoneOrEmailText;

    public final RadioButton ercRadioButton;

    public final RadioButton trcRadioButton;

    /**
     * request verify Code
     */
    public final TextView requestVerifyCodeText;

    /**
     * The group's checked state is neither read nor set here; the binding only exposes the group.
     */
    public final RadioGroup agreementRadioGroup;

    /**
     * Only the reference is held. Nothing here sets an adapter or layout manager, so the list
     * shows no items until a caller supplies them.
     */
    public final RecyclerView quickAmountList;

    /**
     * bind assigns no text to any TextView. amountArrivalText, amountFeeText, amountPredictText
     * and the other text fields show what the layout defines until a caller writes to them.
     */
    public final TextView amountArrivalText;

    public final TextView amountFeeText;

    public final TextView amountPredictText;

    public final TextView channelTagText;

    public final TextView kindTipsText;

    public final TextView nameTag01Text;

    public final TextView nameTag02Text;

    public final TextView rmbTagText;

    public final TextView tagText;

    public final TextView tag2Text;

    /**
     * Despite its name this is a TextView, so it takes text rather than a drawable through this
     * reference.
     */
    public final TextView tagIconText;

    /**
     * 汇率说明
     */
    public final TextView tagRateText;

    public final TextView tagZengText;

    public final TextView ubitTagText;

    /**
     * 验证码输入框
     */
    public final ClearableEditText verifyCodeInput;

    public final LinearLayout verifyCodeLayout;

    /**
     * Takes the root and the 42 child views positionally, with no null checks. Many neighbouring
     * parameters share a type; for example tagText and tag2Text are both TextView. Swapping two
     * such arguments still compiles but wires the fields to the wrong views.
     */
    public FragmentVirtualCurrencyBinding(LinearLayout rootView, ImageView antiFraudBanner,
            Button confirmButton, Button confirmBindButton, ConstraintLayout bindPhoneLayout,
            ConstraintLayout itemLayout, ConstraintLayout sumChannelTagLayout,
            ConstraintLayout sumEditLayout, ClearableEditText depositBalanceInput, View divider,
            View dividerView1, ClearableEditText phoneInput, TextView scopeUsdtText,
            ImageView logoImage, ImageView rightArrowImage, ImageView ubTipsImage,
            LinearLayout agreementLayout, LinearLayout bindPhoneContainer,
            LinearLayout deposit01Layout, LinearLayout depositTitleLayout,
            LinearLayout phoneEmailLayout, TextView phoneOrEmailText, RadioButton ercRadioButton,
            RadioButton trcRadioButton, TextView requestVerifyCodeText,
            RadioGroup agreementRadioGroup, RecyclerView quickAmountList,
            TextView amountArrivalText, TextView amountFeeText, TextView amountPredictText,
            TextView channelTagText, TextView kindTipsText, TextView nameTag01Text,
            TextView nameTag02Text, TextView rmbTagText, TextView tagText, TextView tag2Text,
            TextView tagIconText, TextView tagRateText, TextView tagZengText, TextView ubitTagText,
            ClearableEditText verifyCodeInput, LinearLayout verifyCodeLayout) {
        // The body only assigns. No view is looked up, styled or given listeners, so each field is
        // exactly the object passed in.
        this.rootView = rootView;
        this.antiFraudBanner = antiFraudBanner;
        this.confirmButton = confirmButton;
        this.confirmBindButton = confirmBindButton;
        this.bindPhoneLayout = bindPhoneLayout;
        this.itemLayout = itemLayout;
        this.sumChannelTagLayout = sumChannelTagLayout;
        this.sumEditLayout = sumEditLayout;
        this.depositBalanceInput = depositBalanceInput;
        this.divider = divider;
        this.dividerView1 = dividerView1;
        this.phoneInput = phoneInput;
        this.scopeUsdtText = scopeUsdtText;
        this.logoImage = logoImage;
        this.rightArrowImage = rightArrowImage;
        this.ubTipsImage = ubTipsImage;
        this.agreementLayout = agreementLayout;
        this.bindPhoneContainer = bindPhoneContainer;
        this.deposit01Layout = deposit01Layout;
        this.depositTitleLayout = depositTitleLayout;
        this.phoneEmailLayout = phoneEmailLayout;
        this.phoneOrEmailText = phoneOrEmailText;
        this.ercRadioButton = ercRadioButton;
        this.trcRadioButton = trcRadioButton;
        this.requestVerifyCodeText = requestVerifyCodeText;
        this.agreementRadioGroup = agreementRadioGroup;
        this.quickAmountList = quickAmountList;
        this.amountArrivalText = amountArrivalText;
        this.amountFeeText = amountFeeText;
        this.amountPredictText = amountPredictText;
        this.channelTagText = channelTagText;
        this.kindTipsText = kindTipsText;
        this.nameTag01Text = nameTag01Text;
        this.nameTag02Text = nameTag02Text;
        this.rmbTagText = rmbTagText;
        this.tagText = tagText;
        this.tag2Text = tag2Text;
        this.tagIconText = tagIconText;
        this.tagRateText = tagRateText;
        this.tagZengText = tagZengText;
        this.ubitTagText = ubitTagText;
        this.verifyCodeInput = verifyCodeInput;
        this.verifyCodeLayout = verifyCodeLayout;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on
     * the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from. The root's
     * layout_width and layout_height from XML are dropped, and whatever container it is later
     * added to supplies defaults.
     */
    public static FragmentVirtualCurrencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVirtualCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root rather than the
        // parent. The binding's root is therefore always the inflated LinearLayout, even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_virtual_currency, parent, false);
        // A null parent with attachToParent true fails at addView with a NullPointerException. The
        // one-argument overload always passes false, so it avoids that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which error is reported. If anti_fraud_banner and btn_confirm are both
     * absent, the break happens after the first lookup while id still holds
     * R.id.anti_fraud_banner, so only that name appears in the message.
     */
    public static FragmentVirtualCurrencyBinding bind(View rootView) {
        int id;
        // The labeled block replaces 42 nested ifs: each failed check runs break missingId,
        // skipping the return and landing on the throw after the block. The String local with the
        // same name does not clash because Java keeps labels in their own namespace.
        missingId: {
            id = R.id.anti_fraud_banner;
            ImageView antiFraudBanner = ViewBindings.findChildViewById(rootView, id);
            if (antiFraudBanner == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.btn_confirm_bind;
            Button confirmBindButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmBindButton == null) {
                break missingId;
            }

            // cl_bind_phone and, later, ll_bind_phone share the same bind-phone note. They are
            // different ids and types, a ConstraintLayout and a LinearLayout, and each must exist
            // for bind to succeed.
            id = R.id.cl_bind_phone;
            ConstraintLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindPhoneLayout == null) {
                break missingId;
            }

            id = R.id.cl_item;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.cl_sum_channel_tag;
            ConstraintLayout sumChannelTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (sumChannelTagLayout == null) {
                break missingId;
            }

            id = R.id.cl_sum_edit;
            ConstraintLayout sumEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (sumEditLayout == null) {
                break missingId;
            }

            // findChildViewById takes its return type from the assignment. If the layout puts
            // another view class under this id, the implicit cast fails here with a
            // ClassCastException rather than returning null.
            id = R.id.deposit_select_input_balance_cet;
            ClearableEditText depositBalanceInput = ViewBindings.findChildViewById(rootView, id);
            if (depositBalanceInput == null) {
                break missingId;
            }

            // divider and divider_view1 are requested as plain View, so any view class under these
            // ids satisfies the lookup.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_view1;
            View dividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView1 == null) {
                break missingId;
            }

            // etPhone differs in style from the snake_case ids around it. The lookup uses it
            // exactly as written, so renaming it in the layout must be matched here.
            id = R.id.etPhone;
            ClearableEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.id_scope_usdt;
            TextView scopeUsdtText = ViewBindings.findChildViewById(rootView, id);
            if (scopeUsdtText == null) {
                break missingId;
            }

            // iv_logo is also bound by the wallet detail layout. Each bind searches only beneath
            // its own root, so the two bindings never pick up each other's view.
            id = R.id.iv_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowImage == null) {
                break missingId;
            }

            id = R.id.iv_ub_tips;
            ImageView ubTipsImage = ViewBindings.findChildViewById(rootView, id);
            if (ubTipsImage == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.ll_bind_phone;
            LinearLayout bindPhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (bindPhoneContainer == null) {
                break missingId;
            }

            id = R.id.ll_deposit_01;
            LinearLayout deposit01Layout = ViewBindings.findChildViewById(rootView, id);
            if (deposit01Layout == null) {
                break missingId;
            }

            id = R.id.ll_deposit_title;
            LinearLayout depositTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (depositTitleLayout == null) {
                break missingId;
            }

            id = R.id.phone_email_ll;
            LinearLayout phoneEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneEmailLayout == null) {
                break missingId;
            }

            id = R.id.phone_or_email_tv;
            TextView phoneOrEmailText = ViewBindings.findChildViewById(rootView, id);
            if (phoneOrEmailText == null) {
                break missingId;
            }

            // rb_erc and rb_trc are checked independently of rg_agreement. bind verifies only that
            // each view exists, not how they are nested.
            id = R.id.rb_erc;
            RadioButton ercRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (ercRadioButton == null) {
                break missingId;
            }

            id = R.id.rb_trc;
            RadioButton trcRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (trcRadioButton == null) {
                break missingId;
            }

            id = R.id.request_verify_code_tv;
            TextView requestVerifyCodeText = ViewBindings.findChildViewById(rootView, id);
            if (requestVerifyCodeText == null) {
                break missingId;
            }

            id = R.id.rg_agreement;
            RadioGroup agreementRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (agreementRadioGroup == null) {
                break missingId;
            }

            id = R.id.rv_quick_amount;
            RecyclerView quickAmountList = ViewBindings.findChildViewById(rootView, id);
            if (quickAmountList == null) {
                break missingId;
            }

            id = R.id.tv_amount_arrival;
            TextView amountArrivalText = ViewBindings.findChildViewById(rootView, id);
            if (amountArrivalText == null) {
                break missingId;
            }

            id = R.id.tv_amount_fee;
            TextView amountFeeText = ViewBindings.findChildViewById(rootView, id);
            if (amountFeeText == null) {
                break missingId;
            }

            id = R.id.tv_amount_predict;
            TextView amountPredictText = ViewBindings.findChildViewById(rootView, id);
            if (amountPredictText == null) {
                break missingId;
            }

            id = R.id.tv_channel_tag;
            TextView channelTagText = ViewBindings.findChildViewById(rootView, id);
            if (channelTagText == null) {
                break missingId;
            }

            id = R.id.tv_kind_tips;
            TextView kindTipsText = ViewBindings.findChildViewById(rootView, id);
            if (kindTipsText == null) {
                break missingId;
            }

            id = R.id.tv_name_tag_01;
            TextView nameTag01Text = ViewBindings.findChildViewById(rootView, id);
            if (nameTag01Text == null) {
                break missingId;
            }

            id = R.id.tv_name_tag_02;
            TextView nameTag02Text = ViewBindings.findChildViewById(rootView, id);
            if (nameTag02Text == null) {
                break missingId;
            }

            id = R.id.tv_rmb_tag;
            TextView rmbTagText = ViewBindings.findChildViewById(rootView, id);
            if (rmbTagText == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tag2Text = ViewBindings.findChildViewById(rootView, id);
            if (tag2Text == null) {
                break missingId;
            }

            id = R.id.tv_tag_icon;
            TextView tagIconText = ViewBindings.findChildViewById(rootView, id);
            if (tagIconText == null) {
                break missingId;
            }

            id = R.id.tv_tag_rate;
            TextView tagRateText = ViewBindings.findChildViewById(rootView, id);
            if (tagRateText == null) {
                break missingId;
            }

            id = R.id.tv_tag_zeng;
            TextView tagZengText = ViewBindings.findChildViewById(rootView, id);
            if (tagZengText == null) {
                break missingId;
            }

            id = R.id.tv_ubit_tag;
            TextView ubitTagText = ViewBindings.findChildViewById(rootView, id);
            if (ubitTagText == null) {
                break missingId;
            }

            id = R.id.verify_code_cet;
            ClearableEditText verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeInput == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 42 ids were found.
            id = R.id.verify_code_ll;
            LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. The root is cast to
            // LinearLayout only here, so a different root type throws ClassCastException even
            // after every child was found.
            return new FragmentVirtualCurrencyBinding((LinearLayout) rootView, antiFraudBanner,
                    confirmButton, confirmBindButton, bindPhoneLayout, itemLayout,
                    sumChannelTagLayout, sumEditLayout, depositBalanceInput, divider, dividerView1,
                    phoneInput, scopeUsdtText, logoImage, rightArrowImage, ubTipsImage,
                    agreementLayout, bindPhoneContainer, deposit01Layout, depositTitleLayout,
                    phoneEmailLayout, phoneOrEmailText, ercRadioButton, trcRadioButton,
                    requestVerifyCodeText, agreementRadioGroup, quickAmountList, amountArrivalText,
                    amountFeeText, amountPredictText, channelTagText, kindTipsText, nameTag01Text,
                    nameTag02Text, rmbTagText, tagText, tag2Text, tagIconText, tagRateText,
                    tagZengText, ubitTagText, verifyCodeInput, verifyCodeLayout);
        }
        // getResourceName turns the int id into package:type/entry text. A missing first view, for
        // example, yields "Missing required view with ID: <package>:id/anti_fraud_banner".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
