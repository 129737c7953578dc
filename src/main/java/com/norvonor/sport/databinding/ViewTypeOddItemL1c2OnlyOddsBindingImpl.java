/*
 * Keeps one Market.Odd bound to the OddItemViewL1C2OnlyOdds at the root of the l1c2_only_odds
 * layout. setOdd records the odd and bit 0x1, and invalidateAll records bit 0x2; each requests a
 * rebind. executeBindings reads and zeroes mDirtyFlags under the lock, then calls
 * HandicapItemView.bindOddView with the view and the current odd when either bit was set.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2OnlyOddsBindingImpl extends ViewTypeOddItemL1c2OnlyOddsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewTypeOddItemL1c2OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 matches the single bound view, the root, placed at bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ViewTypeOddItemL1c2OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OddItemViewL1C2OnlyOdds) bindings[0]
        );
    // Drops the inflated root's tag, then setRootTag ties the root to this binding.
    this.itemView.setTag(null);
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
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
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
    // Listeners registered on this binding hear about BR.m before the rebind is requested.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Market.Odd oddUiModel = mOdd;
    // For example, flags 0x3 (set and invalidated) still lead to a single call; flags 0 lead to
    // none.
    if ((dirtyFlags & 0x3L) != 0) {
        HandicapItemView.bindOddView(this.itemView, oddUiModel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
