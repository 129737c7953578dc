/*
 * Shows one String in the history item's RippleTextView. setHistoryText or setVariable stores the
 * text, sets dirty bit 0 and requests a rebind; executeBindings takes and clears the flags under
 * the lock and hands the current text to setTextIfChanged.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 the RippleTextView, both located by binding
        // tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.norvonor.sport.ui.widget.ripple.RippleTextView) bindings[1]
            );
        this.container.setTag(null);
        this.historyTextView.setTag(null);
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
        if (BR.m == variableId) {
            setHistoryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted as is and later reaches the text view unchanged.
     */
    public void setHistoryText(java.lang.String historyText) {
        this.historyText = historyText;
        synchronized(this) {
            // Setting the bit before requestRebind makes the pending pass pick the change up.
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so the pass uses the newest text even if it
        // was set after the rebind was requested.
        java.lang.String mHistoryText = historyText;
        // A setter call and invalidateAll both reach this write; after setHistoryText("goal") the
        // view is handed "goal".
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.historyTextView, mHistoryText);
        }
    }
    // Bit 0: bound variable changed; bit 1: full rebind requested.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
