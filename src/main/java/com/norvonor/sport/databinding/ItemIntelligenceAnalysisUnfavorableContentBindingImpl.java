/*
 * Puts a TestModel7's content text into the single text view of a FrameLayout item. setModel
 * stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock, then writes the content only when one of those bits was set.
 * The model is not observed, so changes inside it show only after setModel or invalidateAll.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.utils.test.TestModel7;
import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemIntelligenceAnalysisUnfavorableContentBindingImpl extends ItemIntelligenceAnalysisUnfavorableContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No view in this layout is looked up by id.
        sViewsWithIds = null;
    }

    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemIntelligenceAnalysisUnfavorableContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the FrameLayout root and 1 the content text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemIntelligenceAnalysisUnfavorableContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, because the model is held by plain reference.
        super(bindingComponent, root, 0);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // Runs after the field initialisers, replacing the all-ones flags with 0x2 and scheduling
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setModel((TestModel7) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TestModel7 Model) {
        // Stored before the flag is set so the requested rebind reads the new model. A null model
        // binds null text.
        this.model = Model;
        synchronized (this) {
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
        // Copy-and-clear under the lock means flags set while this runs are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelContent = null;
        TestModel7 model = this.model;

        // Either bit forces the content to be re-read; with a null model it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelContent = model.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit was set, leaving the previous text in place.
            TextViewAdapter.setTextIfChanged(this.mboundView1, modelContent);
        }
    }

    /**
     * Every access in this class is inside synchronized(this); the constructor's invalidateAll
     * overwrites this start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
