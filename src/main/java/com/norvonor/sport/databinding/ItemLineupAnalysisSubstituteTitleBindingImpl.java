/*
 * Binds the title row: it wraps the root LinearLayout and holds a lineup value without putting it
 * onto any view. invalidateAll sets dirty bit 0x2 and requests a rebind, and executeBindings only
 * clears the mask. setLineup only stores the field, so neither path changes the UI.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public class ItemLineupAnalysisSubstituteTitleBindingImpl extends ItemLineupAnalysisSubstituteTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // No view is looked up by id, so the one-slot bindings array holds only the root
        // LinearLayout at index 0.
        sViewsWithIds = null;
    }

    public ItemLineupAnalysisSubstituteTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemLineupAnalysisSubstituteTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true only when the id equals BR.m; every other id yields false.
        if (BR.m == variableId) {
            setLineup((LineupAnalysis.Team.Lineup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This setter leaves mDirtyFlags untouched and requests no rebind.
     */
    public void setLineup(@Nullable LineupAnalysis.Team.Lineup lineup) {
        this.lineup = lineup;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask makes hasPendingBindings report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
