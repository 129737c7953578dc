/*
 * Holds the views of the matches bottom-sheet item and the one event value its layout reads. The
 * constructor stores fifteen views passed in by a concrete binding, which also implements
 * setEvent. The static inflate overloads create the item from item_matches_bottom_sheet. The bind
 * overloads wrap an existing view of that layout. Each family uses either DataBindingUtil's
 * default component or a component the caller gives.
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
 * Holder for item_matches_bottom_sheet: the views the layout binds and the variables it reads.
 */
public abstract class ItemMatchesBottomSheetBinding extends ViewDataBinding {
  /**
   * Two ImageViews hold the home and away logos. All other exposed views are layouts, text views
   * or the baseline View.
   */
  @NonNull
  public final android.widget.ImageView awayLogoView;

  @NonNull
  public final android.widget.ImageView homeLogoView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout liveContainer;

  @NonNull
  public final android.widget.LinearLayout llFunctions;

  @NonNull
  public final android.widget.LinearLayout llTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Team names and scores each have one text view per side. tvScoreSign and tvVs sit alongside
   * them in the same layout.
   */
  @NonNull
  public final android.widget.TextView tvAwayTeamName;

  @NonNull
  public final android.widget.TextView tvAwayTeamScore;

  @NonNull
  public final android.widget.TextView tvHomeTeamName;

  @NonNull
  public final android.widget.TextView tvHomeTeamScore;

  @NonNull
  public final android.widget.TextView tvScoreSign;

  /**
   * Two time views are exposed, tvTime and tvTimeNotStarted. Nothing in this class chooses between
   * them; that is left to the layout's expressions or the caller.
   */
  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeNotStarted;

  @NonNull
  public final android.widget.TextView tvVs;

  @NonNull
  public final android.view.View vBaseLine;

  /**
   * Named event rather than with the m prefix used by the other bindings. getEvent returns it
   * exactly as last stored, possibly null.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel event;

  /**
   * Parameters arrive in a fixed order that differs from the field declaration order. A concrete
   * binding passes its views by position, so adding or reordering parameters moves views between
   * fields.
   */
  protected ItemMatchesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView awayLogoView,
      android.widget.ImageView homeLogoView,
      android.widget.LinearLayout llFunctions,
      androidx.constraintlayout.widget.ConstraintLayout liveContainer,
      android.widget.LinearLayout llTime,
      android.widget.TextView tvAwayTeamName,
      android.widget.TextView tvAwayTeamScore,
      android.widget.TextView tvHomeTeamName,
      android.widget.TextView tvHomeTeamScore,
      android.widget.TextView tvScoreSign,
      android.widget.TextView tvTime,
      android.widget.TextView tvTimeNotStarted,
      android.widget.TextView tvVs,
      android.view.View vBaseLine) {
    // _localFieldCount is the number of observable slots the concrete binding may register with
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.awayLogoView = awayLogoView;
    this.homeLogoView = homeLogoView;
    this.llFunctions = llFunctions;
    this.liveContainer = liveContainer;
    this.llTime = llTime;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvScoreSign = tvScoreSign;
    this.tvTime = tvTime;
    this.tvTimeNotStarted = tvTimeNotStarted;
    this.tvVs = tvVs;
    this.vBaseLine = vBaseLine;
  }

  /**
   * Abstract; the concrete binding stores the event and applies it to the views.
   */
  public abstract void setEvent(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel event);

  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel getEvent() {
    return event;
  }

  @NonNull
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_matches_bottom_sheet into the given parent, attaching only
    // when attachToRoot is true.
    return (ItemMatchesBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_matches_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the root is returned on its own, without a parent's layout
    // parameters.
    return (ItemMatchesBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_matches_bottom_sheet, null, false, component);
  }

  public static ItemMatchesBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from item_matches_bottom_sheet for the cast
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchesBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind locates the views inside an already inflated view rather than
    // inflating.
    return (ItemMatchesBottomSheetBinding)bind(component, view, R.layout.item_matches_bottom_sheet);
  }
}
