/*
 * Keeps one Market.Odd bound to the OddItemViewL1C1LR at the root of the l1c1 layout. setOdd
 * stores the value and raises bit 0x1, and invalidateAll raises bit 0x2; both then request a
 * rebind. executeBindings takes and clears mDirtyFlags under the object lock and, if either bit
 * was set, calls HandicapItemView.bindOddView with the view and the current odd. mDirtyFlags is
 * the state shared between the setter side and the binding pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C1LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c1BindingImpl extends ViewTypeOddItemL1c1Binding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewTypeOddItemL1c1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Exactly one bound view, with no includes and no id table, so bindings[0] is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ViewTypeOddItemL1c1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OddItemViewL1C1LR) bindings[0]
        );
    // Clears the tag the inflated root carried, then setRootTag links the root back to this
    // binding.
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, because 0x2 alone already passes the 0x3 mask in
        // executeBindings.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.m == variableId) {
      setOdd((Market.Odd) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOdd(@Nullable Market.Odd Odd) {
    this.mOdd = Odd;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change notice is ignored and false comes back.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Market.Odd oddUiModel = mOdd;
    // For example, after only setOdd the flags are 0x1, and 0x1 & 0x3 is nonzero, so it binds;
    // flags of 0 skip the call.
    if ((dirtyFlags & 0x3L) != 0) {
        HandicapItemView.bindOddView(this.itemView, oddUiModel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
