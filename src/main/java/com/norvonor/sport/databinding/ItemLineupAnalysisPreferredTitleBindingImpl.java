/*
 * Implements the preferred-lineup title binding. setLineup raises flag 0x1 and requests a rebind.
 * executeBindings then joins a fixed prefix with the lineup's preferredFormation and writes the
 * result into the single text view. Both flags share the mask 0x3, so any change recomputes the
 * title. No observable fields are tracked, so editing the lineup in place has no effect until
 * setLineup or invalidateAll is called.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis;

public class ItemLineupAnalysisPreferredTitleBindingImpl extends ItemLineupAnalysisPreferredTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout, kept for its cleared tag only.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The only view that receives bound text.
     */
    @NonNull
    public final TextView mboundView1;

    public ItemLineupAnalysisPreferredTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, the root (0) and the title text (1), both located by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemLineupAnalysisPreferredTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass; with 0x1 it forms the mask 0x3 tested below.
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
        // BR.m is the only accepted id; any other id returns false.
        if (BR.m == variableId) {
            setLineup((LineupAnalysis.Team.Lineup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLineup(@Nullable LineupAnalysis.Team.Lineup Lineup) {
        this.mLineup = Lineup;
        synchronized(this) {
            // Setting 0x1 is enough, because the pass tests 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock so that a concurrent setLineup is
            // not lost.
            mDirtyFlags = 0;
        }
        LineupAnalysis.Team.Lineup lineup = mLineup;
        String lineupPreferredFormation = null;
        String stringFormatLineupPreferredFormation = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null lineup leaves the formation null.
                if (lineup != null) {
                    // read lineup.preferredFormation
                    lineupPreferredFormation = lineup.getPreferredFormation();
                }

                // read ("首发阵容 ") + (lineup.preferredFormation)
                stringFormatLineupPreferredFormation = ("首发阵容 ") + (lineupPreferredFormation);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is always a non-null string, even when no lineup is set.
            TextViewAdapter.setTextIfChanged(this.mboundView1, stringFormatLineupPreferredFormation);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineup
        flag 1 (0x2L): null
    flag mapping end*/
}
