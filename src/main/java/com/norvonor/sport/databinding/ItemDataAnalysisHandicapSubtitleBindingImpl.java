/*
 * Binds the handicap subtitle row: it shows the handicap's team name in teamNameText and loads its
 * team logo into teamLogoImage. setHandicap and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings copies and clears those bits under the lock and, when either is set,
 * reads both values and passes them to the text and image adapters. There are no observables, so
 * onFieldChange always returns false.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemDataAnalysisHandicapSubtitleBindingImpl extends ItemDataAnalysisHandicapSubtitleBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The ConstraintLayout at slot 0, kept in this class rather than handed to the base
     * constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDataAnalysisHandicapSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the logo ImageView and 2 the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisHandicapSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered for this row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.teamLogoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, which lies in the 0x3 mask, so the first pass loads both name
        // and logo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.m maps to the handicap, the same id the handicap content binding uses; other ids
        // return false.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHandicap(com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap Handicap) {
        // The value is stored before the dirty bit is set, so the requested rebind reads this
        // handicap.
        this.handicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setHandicap during the pass sets 0x1 again for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handicapTeamName = null;
        java.lang.String handicapTeamLogo = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Handicap handicap = this.handicap;

        // placeholderRes stays 0 only when no bit is set, and then nothing is written; every pass
        // that binds uses the default home-team logo drawable.
        int placeholderRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                placeholderRes = R.drawable.ic_home_team_logo_default;
                // With a null handicap, name and logo stay null, yet the adapters below still
                // receive them together with the placeholder.
                if (handicap != null) {
                    // read handicap.teamName
                    handicapTeamName = handicap.getTeamName();
                    // read handicap.teamLogo
                    handicapTeamLogo = handicap.getTeamLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The literal 16, null and Boolean.TRUE are passed to setImageUrl as they stand,
            // together with the logo and the placeholder on every pass.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.teamLogoImage, handicapTeamLogo, placeholderRes, 16, null, Boolean.TRUE);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.teamNameText, handicapTeamName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handicap
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
