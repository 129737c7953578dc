/*
 * Binds the league points title row, whose only mapped view is its root LinearLayout. Construction
 * maps one slot, tags the root and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * setVariable routes BR.m to setLeaguePoints, which only stores the value. executeBindings clears
 * the flags without writing to any view, so hasPendingBindings goes from true to false after one
 * pass.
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

public class ItemDataAnalysisLeaguePointsTitleBindingImpl extends ItemDataAnalysisLeaguePointsTitleBinding  {

    /**
     * Both lookup tables are null, so mapBindings locates the root purely by its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemDataAnalysisLeaguePointsTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a one-slot array; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemDataAnalysisLeaguePointsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag used for lookup so the root's tag can be reused.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags has already taken its all-ones initial value; invalidateAll narrows it to
        // 0x2 and schedules executeBindings.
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
        // Routes BR.m to setLeaguePoints. Other ids report false and leave the
        // binding unchanged.
        if (BR.m == variableId) {
            setLeaguePoints((DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeaguePoints(@Nullable DataAnalysis.Fundamentals.LeaguePoints LeaguePoints) {
        this.mLeaguePoints = LeaguePoints;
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
