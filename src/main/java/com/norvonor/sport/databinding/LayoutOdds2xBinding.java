/*
 * Declares the typed binding for the layout_odds_2x layout. It holds two OddItemView cells and
 * three bindable variables: a bet type position, an event model and the match list view model.
 * Callers inflate it with a static method and set the variables. The subclass then asks the view
 * model for the two bet items to show.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public abstract class LayoutOdds2xBinding extends ViewDataBinding {
    @Bindable
    public Integer mBetTypePosition;

    @Bindable
    public EventUiModel mAnnouncementUiModel;

    @Bindable
    public MatchListViewModel mViewModel;

    public final OddItemView firstOddView;

    public final OddItemView secondOddView;

    /**
     * Only the two odd cells are referenced. The local field count tells the base class how many
     * observables may be tracked.
     */
    public LayoutOdds2xBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OddItemView firstOddView, OddItemView secondOddView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOddView = firstOddView;
        this.secondOddView = secondOddView;
    }

    public abstract void setBetTypePosition(Integer betTypePosition);

    /**
     * Fills mAnnouncementUiModel. The subclass also watches that model for change notifications.
     */
    public abstract void setEventModel(EventUiModel announcementUiModel);

    public abstract void setViewModel(MatchListViewModel viewModel);

    public static LayoutOdds2xBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, using the default binding component.
     */
    public static LayoutOdds2xBinding inflate(LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOdds2xBinding inflateInGroup(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutOdds2xBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odds_2x, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutOdds2xBinding inflateWithoutParent(LayoutInflater inflater,
        Object component) {
        return (LayoutOdds2xBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_odds_2x, null, false, component);
    }
}
