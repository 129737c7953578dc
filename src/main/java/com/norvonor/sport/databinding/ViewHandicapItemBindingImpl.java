/*
 * Binds a FrameLayout root that holds four ViewStubs and has no variables or observables of its
 * own. The constructor wraps each stub in a ViewStubProxy and links the proxy back to this
 * binding. executeBindings only clears the flag and forwards execution to the child bindings of
 * stubs that have already been inflated.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.norvonor.sport.R;

public class ViewHandicapItemBindingImpl extends ViewHandicapItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four stubs are found by id into slots 1 to 4, and the root is found by its tag into
        // slot 0, making the five slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_odd_item_l1c1, 1);
        sViewsWithIds.put(R.id.stub_odd_item_l1c2, 2);
        sViewsWithIds.put(R.id.stub_odd_item_l1c3, 3);
        sViewsWithIds.put(R.id.stub_odd_item_l1c4, 4);
    }
    /**
     * The root is kept here because the parent class declares no field for it.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public ViewHandicapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewHandicapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking each proxy to this binding lets a stub that inflates later build its child
        // binding with this binding's component.
        this.stubOddItem1.setContainingBinding(this);
        this.stubOddItem2.setContainingBinding(this);
        this.stubOddItem3.setContainingBinding(this);
        this.stubOddItem4.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to read, so the flag is cleared before the children are
            // driven.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so an uninflated stub is
        // skipped. executeBindingsOn runs the child's pending bindings right away.
        if (stubOddItem1.getBinding() != null) {
            executeBindingsOn(stubOddItem1.getBinding());
        }
        if (stubOddItem2.getBinding() != null) {
            executeBindingsOn(stubOddItem2.getBinding());
        }
        if (stubOddItem3.getBinding() != null) {
            executeBindingsOn(stubOddItem3.getBinding());
        }
        if (stubOddItem4.getBinding() != null) {
            executeBindingsOn(stubOddItem4.getBinding());
        }
    }
    // dirty flag: 0x1L means invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
