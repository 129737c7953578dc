/*
 * Binds the three notification switches of the SMS settings layout to typed fields, so a fragment
 * can read and toggle them without its own view lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each switch under the root. A single missing switch stops construction with an exception
 * naming that view's resource, so a returned instance always holds all three switches.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 短信通知设置界面视图绑定类
 */
public final class FragmentSmsServiceBinding implements ViewBinding {
  
  /**
   * 根布局容器
   */
  @NonNull
  public final LinearLayout root;

  /**
   * 申请提现通知开关按钮
   */
  @NonNull
  public final SwitchButton applyWithdrawalSb;

  /**
   * 修改密码通知开关按钮
   */
  @NonNull
  public final SwitchButton changePasswordSb;

  /**
   * 优惠领取通知开关按钮
   */
  @NonNull
  public final SwitchButton promotionalGiftSb;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentSmsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means no parent layout params are generated
    // and the view is not added to any container.
    return inflate(inflater, null, false);
  }

  /**
   * 加载布局并可选是否附加到父容器
   * @param inflater 布局填充器
   * @param parent 父容器（可选）
   * @param attachToParent 是否附加到父容器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentSmsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not the parent, is the View returned
    // and handed to bind. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sms_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param root 根布局
   * @param applyWithdrawalSb 申请提现开关
   * @param changePasswordSb 修改密码开关
   * @param promotionalGiftSb 优惠领取开关
   */
  public FragmentSmsServiceBinding(@NonNull LinearLayout root,
      @NonNull SwitchButton applyWithdrawalSb, @NonNull SwitchButton changePasswordSb,
      @NonNull SwitchButton promotionalGiftSb) {
    this.root = root;
    this.applyWithdrawalSb = applyWithdrawalSb;
    this.changePasswordSb = changePasswordSb;
    this.promotionalGiftSb = promotionalGiftSb;
  }

  /**
   * 获取根布局容器
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * 绑定视图组件
   * @param rootView 根视图
   * @return 返回绑定对象
   */
  @NonNull
  public static FragmentSmsServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // identifier that was being looked up, so the exception reports the first switch found missing
    // in this order.
    missingId: {
      id = R.id.sms_service_apply_withdrawal_notification_sb;
      SwitchButton applyWithdrawalSb = ViewBindings.findChildViewById(rootView, id);
      if (applyWithdrawalSb == null) {
        break missingId;
      }

      id = R.id.sms_service_change_password_notification_sb;
      SwitchButton changePasswordSb = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordSb == null) {
        break missingId;
      }

      id = R.id.sms_service_promotional_gift_notification_sb;
      SwitchButton promotionalGiftSb = ViewBindings.findChildViewById(rootView, id);
      if (promotionalGiftSb == null) {
        break missingId;
      }

      return new FragmentSmsServiceBinding((LinearLayout) rootView, applyWithdrawalSb,
          changePasswordSb, promotionalGiftSb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
