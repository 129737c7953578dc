/*
 * Gives the sponsor detail screen typed access to its scrollable root, a content text, an image
 * pager with left and right arrow buttons, and two images. The inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be applied to an existing view. bind checks
 * the six children in a fixed order and stops at the first one not found, throwing an exception
 * named after that view. As a result, a constructed binding never carries a null field.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvarix.yahu.R;

/**
 * 赞助详细界面视图绑定类
 */
public final class FragmentSponsorDetailBinding implements ViewBinding {
  
  /**
   * 根布局容器（嵌套滚动视图）
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * 赞助内容文本视图
   */
  @NonNull
  public final AppCompatTextView contentText;

  /**
   * 轮播视图容器
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * 轮播左箭头按钮
   */
  @NonNull
  public final AppCompatImageButton pagerLeftIb;

  /**
   * 轮播右箭头按钮
   */
  @NonNull
  public final AppCompatImageButton pagerRightIb;

  /**
   * 标题图片视图
   */
  @NonNull
  public final AppCompatImageView titleImg;

  /**
   * 顶部图片视图
   */
  @NonNull
  public final AppCompatImageView topImg;

  /**
   * 采用不使用父容器的方式加载布局
   * @param inflater 布局填充器
   * @return 返回绑定的视图实例
   */
  @NonNull
  public static FragmentSponsorDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, rather than the parent, comes back for bind. The
    // view is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sponsor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 构造函数
   * @param rootView 根视图
   * @param contentText 内容文本
   * @param pager 轮播视图
   * @param pagerLeftIb 左箭头按钮
   * @param pagerRightIb 右箭头按钮
   * @param titleImg 标题图片
   * @param topImg 顶部图片
   */
  public FragmentSponsorDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView contentText, @NonNull ViewPager2 pager,
      @NonNull AppCompatImageButton pagerLeftIb, @NonNull AppCompatImageButton pagerRightIb,
      @NonNull AppCompatImageView titleImg, @NonNull AppCompatImageView topImg) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.pager = pager;
    this.pagerLeftIb = pagerLeftIb;
    this.pagerRightIb = pagerRightIb;
    this.titleImg = titleImg;
    this.topImg = topImg;
  }

  /**
   * 获取根布局容器
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * 绑定视图组件
   * @param rootView 根视图
   * @return 返回绑定对象
   */
  @NonNull
  public static FragmentSponsorDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the view being searched. For example,
    // if sponsor_content_tv is found but sponsor_pager is not, id stays at R.id.sponsor_pager and
    // that name is reported, while the later arrow and image lookups never run.
    missingId: {
      id = R.id.sponsor_content_tv;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sponsor_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sponsor_pager_left_ib;
      AppCompatImageButton pagerLeftIb = ViewBindings.findChildViewById(rootView, id);
      if (pagerLeftIb == null) {
        break missingId;
      }

      id = R.id.sponsor_pager_right_ib;
      AppCompatImageButton pagerRightIb = ViewBindings.findChildViewById(rootView, id);
      if (pagerRightIb == null) {
        break missingId;
      }

      id = R.id.sponsor_title_iv;
      AppCompatImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.sponsor_top_iv;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all six children are found. A layout whose
      // root is another type fails here with ClassCastException instead of the missing-view
      // exception.
      return new FragmentSponsorDetailBinding((NestedScrollView) rootView, contentText, pager,
          pagerLeftIb, pagerRightIb, titleImg, topImg);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
