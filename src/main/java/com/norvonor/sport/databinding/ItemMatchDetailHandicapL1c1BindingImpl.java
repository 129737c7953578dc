/*
 * Concrete binding for the single-column handicap row: it maps the frame (slot 0) and the recycler
 * (slot 1, found by R.id.list) and accepts a Market.Handicap variable. setHandicap only stores the
 * value, without raising a dirty bit or requesting a rebind. executeBindings writes nothing to the
 * views, so the bound handicap has no effect inside this class.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchDetailHandicapL1c1BindingImpl extends ItemMatchDetailHandicapL1c1Binding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }

    public ItemMatchDetailHandicapL1c1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two slots: slot 0 is found by tag, and slot 1 through the R.id.list entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[1]
            );
        // Only the tag-found frame has its tag cleared, because the list is found by id.
        this.contentLayout.setTag(null);
        setRootTag(root);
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
        // Returns true only for BR.m, after casting the object to Market.Handicap; a value of
        // another type throws ClassCastException.
        if (BR.m == variableId) {
            setHandicap((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHandicap(com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap Handicap) {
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
    // bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
