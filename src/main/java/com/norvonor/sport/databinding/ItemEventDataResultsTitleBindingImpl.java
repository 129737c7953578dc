/*
 * Wires up a layout made of a root ConstraintLayout, two FrameLayouts, three TextViews and one
 * plain View, passing six of them to the superclass constructor and keeping the root itself. A
 * RecentTeamResults value can be stored through setVariable or setRecentTeamResults, but that path
 * sets no dirty bit and requests no rebind. executeBindings only clears mDirtyFlags and writes
 * nothing to any view, so the binding pass that invalidateAll schedules from the constructor
 * changes no view content.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemEventDataResultsTitleBindingImpl extends ItemEventDataResultsTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_filter_by_league, 2);
        sViewsWithIds.put(R.id.action_filter_by_home_away, 3);
        sViewsWithIds.put(R.id.action_last_5_matches, 4);
        sViewsWithIds.put(R.id.action_last_10_matches, 5);
        sViewsWithIds.put(R.id.action_last_15_matches, 6);
        sViewsWithIds.put(R.id.v_tag, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public ItemEventDataResultsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of seven slots from the root view, placing each id-matched
        // view at the index that sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemEventDataResultsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 2, 5, 6, 4, 1, so the first FrameLayout argument is the
        // action_filter_by_home_away view and the second is the action_filter_by_league view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until that pass clears the flags, hasPendingBindings
        // reports true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted. Any other id returns false and changes nothing.
        if (BR.m == variableId) {
            setRecentTeamResults((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentTeamResults(com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.RecentTeamResults RecentTeamResults) {
        this.recentTeamResults = RecentTeamResults;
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
    // Bit 1: full rebind requested; all bits set until the first binding pass.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
