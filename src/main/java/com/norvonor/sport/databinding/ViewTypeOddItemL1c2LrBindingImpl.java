/*
 * Keeps one Market.Odd bound to the OddItemViewL1C2LR at the root of the l1c2_lr layout. A setOdd
 * call or a setVariable call with BR.m stores the value, sets bit 0x1 of mDirtyFlags and asks for
 * a rebind, while invalidateAll sets bit 0x2. When the pass runs, executeBindings swaps the flags
 * to zero under the lock and calls HandicapItemView.bindOddView if either bit was raised. The
 * value may be null and is passed on unchanged.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2LR;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2LrBindingImpl extends ViewTypeOddItemL1c2LrBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewTypeOddItemL1c2LrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for one bound view; without includes or ids, slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ViewTypeOddItemL1c2LrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OddItemViewL1C2LR) bindings[0]
        );
    this.itemView.setTag(null);
    setRootTag(root);
    // Starts the binding with the 0x2 bit raised, so the first pass binds even if setOdd is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any earlier flags are overwritten, since 0x2 alone makes the next pass bind.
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
    // Only BR.m is accepted; another id leaves the binding untouched and returns false, and a
    // value of the wrong type fails the cast.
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
      // OR keeps a pending 0x2 from invalidateAll, so both causes survive until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the lock means a setOdd that arrives during this pass raises fresh bits
      // for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Market.Odd oddUiModel = mOdd;
    // The 0x3 mask covers both the setOdd bit and the invalidateAll bit: 0x2 & 0x3 = 0x2, so it
    // binds.
    if ((dirtyFlags & 0x3L) != 0) {
        HandicapItemView.bindOddView(this.itemView, oddUiModel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
