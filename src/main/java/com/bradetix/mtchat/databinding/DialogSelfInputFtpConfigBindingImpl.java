/*
 * Concrete binding for the self-input FTP config dialog. The constructor maps the view tree once
 * into an array, casts its entries into the parent's three fields, tags the root and requests a
 * first rebind. Pending work is tracked in one dirty flag guarded by the instance lock. The layout
 * declares no variables or observed fields, so executeBindings only clears that flag.
 */
package com.bradetix.mtchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradetix.mtchat.R;

public class DialogSelfInputFtpConfigBindingImpl extends DialogSelfInputFtpConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so three ids
        // need four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title_tv, 1);
        sViewsWithIds.put(R.id.dialog_input_et, 2);
        sViewsWithIds.put(R.id.dialog_commit_btn, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogSelfInputFtpConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 4-slot array: 0 is the root, 1 the title, 2
        // the input and 3 the commit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelfInputFtpConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any non-zero value means a rebind is pending.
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
        // Returns true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
