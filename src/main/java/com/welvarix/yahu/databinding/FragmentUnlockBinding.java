/*
 * Binds the unlock layout, a LinearLayout whose only required child is a NoScrollViewPager, so a
 * fragment can reach the pager as a typed field. Both inflate overloads inflate the layout and
 * pass its root to bind, which throws when the pager is absent.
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

import com.welvarix.php.yahu.ui.widget.NoScrollViewPager;
import com.welvarix.yahu.R;

/**
 * 解锁页面Fragment视图绑定类
 */
public final class FragmentUnlockBinding implements ViewBinding {
  
  /**
   * 根布局容器（线性布局）
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 不可滑动的ViewPager视图容器
   */
  @NonNull
  public final NoScrollViewPager unlockVp;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentUnlockBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind. It is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param unlockVp 解锁页面容器
   */
  public FragmentUnlockBinding(@NonNull LinearLayout rootView, @NonNull NoScrollViewPager unlockVp) {
    this.rootView = rootView;
    this.unlockVp = unlockVp;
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
  public static FragmentUnlockBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports unlock_vp as the missing view.
    missingId: {
      id = R.id.unlock_vp;
      NoScrollViewPager unlockVp = ViewBindings.findChildViewById(rootView, id);
      if (unlockVp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the pager is found, so a root of another type
      // fails with ClassCastException.
      return new FragmentUnlockBinding((LinearLayout) rootView, unlockVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
