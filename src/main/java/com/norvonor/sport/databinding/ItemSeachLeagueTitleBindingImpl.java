/*
 * Binds a LeagueUiModel to the league title row, loading its logo URL into the ImageView and its
 * name into the TextView. setLeague registers the model as observed local field 0. A whole-object
 * change notification from the model therefore marks the row dirty through onFieldChange.
 * executeBindings then reads the current model and writes both views; the constructor's
 * invalidateAll makes the first pass write them.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemSeachLeagueTitleBindingImpl extends ItemSeachLeagueTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemSeachLeagueTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the logo at 1 and the name at 2, all found by tag since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSeachLeagueTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setLeague and
        // executeBindings use for the model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.leagueLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leagueName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setLeague((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeague(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel League) {
        // Moves the observer from the previous model to the new one; passing null drops it, so an
        // old model's notifications no longer mark this row dirty.
        updateRegistration(0, League);
        this.mLeague = League;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeague((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeague(com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel League, int fieldId) {
        // Only BR._all, a whole-object notification, sets bit 0x1; any other field id returns
        // false, so a single-property notification does not rebind this row. Returning true lets
        // the library schedule the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int leagueLogoPlaceholder = 0;
        java.lang.String leagueLeagueName = null;
        java.lang.String leagueLeagueLogo = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel league = mLeague;

        if ((dirtyFlags & 0x3L) != 0) {
            // Assigned whether or not league is null, so a null model still passes the
            // ic_teamlogo_default placeholder together with a null URL.
            leagueLogoPlaceholder = R.mipmap.ic_teamlogo_default;
            // Re-registers whatever mLeague holds at bind time, so a model written straight into
            // the public field is observed from then on.
            updateRegistration(0, league);
                if (league != null) {
                    // read league.leagueName
                    leagueLeagueName = league.getLeagueName();
                    // read league.leagueLogo
                    leagueLeagueLogo = league.getLeagueLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.leagueLogo, leagueLeagueLogo, leagueLogoPlaceholder, 16, null, java.lang.Boolean.TRUE);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueName, leagueLeagueName);
        }
    }
}
