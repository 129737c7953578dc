/*
 * Abstract binding for the item_match_detail_bettype_title layout: it holds eight view references
 * and a bindable Market variable, and offers inflate and bind factories. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload that inflates or binds with the item_match_detail_bettype_title layout id. The
 * generated subclass passes the views into the constructor in a fixed order and implements the
 * setter that updates mAnnouncementUiModel.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailBettypeTitleBinding extends ViewDataBinding {
  public final ConstraintLayout actionBettypeTitle;

  public final FrameLayout actionObMultiSelectOneHelpContainer;

  public final FrameLayout actionObMultiSelectOneHelp;

  public final FrameLayout actionSetTop;

  public final AppCompatImageView ivActionHelp;

  public final ImageView ivTop;

  public final TextView liveCommissionerTitle;

  public final View vTag;

  /**
   * Read in executeBindings for the title text and the top icon; null is allowed and yields a null
   * title.
   */
  @Bindable
  public Market mAnnouncementUiModel;

  /**
   * Each parameter is assigned to the field of the same name; the concrete subclass casts each one
   * from its bindings array before calling this constructor.
   */
  public ItemMatchDetailBettypeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBettypeTitle,
      FrameLayout actionObMultiSelectOneHelpContainer,
      FrameLayout actionObMultiSelectOneHelp, FrameLayout actionSetTop,
      AppCompatImageView ivActionHelp, ImageView ivTop, TextView liveCommissionerTitle,
      View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBettypeTitle = actionBettypeTitle;
    this.actionObMultiSelectOneHelpContainer = actionObMultiSelectOneHelpContainer;
    this.actionObMultiSelectOneHelp = actionObMultiSelectOneHelp;
    this.actionSetTop = actionSetTop;
    this.ivActionHelp = ivActionHelp;
    this.ivTop = ivTop;
    this.liveCommissionerTitle = liveCommissionerTitle;
    this.vTag = vTag;
  }

  public static ItemMatchDetailBettypeTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMatchDetailBettypeTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailBettypeTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_bettype_title, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMatchDetailBettypeTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemMatchDetailBettypeTitleBinding>inflateInternal(inflater, R.layout.item_match_detail_bettype_title, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout, using the default component.
   */
  public static ItemMatchDetailBettypeTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailBettypeTitleBinding bind(View view,
      Object component) {
    // Delegates to the ViewDataBinding helper with the layout id and casts the returned binding to
    // this type.
    return (ItemMatchDetailBettypeTitleBinding)bind(component, view, R.layout.item_match_detail_bettype_title);
  }
}
