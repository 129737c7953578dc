/*
 * Binds the native task rules layout, a ConstraintLayout with two title texts and two content
 * texts, to typed fields. Both inflate overloads end in bind. bind looks up the four texts in the
 * order content 1, content 2, title 1, title 2, and throws on the first one absent, so no field is
 * ever null.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

/**
 * 任务规则Native页面Fragment视图绑定类
 */
public final class FragmentTaskRulesNativeBinding implements ViewBinding {
  
  /**
   * 根布局容器（约束布局）
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 内容文本视图1
   */
  @NonNull
  public final TextView contentTv1;

  /**
   * 内容文本视图2
   */
  @NonNull
  public final TextView contentTv2;

  /**
   * 标题文本视图1
   */
  @NonNull
  public final TextView titleTv1;

  /**
   * 标题文本视图2
   */
  @NonNull
  public final TextView titleTv2;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentTaskRulesNativeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentTaskRulesNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root itself, which bind needs. Attaching
    // is done separately and only on request, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_task_rules_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param contentTv1 内容文本1
   * @param contentTv2 内容文本2
   * @param titleTv1 标题文本1
   * @param titleTv2 标题文本2
   */
  public FragmentTaskRulesNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv1, @NonNull TextView contentTv2, @NonNull TextView titleTv1,
      @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.contentTv1 = contentTv1;
    this.contentTv2 = contentTv2;
    this.titleTv1 = titleTv1;
    this.titleTv2 = titleTv2;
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
  public static FragmentTaskRulesNativeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id unchanged. For example, if content_tv1 and content_tv2
    // are present but title_tv1 is not, the block is left with id equal to R.id.title_tv1, that
    // name goes into the exception, and title_tv2 is never checked.
    missingId: {
      id = R.id.content_tv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView contentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.title_tv1;
      TextView titleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv1 == null) {
        break missingId;
      }

      id = R.id.title_tv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every text is found, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentTaskRulesNativeBinding((ConstraintLayout) rootView, contentTv1, contentTv2,
          titleTv1, titleTv2);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
