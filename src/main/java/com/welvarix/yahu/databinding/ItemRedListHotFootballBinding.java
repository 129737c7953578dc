/*
 * Declares the views of the hot football list item: head image, user name, popularity, state and
 * tag texts, and a follow radio button. It also declares the bindable mMasterInfo that supplies
 * their content. Subclasses implement setMasterInfo to store that object and schedule a rebind.
 * The inflate overloads resolve to ViewDataBinding.inflateInternal with this layout; forms without
 * a component use DataBindingUtil's default, and the single-argument form inflates with no parent
 * and without attaching.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo;
import com.welvarix.yahu.R;

public abstract class ItemRedListHotFootballBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView popularityTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final RadioButton followRadio;

  /**
   * Last value passed to setMasterInfo, read during executeBindings to fill the image and texts;
   * it may be null.
   */
  @Bindable
  public RedListMasterInfo mMasterInfo;

  public ItemRedListHotFootballBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView headImage, @NonNull TextView userNameTv,
      @NonNull TextView popularityTv, @NonNull TextView stateTv, @NonNull TextView tagTv,
      @NonNull RadioButton followRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.userNameTv = userNameTv;
    this.popularityTv = popularityTv;
    this.stateTv = stateTv;
    this.tagTv = tagTv;
    this.followRadio = followRadio;
  }

  /**
   * Implementations must store the value and mark it dirty so the next rebind reads it.
   */
  public abstract void setMasterInfo(@Nullable RedListMasterInfo masterInfo);

  @NonNull
  public static ItemRedListHotFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedListHotFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_football, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRedListHotFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_list_hot_football, null, false, component);
  }
}
