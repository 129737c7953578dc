/*
 * Declares the views and bindable variables of the champion odd item layout and provides static
 * factories that inflate it. A subclass supplies setView, setBetItem and the rebinding logic; the
 * view fields are set once by the constructor and then read by that subclass.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.OddChampionItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public abstract class LayoutOddItemChampionBinding extends ViewDataBinding {
  public final LinearLayout alOddContainer;

  public final FrameLayout flLock;

  public final ImageView ivLock;

  public final LottieAnimationView odItemLottieBg;

  public final TextView tvOdd;

  @Bindable
  public OddChampionItemView mView;

  @Bindable
  public BetItem mBetItem;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register, and the
   * views arrive already cast from the mapped layout.
   */
  public LayoutOddItemChampionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alOddContainer, FrameLayout flLock, ImageView ivLock,
      LottieAnimationView odItemLottieBg, TextView tvOdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alOddContainer = alOddContainer;
    this.flLock = flLock;
    this.ivLock = ivLock;
    this.odItemLottieBg = odItemLottieBg;
    this.tvOdd = tvOdd;
  }

  public abstract void setView(OddChampionItemView view);

  public abstract void setBetItem(BetItem betItem);

  /**
   * The non-deprecated factories delegate to the deprecated overloads, passing DataBindingUtil's
   * default component.
   */
  public static LayoutOddItemChampionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOddItemChampionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOddItemChampionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOddItemChampionBinding>inflateInternal(inflater, R.layout.layout_odd_item_champion, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOddItemChampionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflating with no parent and attachToRoot false means the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<LayoutOddItemChampionBinding>inflateInternal(inflater, R.layout.layout_odd_item_champion, null, false, component);
  }
}
