/*
 * Drives one SoccerFieldViewGroup from a MatchAnalysisViewModel and a team selector string. The
 * two setters and the view model's observable callbacks only OR bits into mDirtyFlags under a lock
 * and ask for a rebind. executeBindings then takes and clears those bits, reads the view model's
 * uiModel, and picks the home or away lineup depending on whether whichTeam equals "home". It
 * pushes the team selector, the chosen team and a visibility flag into the view, each guarded by
 * its own bit mask, so only outputs whose inputs changed are redone.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

public class StubLineupSoccerAnalysisTeamsBindingImpl extends StubLineupSoccerAnalysisTeamsBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id, so mapBindings finds the single bound view through
     * its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StubLineupSoccerAnalysisTeamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose index 0 is the SoccerFieldViewGroup used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public StubLineupSoccerAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, which setViewModel later fills with the
        // view model at index 0.
        super(bindingComponent, root, 1
            , (SoccerFieldViewGroup) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the view, once the reference is held in
        // soccerField.
        this.soccerField.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the field is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and sits inside every output mask (0xf, 0xd, 0xa),
                // so all three view updates run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first executeBindings the field still holds its all-ones start value, so
            // this reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller that this layout does not declare the given variable
        // id.
        boolean variableSet = true;
        if (BR.whichTeam == variableId) {
            setWhichTeam((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
        // Moves observer slot 0 to the new view model, so its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches masks 0xd and 0xf, so visibility and team data are redone but applyTeam
            // (mask 0xa) is not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setWhichTeam(@Nullable String WhichTeam) {
        this.mWhichTeam = WhichTeam;
        synchronized(this) {
            // 0x2 matches masks 0xa and 0xf, so applyTeam and the team data rerun, while
            // visibility (0xd) is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.whichTeam);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) or a uiModel change marks work; any other property
     * returns false and triggers no rebind.
     */
    private boolean onViewModelChanged(MatchAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    // 0x4 lies in 0xd and 0xf, so a new uiModel refreshes both visibility and the
                    // shown team.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String whichTeam = mWhichTeam;
        boolean androidxDatabindingViewDataBindingSafeUnboxWhichTeamHome = false;
        MatchAnalysisViewModel viewModel = mViewModel;
        boolean uiModelNonNull = false;
        LineupAnalysis.Team teamHome = null;
        LineupAnalysis viewModelUiModelLineupAnalysis = null;
        NanoDataSourcesUiModel viewModelUiModel = null;
        LineupAnalysis.Team teamAway = null;
        LineupAnalysis.Team whichTeamAwayTeamViewModelUiModelLineupAnalysisAwayTeamViewModelUiModelLineupAnalysisHomeTeam = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // read whichTeam == "home"
            androidxDatabindingViewDataBindingSafeUnboxWhichTeamHome = "home".equals(whichTeam);
            if ((dirtyFlags & 0xfL) != 0) {
                // The extra 0x20 or 0x10 bit lives only in the local copy and picks which team
                // getter runs below. Example: whichTeam "home" with dirty 0x2 becomes 0x22, which
                // matches 0x30 and then 0x20, so homeTeam is read.
                if(androidxDatabindingViewDataBindingSafeUnboxWhichTeamHome) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xd covers viewModel, uiModel and invalidate-all, the inputs that can change whether
        // uiModel is null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }

                // read (viewModel.uiModel) != (null)
                uiModelNonNull = (viewModelUiModel) != (null);
        }

        // Whenever any 0xf bit was set, 0x10 or 0x20 was added above, so this runs whenever the
        // team must be recomputed. uiModel is read again because the 0xd block is skipped when
        // only whichTeam changed.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }
                if (viewModelUiModel != null) {
                    // read viewModel.uiModel.lineupAnalysis
                    viewModelUiModelLineupAnalysis = viewModelUiModel.getLineupAnalysis();
                }

                if ((dirtyFlags & 0x20L) != 0) {
                    // A missing lineupAnalysis leaves the team null.
                    if (viewModelUiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.homeTeam
                        teamHome = viewModelUiModelLineupAnalysis.getHomeTeam();
                    }
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (viewModelUiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.awayTeam
                        teamAway = viewModelUiModelLineupAnalysis.getAwayTeam();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // read whichTeam == "home" ? homeTeam : awayTeam
            whichTeamAwayTeamViewModelUiModelLineupAnalysisAwayTeamViewModelUiModelLineupAnalysisHomeTeam = ((androidxDatabindingViewDataBindingSafeUnboxWhichTeamHome) ? (teamHome) : (teamAway));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only when whichTeam or invalidate-all is dirty, because the selector alone
            // feeds applyTeam.
            SoccerFieldViewGroup.applyTeam(this.soccerField, whichTeam);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            SoccerFieldViewGroup.fillUIs(this.soccerField, whichTeamAwayTeamViewModelUiModelLineupAnalysisAwayTeamViewModelUiModelLineupAnalysisHomeTeam);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shows the field exactly when the view model currently has a uiModel.
            BindingsKt.setVisible(this.soccerField, uiModelNonNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: whichTeam
        0x4L: viewModel.uiModel
        0x8L: invalidate all
        0x10L: whichTeam is not "home"
        0x20L: whichTeam is "home"
    */
}
