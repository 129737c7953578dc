/*
 * Declares the binding for a layout holding one basketball court view, with two bindable
 * variables: a team selector string and the MatchAnalysisViewModel. All four inflate overloads
 * load R.layout.stub_lineup_basketball_analysis_teams. The two short forms pass the default
 * binding component to the longer forms.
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
import com.norvonor.sport.ui.pages.detail.widget.BasketballCourtViewGroup;

public abstract class StubLineupBasketballAnalysisTeamsBinding extends ViewDataBinding {

    // views
    public final BasketballCourtViewGroup basketballCourt;
    // variables

    @Bindable
    public String mWhichTeam;
    /**
     * Set through the subclass's setViewModel, which also registers for its property changes.
     */
    @Bindable
    public MatchAnalysisViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed unchanged
     * to ViewDataBinding.
     */
    public StubLineupBasketballAnalysisTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BasketballCourtViewGroup basketballCourt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basketballCourt = basketballCourt;
    }

    public static StubLineupBasketballAnalysisTeamsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StubLineupBasketballAnalysisTeamsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StubLineupBasketballAnalysisTeamsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StubLineupBasketballAnalysisTeamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_lineup_basketball_analysis_teams, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static StubLineupBasketballAnalysisTeamsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a binding whose root is not attached to
        // any view group.
        return (StubLineupBasketballAnalysisTeamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stub_lineup_basketball_analysis_teams, null, false, bindingComponent);
    }
}
