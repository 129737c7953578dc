/*
 * Holds two CardView and RecyclerView pairs, one for favorable and one for unfavorable
 * intelligence, together with a bindable MatchAnalysisViewModel. Static factories inflate
 * fragment_intelligence_analysis_teams into the concrete binding. The plain inflate overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with this layout id.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

public abstract class FragmentIntelligenceAnalysisTeamsBinding extends ViewDataBinding {
  public final CardView cvFavorableIntelligence;

  public final CardView cvUnfavorableIntelligence;

  public final RecyclerView rvFavorableIntelligence;

  public final RecyclerView rvUnfavorableIntelligence;

  @Bindable
  public MatchAnalysisViewModel mViewModel;

  /**
   * Each card and list view arrives already located, and is stored unchanged in its matching final
   * field.
   */
  public FragmentIntelligenceAnalysisTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvFavorableIntelligence, CardView cvUnfavorableIntelligence,
      RecyclerView rvFavorableIntelligence, RecyclerView rvUnfavorableIntelligence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFavorableIntelligence = cvFavorableIntelligence;
    this.cvUnfavorableIntelligence = cvUnfavorableIntelligence;
    this.rvFavorableIntelligence = rvFavorableIntelligence;
    this.rvUnfavorableIntelligence = rvUnfavorableIntelligence;
  }

  /**
   * Implemented by the concrete binding; setVariable with BR.viewModel ends here.
   */
  public abstract void setViewModel(MatchAnalysisViewModel viewModel);

  public static FragmentIntelligenceAnalysisTeamsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntelligenceAnalysisTeamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_intelligence_analysis_teams; root is used as the parent, and the view is
    // only added to it when attachToRoot is true.
    return ViewDataBinding.<FragmentIntelligenceAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis_teams, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentIntelligenceAnalysisTeamsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentIntelligenceAnalysisTeamsBinding>inflateInternal(inflater, R.layout.fragment_intelligence_analysis_teams, null, false, component);
  }
}
