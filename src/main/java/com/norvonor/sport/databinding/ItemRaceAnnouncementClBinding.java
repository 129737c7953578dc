/*
 * Declares the view holder for a race announcement row: the root ConstraintLayout, three TextViews
 * and a bindable announcement detail that subclasses apply through setDetail. The inflate
 * overloads inflate R.layout.item_race_announcement_cl through inflateInternal, and the bind
 * overloads wrap a view that is already inflated from that layout. The shorter inflate forms and
 * bind(View) pass DataBindingUtil's default component down to the deprecated forms.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel;

public abstract class ItemRaceAnnouncementClBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setDetail. When it is null, the implementation passes null text for both
   * content and time.
   */
  @Bindable
  public AnnouncementUiModel.AnnouncementInfo.Detail mDetail;

  public ItemRaceAnnouncementClBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView contentView, TextView timeView, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the superclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.timeView = timeView;
    this.tvTitle = tvTitle;
  }

  public abstract void setDetail(@Nullable AnnouncementUiModel.AnnouncementInfo.Detail detail);

  @NonNull
  public static ItemRaceAnnouncementClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRaceAnnouncementClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRaceAnnouncementClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRaceAnnouncementClBinding>inflateInternal(inflater, R.layout.item_race_announcement_cl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRaceAnnouncementClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a binding whose root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<ItemRaceAnnouncementClBinding>inflateInternal(inflater, R.layout.item_race_announcement_cl, null, false, component);
  }

  public static ItemRaceAnnouncementClBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRaceAnnouncementClBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_race_announcement_cl layout; the result is cast to this
    // type.
    return (ItemRaceAnnouncementClBinding)bind(component, view, R.layout.item_race_announcement_cl);
  }
}
