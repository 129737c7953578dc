/*
 * Gives typed access to the views of the item_match_list_bannner layout and to the one value it
 * binds, an EventUiModel. The views cover league name and status, home and away names, logos and
 * scores, red and yellow score texts, a corner score and a time field, grouped in frames and
 * linear layouts inside one ConstraintLayout. A concrete subclass implements setEventUiModel. The
 * static factories inflate or bind this layout resource and cast the result to this type. The
 * class name follows the layout file name, as data binding derives one from the other, so the
 * spelling must change together with the layout file if at all.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * Holder for item_match_list_bannner: the views the layout binds and the variables it reads.
 */
public abstract class ItemMatchListBannnerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flAway;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  /**
   * ivHt and tvHt share a suffix, as do ivCorner, llCorner and tvCornerScore. Only the layout
   * decides how each group is arranged.
   */
  @NonNull
  public final ImageView ivHt;

  @NonNull
  public final ImageView ivLeagueStatus;

  @NonNull
  public final LinearLayout llCorner;

  @NonNull
  public final LinearLayout llHalfScores;

  @NonNull
  public final LinearLayout llLeague;

  @NonNull
  public final LinearLayout llMidScores;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvAwayName;

  /**
   * The red and yellow score texts exist separately for home and away. With tvHomeScore and
   * tvAwayScore, they make four parallel home and away pairs of TextViews.
   */
  @NonNull
  public final TextView tvAwayRedScore;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayYellowScore;

  @NonNull
  public final TextView tvCornerScore;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeRedScore;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeYellowScore;

  @NonNull
  public final TextView tvHt;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvTime;

  /**
   * Event shown by this layout. It is null until setEventUiModel runs, and getEventUiModel reads
   * it back as stored.
   */
  @Bindable
  protected EventUiModel mEventUiModel;

  /**
   * Unlike the sibling bindings, the parameters follow the field declaration order exactly,
   * grouped by view type and then by name. Keeping that order makes a new view easy to place.
   */
  protected ItemMatchListBannnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer,
      FrameLayout flAway,
      FrameLayout flHome,
      FrameLayout flTime,
      ImageView ivAwayTeamLogo,
      ImageView ivCorner,
      ImageView ivHomeTeamLogo,
      ImageView ivHt,
      ImageView ivLeagueStatus,
      LinearLayout llCorner,
      LinearLayout llHalfScores,
      LinearLayout llLeague,
      LinearLayout llMidScores,
      LinearLayout llScore,
      TextView tvAwayName,
      TextView tvAwayRedScore,
      TextView tvAwayScore,
      TextView tvAwayYellowScore,
      TextView tvCornerScore,
      TextView tvHomeName,
      TextView tvHomeRedScore,
      TextView tvHomeScore,
      TextView tvHomeYellowScore,
      TextView tvHt,
      TextView tvLeagueName,
      TextView tvTime) {
    // The base class gets the component, the root view and the number of observable fields it must
    // keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flAway = flAway;
    this.flHome = flHome;
    this.flTime = flTime;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivCorner = ivCorner;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.ivHt = ivHt;
    this.ivLeagueStatus = ivLeagueStatus;
    this.llCorner = llCorner;
    this.llHalfScores = llHalfScores;
    this.llLeague = llLeague;
    this.llMidScores = llMidScores;
    this.llScore = llScore;
    this.tvAwayName = tvAwayName;
    this.tvAwayRedScore = tvAwayRedScore;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayYellowScore = tvAwayYellowScore;
    this.tvCornerScore = tvCornerScore;
    this.tvHomeName = tvHomeName;
    this.tvHomeRedScore = tvHomeRedScore;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeYellowScore = tvHomeYellowScore;
    this.tvHt = tvHt;
    this.tvLeagueName = tvLeagueName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract; the subclass implements storing the event and refreshing the views. The signature
   * accepts null.
   */
  public abstract void setEventUiModel(@Nullable EventUiModel eventUiModel);

  @Nullable
  public EventUiModel getEventUiModel() {
    return mEventUiModel;
  }

  /**
   * Supplies DataBindingUtil's default component, null if none was set, and forwards to the next
   * overload.
   */
  @NonNull
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and casts. Attachment to root follows attachToRoot, and a null root gives no parent
    // layout params.
    return (ItemMatchListBannnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_bannner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListBannnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent and does not attach it, so the caller adds the returned root
    // itself.
    return (ItemMatchListBannnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_bannner, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating one.
   */
  public static ItemMatchListBannnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListBannnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_match_list_bannner.
    return (ItemMatchListBannnerBinding)bind(component, view, R.layout.item_match_list_bannner);
  }
}
