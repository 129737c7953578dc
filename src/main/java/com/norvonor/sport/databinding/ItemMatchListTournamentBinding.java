/*
 * Declares the views and the bindable ChampionsLeagueUiModel variable of the tournament header
 * layout, and gives static ways to inflate or bind it. The short inflate and bind overloads pass
 * DataBindingUtil's default component on to the overloads that take a component. Those overloads
 * call the library's inflateInternal or bind with the item_match_list_tournament layout.
 * Subclasses supply the views through the constructor and fill mChampionsLeague.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel;

public abstract class ItemMatchListTournamentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLeagueTitle;

  @NonNull
  public final FrameLayout flItemCollapsed;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgExpandArrow;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView groupNameText;

  /**
   * Set by the subclass setter. It stays null until a model is bound, and until then the subclass
   * binds null texts and the collapsed arrow.
   */
  @Bindable
  public ChampionsLeagueUiModel mChampionsLeague;

  /**
   * Views arrive by position in this parameter order, which differs from the field order, so a
   * subclass must pass each cast slot in exactly this sequence. _localFieldCount is the number of
   * observed fields the library tracks for this binding.
   */
  public ItemMatchListTournamentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView imgExpandArrow,
      @NonNull ConstraintLayout actionLeagueTitle, @NonNull FrameLayout flItemCollapsed,
      @NonNull ImageView imgArrow, @NonNull ConstraintLayout info, @NonNull TextView titleText,
      @NonNull TextView endDateText, @NonNull TextView groupNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpandArrow = imgExpandArrow;
    this.actionLeagueTitle = actionLeagueTitle;
    this.flItemCollapsed = flItemCollapsed;
    this.imgArrow = imgArrow;
    this.info = info;
    this.titleText = titleText;
    this.endDateText = endDateText;
    this.groupNameText = groupNameText;
  }

  @NonNull
  public static ItemMatchListTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the returned view is not added to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchListTournamentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchListTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListTournamentBinding>inflateInternal(inflater, R.layout.item_match_list_tournament, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchListTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchListTournamentBinding>inflateInternal(inflater, R.layout.item_match_list_tournament, null, false, component);
  }

  @Deprecated
  public static ItemMatchListTournamentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the library builds for the view.
    return (ItemMatchListTournamentBinding)bind(component, view, R.layout.item_match_list_tournament);
  }
}
