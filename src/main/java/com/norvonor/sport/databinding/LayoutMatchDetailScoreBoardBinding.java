/*
 * Holds the views of the match detail score board layout and the MatchDetailViewModel variable it
 * reads, and builds itself either by inflating that layout or by binding a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those hand the layout id to ViewDataBinding. The class is abstract:
 * a subclass supplies setViewModel, and getViewModel reads the protected field that subclass
 * writes.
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
 * Holder for layout_match_detail_score_board: the views the layout binds and the variables it reads.
 */
public abstract class LayoutMatchDetailScoreBoardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clickFullDataAnyalsView;

  @NonNull
  public final android.widget.FrameLayout flDataAnalysis;

  @NonNull
  public final android.widget.ImageView ivAwayTeamLogo;

  @NonNull
  public final android.widget.ImageView ivHomeTeamLogo;

  @NonNull
  public final android.widget.LinearLayout llScore;

  @NonNull
  public final android.widget.ImageView navScoreBoardPage;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvScore;

  @Bindable
  protected com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel;

  /**
   * Views arrive in this parameter order, which is not the field order above, because rootLayout
   * comes second here. The assignments go by name, but a caller passing views by position must
   * keep this order, since swapping the two ImageViews would still compile.
   */
  protected LayoutMatchDetailScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clickFullDataAnyalsView,
      android.widget.RelativeLayout rootLayout,
      android.widget.FrameLayout flDataAnalysis,
      android.widget.ImageView ivAwayTeamLogo,
      android.widget.ImageView ivHomeTeamLogo,
      android.widget.LinearLayout llScore,
      android.widget.ImageView navScoreBoardPage,
      android.widget.TextView tvScore) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFullDataAnyalsView = clickFullDataAnyalsView;
    this.rootLayout = rootLayout;
    this.flDataAnalysis = flDataAnalysis;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.llScore = llScore;
    this.navScoreBoardPage = navScoreBoardPage;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
  @Nullable
  public com.norvonor.sport.ui.pages.detail.MatchDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutMatchDetailScoreBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_match_detail_score_board, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, no parent supplies layout params to the layout's
    // root element, and the caller must add the returned root view itself.
    return (LayoutMatchDetailScoreBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_match_detail_score_board, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from layout_match_detail_score_board, because that
   * layout id is what the binding is matched against.
   */
  public static LayoutMatchDetailScoreBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchDetailScoreBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMatchDetailScoreBoardBinding)bind(component, view, R.layout.layout_match_detail_score_board);
  }
}
