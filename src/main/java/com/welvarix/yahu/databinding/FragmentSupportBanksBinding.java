/*
 * Binds the supported banks layout, whose MarsSwipeRefreshLayout root holds a paging list and a
 * title text, to typed fields. Inflation always ends in bind. bind requires both children and
 * otherwise throws an exception naming the first one missing, checking the list before the title.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

/**
 * 支持银行界面视图绑定类
 */
public final class FragmentSupportBanksBinding implements ViewBinding {
  
  /**
   * 根布局容器（下拉刷新布局）
   */
  @NonNull
  public final MarsSwipeRefreshLayout rootView;

  /**
   * 通用分页列表视图
   */
  @NonNull
  public final RecyclerView commonPagingRv;

  /**
   * 下拉刷新根布局
   */
  @NonNull
  public final MarsSwipeRefreshLayout refreshLayout;

  /**
   * 标题文本
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentSupportBanksBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSupportBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned View that bind
    // expects. Adding it to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param commonPagingRv 分页列表视图
   * @param refreshLayout 下拉刷新布局
   * @param tvTitle 标题文本
   */
  public FragmentSupportBanksBinding(@NonNull MarsSwipeRefreshLayout rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull MarsSwipeRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * 获取根布局容器
   */
  @Override
  @NonNull
  public MarsSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * 绑定视图组件
   * @param rootView 根视图
   * @return 返回绑定对象
   */
  @NonNull
  public static FragmentSupportBanksBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id keeps the identifier that was not
    // found for the exception message.
    missingId: {
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      // The root is cast directly, because the child lookup searches only below the root. The same
      // object then fills both rootView and refreshLayout in the constructor call.
      MarsSwipeRefreshLayout refreshLayout = (MarsSwipeRefreshLayout) rootView;

      // Checked after the list, so when both children are missing the exception names
      // common_paging_rv.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSupportBanksBinding(refreshLayout, commonPagingRv, refreshLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
