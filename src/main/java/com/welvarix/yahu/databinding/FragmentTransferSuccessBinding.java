/*
 * Binds the transfer success layout, a ConstraintLayout holding two action buttons, a placeholder
 * view, a title, and three texts for the amount and the source and target platforms. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up all seven children in a fixed
 * order and throws on the first one missing, so every field of a returned binding is set. The
 * fields are public and final, so the owning screen reads and fills the views directly through
 * them.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 转账成功Fragment视图绑定类
 */
public final class FragmentTransferSuccessBinding implements ViewBinding {
  
  /**
   * 根布局容器（约束布局）
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 继续转账按钮
   */
  @NonNull
  public final Button continueTransferBtn;

  /**
   * 进入游戏按钮
   */
  @NonNull
  public final Button gotoPlayBtn;

  /**
   * 占位视图
   */
  @NonNull
  public final View placeHolderView;

  /**
   * 成功标题文本视图
   */
  @NonNull
  public final TextView successTitleTv;

  /**
   * 转账金额文本视图
   */
  @NonNull
  public final TextView transferBalanceTv;

  /**
   * 转出平台文本视图
   */
  @NonNull
  public final TextView transferSourcePlatTv;

  /**
   * 转入平台文本视图
   */
  @NonNull
  public final TextView transferTargetPlatTv;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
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
  public static FragmentTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root rather than the parent, which
    // is what bind casts and searches. The manual addView below then requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param continueTransferBtn 继续转账按钮
   * @param gotoPlayBtn 进入游戏按钮
   * @param placeHolderView 占位视图
   * @param successTitleTv 成功标题文本
   * @param transferBalanceTv 转账金额文本
   * @param transferSourcePlatTv 转出平台文本
   * @param transferTargetPlatTv 转入平台文本
   */
  public FragmentTransferSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueTransferBtn, @NonNull Button gotoPlayBtn,
      @NonNull View placeHolderView, @NonNull TextView successTitleTv,
      @NonNull TextView transferBalanceTv, @NonNull TextView transferSourcePlatTv,
      @NonNull TextView transferTargetPlatTv) {
    this.rootView = rootView;
    this.continueTransferBtn = continueTransferBtn;
    this.gotoPlayBtn = gotoPlayBtn;
    this.placeHolderView = placeHolderView;
    this.successTitleTv = successTitleTv;
    this.transferBalanceTv = transferBalanceTv;
    this.transferSourcePlatTv = transferSourcePlatTv;
    this.transferTargetPlatTv = transferTargetPlatTv;
  }

  /**
   * 获取根布局容器
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图组件
   * @param rootView 根视图
   * @return 返回绑定对象
   */
  @NonNull
  public static FragmentTransferSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view that was not found. The order below
    // decides which one is reported when several are absent, starting with continue_transfer_btn.
    missingId: {
      id = R.id.continue_transfer_btn;
      Button continueTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueTransferBtn == null) {
        break missingId;
      }

      id = R.id.goto_play_btn;
      Button gotoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoPlayBtn == null) {
        break missingId;
      }

      // The placeholder is typed as a plain View, so any widget under this id satisfies the
      // lookup.
      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.success_title_tv;
      TextView successTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTv == null) {
        break missingId;
      }

      id = R.id.transfer_balance_tv;
      TextView transferBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (transferBalanceTv == null) {
        break missingId;
      }

      id = R.id.transfer_source_plat_tv;
      TextView transferSourcePlatTv = ViewBindings.findChildViewById(rootView, id);
      if (transferSourcePlatTv == null) {
        break missingId;
      }

      id = R.id.transfer_target_plat_tv;
      TextView transferTargetPlatTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTargetPlatTv == null) {
        break missingId;
      }

      // The root is cast only after all seven children are present. A non-ConstraintLayout root
      // therefore throws ClassCastException here instead of the missing-view exception.
      return new FragmentTransferSuccessBinding((ConstraintLayout) rootView, continueTransferBtn,
          gotoPlayBtn, placeHolderView, successTitleTv, transferBalanceTv, transferSourcePlatTv,
          transferTargetPlatTv);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
