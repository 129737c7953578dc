/*
 * Keeps a footer row's label text and icon rotation in step with a ComboBetDialogViewModel.
 * Setting the view model, or a change reported by either of its two observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and re-reads only the values whose bits are set. It re-registers listeners on the
 * observables it currently finds and writes the results to labelText and iconImage. The two
 * observables are tracked as local fields 0 and 1, and onFieldChange routes by those numbers.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;

public class ItemComboBetSelectionFooterBindingImpl extends ItemComboBetSelectionFooterBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemComboBetSelectionFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three binding slots: index 0 is the FrameLayout root, 1 the label TextView and 2 the
        // icon ImageView, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemComboBetSelectionFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot each for expandedStatus (0) and
        // expandedRotationStatus (1), which updateRegistration fills in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with the invalidate-all bit, so the first
        // executeBindings reads and writes both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 lies in both the 0xd and 0xe masks,
                // so every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding as it was.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeExpandedRotationStatus((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeExpandedStatus(androidx.databinding.ObservableField<java.lang.String> ExpandedStatus, int fieldId) {
        // Only BR._all marks the label dirty; any other field id is ignored and returns false, so
        // no rebind bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpandedRotationStatus(androidx.databinding.ObservableFloat ExpandedRotationStatus, int fieldId) {
        // Same rule as above for the rotation observable, setting bit 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpandedStatusGet = null;
        com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel viewModel = this.mViewModel;
        float viewModelExpandedRotationStatusGet = 0.0f;
        androidx.databinding.ObservableFloat viewModelExpandedRotationStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpandedStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: the label is re-read when expandedStatus changed, the view
            // model was replaced, or everything was invalidated. Example: a rotation-only change
            // leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.expandedStatus
                    viewModelExpandedStatus = viewModel.getExpandedStatus();
                }
                // Runs even when the view model is null, so slot 0 is then tied to null and the
                // label string stays null.
                updateRegistration(0, viewModelExpandedStatus);

                if (viewModelExpandedStatus != null) {
                    // read viewModel.expandedStatus.get()
                    viewModelExpandedStatusGet = viewModelExpandedStatus.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same scheme for the rotation: a label-only change (0x1)
            // skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.expandedRotationStatus
                    viewModelExpandedRotationStatus = viewModel.getExpandedRotationStatus();
                }
                updateRegistration(1, viewModelExpandedRotationStatus);

                if (viewModelExpandedRotationStatus != null) {
                    // read viewModel.expandedRotationStatus.get()
                    viewModelExpandedRotationStatusGet = viewModelExpandedRotationStatus.get();
                }
            }
        }
        // If the view model or its observable is null, the value stays 0.0f and the icon is set
        // back to no rotation.
        if ((dirtyFlags & 0xeL) != 0) {

                // setRotation needs API level 11; below that the rotation is not applied at all.
                if (getBuildSdkInt() >= 11) {

                    this.iconImage.setRotation(viewModelExpandedRotationStatusGet);
                }
        }
        // Uses the same 0xd mask as the read above, so the label is written only on passes where
        // its string was read.
        if ((dirtyFlags & 0xdL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.labelText, viewModelExpandedStatusGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expandedStatus
        flag 1 (0x2L): viewModel.expandedRotationStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
