/*
 * Binds a MatchAnalysisViewModel and two lineup adapters to the teams layout, keeping the views in
 * step through a bit set of dirty flags. Setters and the onChange callbacks OR flags into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots and
 * clears the flags and reads only the view-model values those flags need. It then updates the
 * Lottie view, both RecyclerViews and the two stub bindings. The whichTeam string picks whether
 * home or away lineups feed the lists; the derived bits 0x100 to 0x800 exist only within one
 * executeBindings pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.extension.event.Event;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.PreferredLineupAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.SubstitutesLineupAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

import java.util.List;

public class FragmentLineupAnalysisTeamsBindingImpl extends FragmentLineupAnalysisTeamsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold views that have ids but no bound expressions; slots 0 to 3 hold the
        // root scroll view and the three views that executeBindings updates.
        sViewsWithIds.put(R.id.clViewStub, 4);
        sViewsWithIds.put(R.id.viewStubSoccer, 5);
        sViewsWithIds.put(R.id.viewStubBasketball, 6);
        sViewsWithIds.put(R.id.bottom_space_view, 7);
    }
    /**
     * The root NestedScrollView is held only in this class, because the parent declares no field
     * for it.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    public FragmentLineupAnalysisTeamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: indices 0 to 3 for the root and the bound views, 4 to 7 for the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLineupAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: slot 0 is the substitutes adapter, 1 the toast
        // LiveData, 2 the preferred adapter and 3 the view model, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (View) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.lottieAnimationView.setTag(null);
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.preferredLineupList.setTag(null);
        this.substitutesLineupList.setTag(null);
        // Each proxy is told its containing binding so that a binding created when the stub
        // inflates is attached to this one; executeBindings then reaches it through getBinding.
        this.viewStubBasketball.setContainingBinding(this);
        this.viewStubSoccer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests (0xb8, 0xca, 0x8a, 0xc8,
                // 0x84, 0x81), so this bit alone forces every view update; the lineup bits 0x500
                // or 0xa00 follow because the 0xb8 branch adds them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to the matching typed setter and returns false for any other id, so a
     * caller can tell whether the variable applied; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.substitutesLineupAdapter == variableId) {
            setSubstitutesLineupAdapter((SubstitutesLineupAdapter) variable);
        }
        else if (BR.whichTeam == variableId) {
            setWhichTeam((String) variable);
        }
        else if (BR.preferredLineupAdapter == variableId) {
            setPreferredLineupAdapter((PreferredLineupAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubstitutesLineupAdapter(@Nullable SubstitutesLineupAdapter SubstitutesLineupAdapter) {
        // Slot 0 of the local field table now observes this adapter, so a change it reports
        // reaches onChangeSubstitutesLineupAdapter.
        updateRegistration(0, SubstitutesLineupAdapter);
        this.mSubstitutesLineupAdapter = SubstitutesLineupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.substitutesLineupAdapter);
        super.requestRebind();
    }
    @Override
    public void setWhichTeam(@Nullable String WhichTeam) {
        // No registration is made for the string because it cannot report changes; only bit 0x10
        // is set.
        this.mWhichTeam = WhichTeam;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.whichTeam);
        super.requestRebind();
    }
    @Override
    public void setPreferredLineupAdapter(@Nullable PreferredLineupAdapter PreferredLineupAdapter) {
        updateRegistration(2, PreferredLineupAdapter);
        this.mPreferredLineupAdapter = PreferredLineupAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preferredLineupAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
        // Registering slot 3 routes the view model's property changes to onChangeViewModel, where
        // uiModel and loading map to their own narrower flags.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration or
        // updateLiveDataRegistration, and each cast matches the type registered in that slot;
        // returning true tells the caller that a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeSubstitutesLineupAdapter((SubstitutesLineupAdapter) object, fieldId);
            case 1 :
                return onChangeToast((MutableLiveData<Event<String>>) object, fieldId);
            case 2 :
                return onChangePreferredLineupAdapter((PreferredLineupAdapter) object, fieldId);
            case 3 :
                return onChangeViewModel((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSubstitutesLineupAdapter(SubstitutesLineupAdapter SubstitutesLineupAdapter, int fieldId) {
        // Only a whole-object change (BR._all) marks the adapter dirty; other property ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToast(MutableLiveData<Event<String>> Toast, int fieldId) {
        // A LiveData update arrives as BR._all, which marks the toast value for rereading on the
        // next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePreferredLineupAdapter(PreferredLineupAdapter PreferredLineupAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MatchAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and then zeroed under the lock, so a setter that runs during this
        // pass raises fresh flags for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubstitutesLineupAdapter substitutesLineupAdapter = mSubstitutesLineupAdapter;
        String whichTeam = mWhichTeam;
        PreferredLineupAdapter preferredLineupAdapter = mPreferredLineupAdapter;
        MatchAnalysisViewModel viewModel = mViewModel;
        List viewModelPreferredLineup = null;
        Event viewModelToastGetValue = null;
        List uiModelLineupAnalysisSubstitutesLineup = null;
        boolean viewModelLoading = false;
        LineupAnalysis.Team uiModelLineupAnalysisHomeTeam = null;
        LiveData viewModelToast = null;
        List uiModelLineupAnalysisHomeTeamPreferredLineup = null;
        NanoDataSourcesUiModel viewModelUiModel = null;
        LineupAnalysis uiModelLineupAnalysis = null;
        LineupAnalysis.Team uiModelLineupAnalysisAwayTeam = null;
        List uiModelLineupAnalysisAwayTeamPreferredLineup = null;
        boolean whichTeamEqualsHome = false;
        List uiModelLineupAnalysisHomeTeamSubstitutesLineup = null;
        List uiModelLineupAnalysisAwayTeamSubstitutesLineup = null;

        // Mask 0xb8 covers invalidate-all, uiModel, whichTeam and viewModel; any of them means
        // both lists must be recomputed.
        if ((dirtyFlags & 0xb8L) != 0) {
                // read whichTeam.equals("home")
                whichTeamEqualsHome = "home".equals(whichTeam);
            // mark which team's lineups have to be read
            if (whichTeamEqualsHome) {
                    // These bits decide which team is read below: for example, whichTeam "home"
                    // adds 0xa00 (home substitutes 0x200 plus home preferred 0x800), while "away"
                    // or null adds 0x500 for the away lists.
                    dirtyFlags |= 0xa00L;
            }
            else {
                    dirtyFlags |= 0x500L;
            }
        }
        // 0xca covers invalidate-all, loading, viewModel and toast; the inner masks split it into
        // the toast part (0x8a) and the loading part (0xc8).
        if ((dirtyFlags & 0xcaL) != 0) {


            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toast
                        viewModelToast = viewModel.getToast();
                    }
                // Re-registering slot 1 on each such pass tracks the view model's current toast
                // LiveData, so a later update to it calls onChangeToast.
                updateLiveDataRegistration(1, viewModelToast);


                if (viewModelToast != null) {
                    // read viewModel.toast.getValue()
                    viewModelToastGetValue = (Event) viewModelToast.getValue();
                }
            }
            // The loading value is inverted before use, so setGone receives true when not loading;
            // with a null view model the default false is negated to true.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }


                // read !viewModel.loading
                viewModelLoading = !viewModelLoading;
            }
        }
        // Within this shown class, only the whichTeam branch above sets bits in 0xf00, so the ui
        // model is read only when a list needs it.
        if ((dirtyFlags & 0xf00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }


            if (viewModelUiModel != null) {
                // read viewModel.uiModel.lineupAnalysis
                uiModelLineupAnalysis = viewModelUiModel.getLineupAnalysis();
            }
            // Home lineups: 0x200 reads the substitutes and 0x800 the preferred lineup; a null
            // lineupAnalysis or homeTeam leaves both lists null.
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (uiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.homeTeam
                        uiModelLineupAnalysisHomeTeam = uiModelLineupAnalysis.getHomeTeam();
                    }


                if ((dirtyFlags & 0x200L) != 0 && uiModelLineupAnalysisHomeTeam != null) {
                    // read viewModel.uiModel.lineupAnalysis.homeTeam.substitutesLineup
                    uiModelLineupAnalysisHomeTeamSubstitutesLineup = uiModelLineupAnalysisHomeTeam.getSubstitutesLineup();
                }
                if ((dirtyFlags & 0x800L) != 0 && uiModelLineupAnalysisHomeTeam != null) {
                    // read viewModel.uiModel.lineupAnalysis.homeTeam.preferredLineup
                    uiModelLineupAnalysisHomeTeamPreferredLineup = uiModelLineupAnalysisHomeTeam.getPreferredLineup();
                }
            }
            // The away branch mirrors the home one, with 0x400 for the preferred lineup and 0x100
            // for the substitutes.
            if ((dirtyFlags & 0x500L) != 0) {

                    if (uiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.awayTeam
                        uiModelLineupAnalysisAwayTeam = uiModelLineupAnalysis.getAwayTeam();
                    }


                if ((dirtyFlags & 0x400L) != 0 && uiModelLineupAnalysisAwayTeam != null) {
                    // read viewModel.uiModel.lineupAnalysis.awayTeam.preferredLineup
                    uiModelLineupAnalysisAwayTeamPreferredLineup = uiModelLineupAnalysisAwayTeam.getPreferredLineup();
                }
                if ((dirtyFlags & 0x100L) != 0 && uiModelLineupAnalysisAwayTeam != null) {
                    // read viewModel.uiModel.lineupAnalysis.awayTeam.substitutesLineup
                    uiModelLineupAnalysisAwayTeamSubstitutesLineup = uiModelLineupAnalysisAwayTeam.getSubstitutesLineup();
                }
            }
        }
        // Picks the selected team's pair of lists; the other team's locals stay null because their
        // bits were never set in this pass.
        if ((dirtyFlags & 0xb8L) != 0) {

                // read whichTeam.equals("home") ? viewModel.uiModel.lineupAnalysis.homeTeam.preferredLineup : viewModel.uiModel.lineupAnalysis.awayTeam.preferredLineup
                viewModelPreferredLineup = (whichTeamEqualsHome) ? uiModelLineupAnalysisHomeTeamPreferredLineup : uiModelLineupAnalysisAwayTeamPreferredLineup;

                // read whichTeam.equals("home") ? viewModel.uiModel.lineupAnalysis.homeTeam.substitutesLineup : viewModel.uiModel.lineupAnalysis.awayTeam.substitutesLineup
                uiModelLineupAnalysisSubstitutesLineup = (whichTeamEqualsHome) ? uiModelLineupAnalysisHomeTeamSubstitutesLineup : uiModelLineupAnalysisAwayTeamSubstitutesLineup;
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The toast Event value, which may be null, is passed to the Lottie view's binding
            // helper on toast changes, view-model changes or invalidate-all.
            BindingsKt.showToast(this.lottieAnimationView, viewModelToastGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingsKt.setGone(this.lottieAnimationView, viewModelLoading);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            // A null list reaches submitItems whenever the view model, ui model, lineup analysis
            // or selected team is missing.
            RecyclerViewBinding.submitItems(this.preferredLineupList, viewModelPreferredLineup);
            RecyclerViewBinding.submitItems(this.substitutesLineupList, uiModelLineupAnalysisSubstitutesLineup);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The adapter is attached only when it changes or on invalidate-all, not on every list
            // update.
            RecyclerViewBinding.setupWithDivider(this.preferredLineupList, preferredLineupAdapter);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            RecyclerViewBinding.setupWithDivider(this.substitutesLineupList, substitutesLineupAdapter);
        }
        // A stub's binding exists only after that stub has inflated; each existing stub binding is
        // executed on every pass, whatever the flags.
        if (this.viewStubBasketball.getBinding() != null) {
            executeBindingsOn(this.viewStubBasketball.getBinding());
        }
        if (this.viewStubSoccer.getBinding() != null) {
            executeBindingsOn(this.viewStubSoccer.getBinding());
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: substitutesLineupAdapter
        0x2L: viewModel.toast
        0x4L: preferredLineupAdapter
        0x8L: viewModel
        0x10L: whichTeam
        0x20L: viewModel.uiModel
        0x40L: viewModel.loading
        0x80L: invalidate all
        0x100L: away team substitutes lineup
        0x200L: home team substitutes lineup
        0x400L: away team preferred lineup
        0x800L: home team preferred lineup
    */
}
