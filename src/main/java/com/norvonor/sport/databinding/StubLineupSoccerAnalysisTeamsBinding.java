/*
 * Declares the binding for a layout holding one soccer field view, with two bindable variables: a
 * team selector string and the MatchAnalysisViewModel. All four inflate overloads load
 * R.layout.stub_lineup_soccer_analysis_teams. The two short forms pass the default binding
 * component to the longer forms.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup;

public abstract class StubLineupSoccerAnalysisTeamsBinding extends ViewDataBinding {

    // views
    public final SoccerFieldViewGroup soccerField;
    // variables

    @Bindable
    public String mWhichTeam;
    /**
     * The view model whose uiModel supplies the lineup data for the soccer field view.
     */
    @Bindable
    public MatchAnalysisViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields watched by the implementing subclass,
     * passed unchanged to ViewDataBinding.
     */
    public StubLineupSoccerAnalysisTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SoccerFieldViewGroup soccerField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soccerField = soccerField;
    }

    public static StubLineupSoccerAnalysisTeamsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StubLineupSoccerAnalysisTeamsBinding inflate(LayoutInflater inflater) {
        // With no parent given, the returned binding's root is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StubLineupSoccerAnalysisTeamsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StubLineupSoccerAnalysisTeamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_lineup_soccer_analysis_teams, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static StubLineupSoccerAnalysisTeamsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a binding whose root is not attached to
        // any view group.
        return (StubLineupSoccerAnalysisTeamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_lineup_soccer_analysis_teams, null, false, bindingComponent);
    }
}
