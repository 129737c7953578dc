/*
 * Binds a frame root that holds a container and a RoundRecyclerView list, and stores a
 * Market.Handicap variable without pushing any of its data into the views. Dirty-flag handling is
 * kept to the minimum: invalidateAll sets bit 0x2 and asks for a rebind, executeBindings only
 * clears the flags, and hasPendingBindings reports whether any flag is still set.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ItemMatchDetailHandicapL1c4UdBindingImpl extends ItemMatchDetailHandicapL1c4UdBinding  {

    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots in the bindings array: the container goes to slot 1 and the
        // list to slot 2, while slot 0 holds the root frame.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    public final FrameLayout mboundView0;

    public ItemMatchDetailHandicapL1c4UdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 3-slot array (root, container, list), which the
        // second constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMatchDetailHandicapL1c4UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is ever registered, so onFieldChange
        // is never given a real field to handle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RoundRecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, so the tag no longer holds binding
        // data.
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            // Any variable id other than BR.m makes setVariable return false, and a variable of
            // the wrong type fails on this cast.
            setHandicap((Market.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(Market.Handicap Handicap) {
        // Only stores the handicap: no dirty bit is set and no rebind is requested, so setting a
        // new handicap changes nothing on screen.
        this.mHandicap = Handicap;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from mHandicap, so a pass only resets the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
