/*
 * Binds a Market.Odd to one OddItemViewL1C3UD view. setOdd, or setVariable with BR.m, stores the
 * odd and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes and clears the bits and passes the view and odd to
 * HandicapItemView.bindOddView. mDirtyFlags is the only shared state, and every read and write of
 * it happens under the object's own lock.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTypeOddItemL1c3UdBindingImpl extends ViewTypeOddItemL1c3UdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = null;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ViewTypeOddItemL1c3UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 bound view into an array, and the other constructor reads slot 0
        // of that array as the OddItemViewL1C3UD.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    public ViewTypeOddItemL1c3UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3UD) bindings[0]
            );
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier 0x1 is replaced by 0x2;
                // executeBindings still rebinds because its mask covers both bits.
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
        if (com.norvonor.sport.BR.m == variableId) {
            setOdd((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOdd(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd Odd) {
        this.mOdd = Odd;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and requestRebind, so the rebind that
            // follows sees the newly stored odd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.norvonor.sport.BR.m);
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
            // Copying and zeroing the flags in one locked step means a setOdd that arrives
            // mid-binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd odd = this.mOdd;

        // For example, 0x2 after invalidateAll or 0x1 after setOdd gives a non-zero result when
        // masked with 0x3, so the odd (even null) is rebound; 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
        com.norvonor.sport.ui.pages.detail.widget.HandicapItemView.bindOddView(this.itemView, odd);
        }
    }
    /* flag mapping
        flag 0 (0x1L): odd
        flag 1 (0x2L): null
    flag mapping end*/
}
