/*
 * Exposes the views of the league title row as final fields and holds the two values the layout
 * reads, a league and a novice-mode flag. A concrete binding implements the setters and the work
 * of pushing values into the views. The static helpers either inflate item_match_list_league_title
 * or attach to a view already inflated from it. They use either DataBindingUtil's default
 * component or one the caller supplies.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

/**
 * Holder for item_match_list_league_title: the views the layout binds and the variables it reads.
 */
public abstract class ItemMatchListLeagueTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView betTypeTitleFirst;

  @NonNull
  public final TextView betTypeTitleFourth;

  @NonNull
  public final TextView betTypeTitleSecond;

  @NonNull
  public final TextView betTypeTitleThird;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout leagueInfo;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Read back by getLeague as last stored. It may be null before any league is set.
   */
  @Bindable
  protected com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel mLeague;

  /**
   * A boxed Boolean, so it can hold null as well as true or false. Callers of getNoviceMode must
   * handle all three.
   */
  @Bindable
  protected java.lang.Boolean mNoviceMode;

  protected ItemMatchListLeagueTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot,
      ConstraintLayout titleContainer,
      Group groupView,
      FrameLayout frameOverlay,
      ImageView imageLeft,
      ImageView ivLeagueLogo,
      LinearLayout leagueInfo,
      TextView betTypeTitleFirst,
      TextView betTypeTitleSecond,
      TextView betTypeTitleThird,
      TextView leagueName,
      TextView betTypeTitleFourth) {
    // _localFieldCount tells the base class how many observable slots the concrete binding may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor only stores each view it is given. Which view arrives in which parameter is
    // fixed by the concrete binding's call.
    this.frameRoot = frameRoot;
    this.titleContainer = titleContainer;
    this.groupView = groupView;
    this.frameOverlay = frameOverlay;
    this.imageLeft = imageLeft;
    this.ivLeagueLogo = ivLeagueLogo;
    this.leagueInfo = leagueInfo;
    this.betTypeTitleFirst = betTypeTitleFirst;
    this.betTypeTitleSecond = betTypeTitleSecond;
    this.betTypeTitleThird = betTypeTitleThird;
    this.leagueName = leagueName;
    this.betTypeTitleFourth = betTypeTitleFourth;
  }

  /**
   * Abstract: the concrete binding decides how a new league is stored and applied to the views.
   */
  public abstract void setLeague(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel league);

  @Nullable
  public com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel getLeague() {
    return mLeague;
  }

  /**
   * Abstract like setLeague. A null argument is allowed by the annotation.
   */
  public abstract void setNoviceMode(@Nullable java.lang.Boolean noviceMode);

  @Nullable
  public java.lang.Boolean getNoviceMode() {
    return mNoviceMode;
  }

  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that passes DataBindingUtil's default component to the four-argument
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast assumes
    // that binding is of this type.
    return (ItemMatchListLeagueTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_league_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListLeagueTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must add it to a container.
    return (ItemMatchListLeagueTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_league_title, null, false, component);
  }

  public static ItemMatchListLeagueTitleBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated from this layout, instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListLeagueTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchListLeagueTitleBinding)bind(component, view, R.layout.item_match_list_league_title);
  }
}
