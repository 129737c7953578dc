/*
 * Declares the view holder for one match line of a combo bet result. It holds a guideline, the
 * root ConstraintLayout, the tv_at label, text views for the bet-on choice, market (a
 * MarqueeTextView), league, match and odd, and a bindable IBet. The inflate overloads inflate
 * R.layout.item_result_combo_bet_matches with either DataBindingUtil's default component or a
 * given one. Setting the bet goes through setVariable or the implementation's setBet.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public abstract class ItemResultComboBetMatchesBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideV08;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView betOnView;

  @NonNull
  public final MarqueeTextView marqueeView;

  @NonNull
  public final TextView leagueView;

  @NonNull
  public final TextView matchView;

  @NonNull
  public final TextView oddView;

  /**
   * Last bet given to setBet. When it is null, every string derived from it in the implementation
   * starts as null.
   */
  @Bindable
  public IBet mBet;

  /**
   * Fields are assigned in parameter order, and the implementation fills each parameter from a
   * fixed slot of its binding array.
   */
  public ItemResultComboBetMatchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideV08, ConstraintLayout rootLayout, TextView tvAt,
      TextView betOnView, MarqueeTextView marqueeView, TextView leagueView, TextView matchView,
      TextView oddView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideV08 = guideV08;
    this.rootLayout = rootLayout;
    this.tvAt = tvAt;
    this.betOnView = betOnView;
    this.marqueeView = marqueeView;
    this.leagueView = leagueView;
    this.matchView = matchView;
    this.oddView = oddView;
  }

  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and honours the given parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResultComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResultComboBetMatchesBinding>inflateInternal(inflater, R.layout.item_result_combo_bet_matches, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemResultComboBetMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ItemResultComboBetMatchesBinding>inflateInternal(inflater, R.layout.item_result_combo_bet_matches, null, false, component);
  }
}
