/*
 * Declares the view holder for a race announcement row that binds a whole announcement info rather
 * than one detail. It holds the root ConstraintLayout, content, time and title TextViews, and a
 * bindable info that subclasses apply through setInfo. The inflate overloads inflate
 * R.layout.item_race_announcement_fb_cl, and the bind overloads wrap an already inflated view of
 * that layout. The default component is used unless one is given.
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

public abstract class ItemRaceAnnouncementFbClBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Last value given to setInfo. The implementation reads its name for the title and its detail
   * list for time and content.
   */
  @Bindable
  public AnnouncementUiModel.AnnouncementInfo mInfo;

  public ItemRaceAnnouncementFbClBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView contentView, TextView timeView,
      TextView titleView) {
    // _localFieldCount tells the superclass how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setInfo(@Nullable AnnouncementUiModel.AnnouncementInfo info);

  @NonNull
  public static ItemRaceAnnouncementFbClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRaceAnnouncementFbClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRaceAnnouncementFbClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRaceAnnouncementFbClBinding>inflateInternal(inflater, R.layout.item_race_announcement_fb_cl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRaceAnnouncementFbClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached binding that the caller must add
    // to a view hierarchy.
    return ViewDataBinding.<ItemRaceAnnouncementFbClBinding>inflateInternal(inflater, R.layout.item_race_announcement_fb_cl, null, false, component);
  }

  public static ItemRaceAnnouncementFbClBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRaceAnnouncementFbClBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_race_announcement_fb_cl layout, because the result is
    // cast to this type.
    return (ItemRaceAnnouncementFbClBinding)bind(component, view, R.layout.item_race_announcement_fb_cl);
  }
}
