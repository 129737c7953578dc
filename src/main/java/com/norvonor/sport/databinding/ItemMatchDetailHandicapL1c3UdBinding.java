/*
 * Base binding for the item_match_detail_handicap_l1c3_ud layout. It holds final references to its
 * logos, list, content and title layouts and three title texts, plus the bindable Market.Handicap.
 * Static inflate and bind factories create a binding for that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take it
 * explicitly. Subclasses supply the views and fill mHandicap.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public abstract class ItemMatchDetailHandicapL1c3UdBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView homeTeamLogo;

  public final ImageView awayTeamLogo;

  public final RoundRecyclerView list;

  public final ConstraintLayout contentLayout;

  public final LinearLayout llLeftTitle;

  public final LinearLayout middleLayout;

  public final LinearLayout llRightTitle;

  public final TextView firstTitle;

  public final TextView secondTitle;

  public final TextView thirdTitle;

  @Bindable
  public Market.Handicap mHandicap;

  public ItemMatchDetailHandicapL1c3UdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView homeTeamLogo,
      ImageView awayTeamLogo, RoundRecyclerView list, ConstraintLayout contentLayout,
      LinearLayout llLeftTitle, LinearLayout middleLayout,
      LinearLayout llRightTitle, TextView firstTitle, TextView secondTitle,
      TextView thirdTitle) {
    // Each view arrives already cast from its slot by the subclass; _localFieldCount tells the
    // superclass how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.homeTeamLogo = homeTeamLogo;
    this.awayTeamLogo = awayTeamLogo;
    this.list = list;
    this.contentLayout = contentLayout;
    this.llLeftTitle = llLeftTitle;
    this.middleLayout = middleLayout;
    this.llRightTitle = llRightTitle;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
  }

  public static ItemMatchDetailHandicapL1c3UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3UdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the l1c3_ud layout under root, attaching it only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c3UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_ud, root, attachToRoot, component);
  }

  public static ItemMatchDetailHandicapL1c3UdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3UdBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMatchDetailHandicapL1c3UdBinding>inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_ud, null, false, component);
  }

  public static ItemMatchDetailHandicapL1c3UdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3UdBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from the l1c3_ud layout.
    return (ItemMatchDetailHandicapL1c3UdBinding)ViewDataBinding.bind(component, view, R.layout.item_match_detail_handicap_l1c3_ud);
  }
}
