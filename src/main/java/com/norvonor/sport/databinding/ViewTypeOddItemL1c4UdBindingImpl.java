/*
 * Feeds a Market.Odd into an OddItemViewL1C4UD through data binding. Storing the odd with setOdd
 * or setVariable raises dirty bit 0x1, invalidateAll raises bit 0x2, and each requests a rebind.
 * On the rebind, executeBindings swaps the bits out under the lock and, if any is set, calls
 * HandicapItemView.bindOddView with the oddItemView field and the stored odd.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTypeOddItemL1c4UdBindingImpl extends ViewTypeOddItemL1c4UdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = null;

    /**
     * The -1 start makes hasPendingBindings true from the start, before invalidateAll narrows it
     * to 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ViewTypeOddItemL1c4UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts or view ids, mapBindings returns 1 slot, and slot 0 is the view
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    public ViewTypeOddItemL1c4UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C4UD) bindings[0]
            );
        // The view's tag is cleared before setRootTag attaches this binding to root.
        this.oddItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any pending 0x1; executeBindings still rebinds, since
                // both bits pass its 0x3 mask.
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
        // Any id other than BR.m returns false and leaves the odd unchanged.
        if (com.norvonor.sport.BR.m == variableId) {
            setOdd((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOdd(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd Odd) {
        this.odd = Odd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report here and the method always
        // answers false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so an update that lands while
            // binding sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd odd = this.odd;

        // For example, flags 0x1 & 0x3 = 0x1, which is non-zero and rebinds; only a fully clean
        // value of 0 skips bindOddView.
        if ((dirtyFlags & 0x3L) != 0) {
        com.norvonor.sport.ui.pages.detail.widget.HandicapItemView.bindOddView(this.oddItemView, odd);
        }
    }
    /* flag mapping
        flag 0 (0x1L): odd
        flag 1 (0x2L): null
    flag mapping end*/
}
