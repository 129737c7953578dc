/*
 * Keeps one Market.Odd bound to the OddItemViewL1C3OnlyOdds at the root of the l1c3_only_odds
 * layout. setOdd saves the odd, raises bit 0x1 in mDirtyFlags and requests a rebind, and
 * invalidateAll raises bit 0x2 the same way. executeBindings takes a snapshot of the flags and
 * clears them under the lock, then calls HandicapItemView.bindOddView with the view and current
 * odd when either bit was set. All flag access goes through the object's lock.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C3OnlyOdds;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c3OnlyOddsBindingImpl extends ViewTypeOddItemL1c3OnlyOddsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewTypeOddItemL1c3OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single bound view, no includes and no id table, so bindings[0] is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ViewTypeOddItemL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OddItemViewL1C3OnlyOdds) bindings[0]
        );
    // Clears the root's inflation tag, then setRootTag maps the root back to this binding.
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags; 0x2 by itself satisfies the 0x3 mask in executeBindings.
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
    // Only BR.m is recognised; other ids return false, and a value that is not a Market.Odd fails
    // the cast.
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
      // OR preserves a pending 0x2, so an earlier invalidateAll is not lost.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Market.Odd oddUiModel = mOdd;
    if ((dirtyFlags & 0x3L) != 0) {
        // For example, after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so it
        // binds.
        HandicapItemView.bindOddView(this.itemView, oddUiModel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
