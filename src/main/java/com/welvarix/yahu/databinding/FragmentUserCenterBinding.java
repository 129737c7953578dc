/*
 * Binds the user center layout, a LinearLayout holding a FrameLayout with id container_fragment,
 * to typed fields. The inflate overloads inflate the layout and call bind. bind fails with an
 * exception naming container_fragment when that frame is not found below the root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 用户中心界面视图绑定类
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  
  /**
   * 根布局容器（线性布局）
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fragment容器
   */
  @NonNull
  public final FrameLayout containerFragment;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root that bind casts and
    // searches. Attaching to parent is done separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param containerFragment Fragment容器
   */
  public FragmentUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  /**
   * 获取根布局容器
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图组件
   * @param rootView 根视图
   * @return 返回绑定对象
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so a break here always leaves id at R.id.container_fragment for
    // the exception below.
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the frame lookup succeeds, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentUserCenterBinding((LinearLayout) rootView, containerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
