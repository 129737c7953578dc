/*
 * Binds the handicap title row, whose only mapped view is its root LinearLayout. The constructor
 * maps one view slot, tags the root with this binding and calls invalidateAll, which sets bit 0x2
 * and schedules a rebind. executeBindings only resets mDirtyFlags to 0 and writes no view.
 * setHandicap stores the value without touching the flags.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemDataAnalysisHandicapTitleBindingImpl extends ItemDataAnalysisHandicapTitleBinding  {

    /**
     * With no included layouts and no id-only views (sViewsWithIds below is null), mapBindings
     * finds the root by its binding tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemDataAnalysisHandicapTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the bindings array size: slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisHandicapTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting value of mDirtyFlags becomes 0x2
        // before the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted. Any other id returns false and is not stored.
        if (BR.m == variableId) {
            setHandicap((DataAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(@Nullable DataAnalysis.Handicap Handicap) {
        this.mHandicap = Handicap;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
