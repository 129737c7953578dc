/*
 * Gives typed access to the views of the item_match_detail_handicap_l1c3_list3 layout and to the
 * one value it binds, a Market.Handicap. The layout stacks top, mid and bottom sections. Each has
 * a ConstraintLayout title row holding three text fields and a RoundRecyclerView list, all inside
 * one LinearLayout container. A concrete subclass implements setHandicap and supplies the views
 * through the constructor, and the static factories inflate or bind this layout resource and cast
 * the result to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;

/**
 * Holder for item_match_detail_handicap_l1c3_list3: the views the layout binds and the variables it reads.
 */
public abstract class ItemMatchDetailHandicapL1c3List3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bottomText1;

  @NonNull
  public final android.widget.TextView bottomText2;

  @NonNull
  public final android.widget.TextView bottomText3;

  /**
   * Outer LinearLayout holding all three sections. It is the first view the constructor receives.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * The three lists are RoundRecyclerView instances from the runtime widget package. This class
   * sets no adapter or layout manager on them; it only holds the references.
   */
  @NonNull
  public final com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listBottom;

  @NonNull
  public final com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listMid;

  @NonNull
  public final com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listTop;

  /**
   * One title row per section. Each ConstraintLayout groups the section's text1 to text3 fields by
   * name: top, mid or bottom.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHandicapBottomTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHandicapMidTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHandicapTopTitle;

  @NonNull
  public final android.widget.TextView midText1;

  @NonNull
  public final android.widget.TextView midText2;

  @NonNull
  public final android.widget.TextView midText3;

  @NonNull
  public final android.widget.TextView topText1;

  @NonNull
  public final android.widget.TextView topText2;

  @NonNull
  public final android.widget.TextView topText3;

  /**
   * Market.Handicap, a different type from the DataAnalysis.Handicap bound in the analysis layout.
   * It is null until setHandicap runs, and getHandicap returns it unchanged.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap mHandicap;

  /**
   * The order flips between groups: lists and title rows arrive bottom, mid, top, but the text
   * fields arrive top, mid, bottom. Arguments of the same type in the wrong place still compile,
   * so match this order exactly.
   */
  protected ItemMatchDetailHandicapL1c3List3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listBottom,
      com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listMid,
      com.norvonor.runtime.widget.recyclerview.RoundRecyclerView listTop,
      androidx.constraintlayout.widget.ConstraintLayout llHandicapBottomTitle,
      androidx.constraintlayout.widget.ConstraintLayout llHandicapMidTitle,
      androidx.constraintlayout.widget.ConstraintLayout llHandicapTopTitle,
      android.widget.TextView topText1,
      android.widget.TextView topText2,
      android.widget.TextView topText3,
      android.widget.TextView midText1,
      android.widget.TextView midText2,
      android.widget.TextView midText3,
      android.widget.TextView bottomText1,
      android.widget.TextView bottomText2,
      android.widget.TextView bottomText3) {
    // Base constructor first, with the component, the root view and the count of observable fields
    // the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.listBottom = listBottom;
    this.listMid = listMid;
    this.listTop = listTop;
    this.llHandicapBottomTitle = llHandicapBottomTitle;
    this.llHandicapMidTitle = llHandicapMidTitle;
    this.llHandicapTopTitle = llHandicapTopTitle;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.topText3 = topText3;
    this.midText1 = midText1;
    this.midText2 = midText2;
    this.midText3 = midText3;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.bottomText3 = bottomText3;
  }

  /**
   * Abstract; the subclass provides the storing and refresh behaviour. The signature accepts null.
   */
  public abstract void setHandicap(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap handicap);

  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap getHandicap() {
    return mHandicap;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, which may be
   * null.
   */
  @NonNull
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and casts. attachToRoot true adds the view to root, and a null root gives it no
    // parent layout params.
    return (ItemMatchDetailHandicapL1c3List3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_list3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent: the caller must add the returned root view to a container
    // itself.
    return (ItemMatchDetailHandicapL1c3List3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_handicap_l1c3_list3, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static ItemMatchDetailHandicapL1c3List3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchDetailHandicapL1c3List3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_match_detail_handicap_l1c3_list3.
    return (ItemMatchDetailHandicapL1c3List3Binding)bind(component, view, R.layout.item_match_detail_handicap_l1c3_list3);
  }
}
