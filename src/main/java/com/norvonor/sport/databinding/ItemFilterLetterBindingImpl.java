/*
 * Binds a FilterLetterItem's letter to the single TextView of item_filter_letter. The setter
 * stores the item, sets dirty bit 0 and requests a rebind, and executeBindings takes and clears
 * the flags under the lock before copying the letter into the text view.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class ItemFilterLetterBindingImpl extends ItemFilterLetterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, because the layout's root is the TextView itself.
        sViewsWithIds = null;
    }

    public ItemFilterLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough, since slot 0 holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemFilterLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that marked the root for binding lookup.
        this.letterText.setTag(null);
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
            setFilterLetterItem((com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterLetterItem(com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem FilterLetterItem) {
        this.filterLetterItem = FilterLetterItem;
        synchronized(this) {
            // The bit is set before requestRebind so the next pass takes the 0x3 branch.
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
            // Snapshotting and clearing under one lock keeps a concurrent setter's bit for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem mFilterLetterItem = filterLetterItem;
        java.lang.String mFilterLetterItemLetter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the letter null, and null is what reaches setTextIfChanged;
                // an item whose letter is "A" sends "A".
                if (mFilterLetterItem != null) {
                    mFilterLetterItemLetter = mFilterLetterItem.getLetter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.letterText, mFilterLetterItemLetter);
        }
    }
    // Bit 0: bound variable changed; bit 1: full rebind requested.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
