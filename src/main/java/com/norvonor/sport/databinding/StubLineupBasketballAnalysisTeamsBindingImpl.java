/*
 * Binds the basketball court view to either the home or the away team of the view model's lineup
 * analysis. The whichTeam string chooses which team is shown. Setting whichTeam or the view model,
 * or a uiModel change on the model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then shows the court only while uiModel is non-null and passes the chosen team,
 * or null, to BasketballCourtViewGroup.bindTeam.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.widget.BasketballCourtViewGroup;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

public class StubLineupBasketballAnalysisTeamsBindingImpl extends StubLineupBasketballAnalysisTeamsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view needs lookup by id; the single court view sits in slot 0 as the root.
        sViewsWithIds = null;
    }

    // State field.
    public long mDirtyFlags = -1L;

    public StubLineupBasketballAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public StubLineupBasketballAnalysisTeamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The court is both the root view and the only bound view, so bindings has length 1.
        super(bindingComponent, root, 1
            , (BasketballCourtViewGroup) bindings[0]
            );
        this.basketballCourt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since every binding mask used in executeBindings (0xd, 0xf)
                // includes it.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    public void setWhichTeam(String WhichTeam) {
        this.mWhichTeam = WhichTeam;
        synchronized(this) {
            // Bit 0x2 is outside mask 0xd, so a whichTeam change alone does not recompute
            // visibility, only which team is bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.whichTeam);
        super.requestRebind();
    }
    public void setViewModel(MatchAnalysisViewModel ViewModel) {
        // Only the view model is observed, at local field 0; whichTeam is a plain string with no
        // listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
    private boolean onViewModelChanged(MatchAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    // A uiModel change sets 0x4, which is in both 0xd and 0xf and so refreshes
                    // visibility and the bound team.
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
            // Snapshot and clear under the lock, so bits set by a setter during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineupAnalysis uiModelLineupAnalysis = null;
        String whichTeam = mWhichTeam;
        MatchAnalysisViewModel viewModel = mViewModel;
        LineupAnalysis.Team lineupAnalysisHomeTeam = null;
        boolean javaLangObjectNull = false;
        LineupAnalysis.Team lineupAnalysisAwayTeam = null;
        NanoDataSourcesUiModel viewModelUiModel = null;
        LineupAnalysis.Team afterTeam = null;
        boolean whichTeamHomeJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // read whichTeam == "home" (value comparison)
            whichTeamHomeJavaLangObjectNull = ("home").equals(whichTeam);
            if((dirtyFlags & 0xfL) != 0) {
                // Marks the chosen side in the local copy: 0x20 for home and 0x10 for away.
                // Example: whichTeam "home" sets 0x20, so only getHomeTeam is read below.
                if(whichTeamHomeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }

                // read viewModel.uiModel != null
                javaLangObjectNull = (viewModelUiModel) != (null);
        }
        // batch finished

        if ((dirtyFlags & 0x30L) != 0) {

                    // uiModel is read again here because the 0xd block is skipped when only
                    // whichTeam (0x2) changed.
                    if (viewModel != null) {
                        // read viewModel.uiModel
                        viewModelUiModel = viewModel.getUiModel();
                    }


                    if (viewModelUiModel != null) {
                        // read viewModel.uiModel.lineupAnalysis
                        uiModelLineupAnalysis = viewModelUiModel.getLineupAnalysis();
                    }

                    // Only the side chosen above is read, so the other team object is never
                    // fetched in this pass.
                    if ((dirtyFlags & 0x10L) != 0 && uiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.awayTeam
                        lineupAnalysisAwayTeam = uiModelLineupAnalysis.getAwayTeam();
                    }
                    if ((dirtyFlags & 0x20L) != 0 && uiModelLineupAnalysis != null) {
                        // read viewModel.uiModel.lineupAnalysis.homeTeam
                        lineupAnalysisHomeTeam = uiModelLineupAnalysis.getHomeTeam();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // read whichTeam == "home" ? viewModel.uiModel.lineupAnalysis.homeTeam : viewModel.uiModel.lineupAnalysis.awayTeam
            afterTeam = ((whichTeamHomeJavaLangObjectNull) ? (lineupAnalysisHomeTeam) : (lineupAnalysisAwayTeam));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingsKt.setVisible(this.basketballCourt, javaLangObjectNull);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any dirty bit, so the court is rebound both when the team selection and when
            // the view model data changes.
            BasketballCourtViewGroup.bindTeam(this.basketballCourt, afterTeam, Boolean.FALSE);
        }
    }
}
