/*
 * Keeps one Market.Odd bound to the OddItemViewL1C2UD at the root of the l1c2_ud layout. Calling
 * setOdd, directly or through setVariable with BR.m, saves the odd, sets bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings then takes and clears the flags under
 * the lock and calls HandicapItemView.bindOddView if either bit was set. The constructor calls
 * invalidateAll, so the first pass always binds.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.norvonor.sport.ui.pages.detail.widget.OddItemViewL1C2UD;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ViewTypeOddItemL1c2UdBindingImpl extends ViewTypeOddItemL1c2UdBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ViewTypeOddItemL1c2UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped, and with no includes or id table bindings[0] is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ViewTypeOddItemL1c2UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OddItemViewL1C2UD) bindings[0]
        );
    this.itemView.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x2 set, which guarantees the first pass binds.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false so the caller knows the variable is not part of this layout.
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
    switch (localFieldId) {
    }
    // With no observed fields nothing is tracked, so false always comes back.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock keeps a concurrent setOdd's bit for the next pass.
      mDirtyFlags = 0;
    }
    Market.Odd oddUiModel = mOdd;
    if ((dirtyFlags & 0x3L) != 0) {
        // For example, flags 0x1 & 0x3 = 0x1, so it binds; zero flags skip the call.
        HandicapItemView.bindOddView(this.itemView, oddUiModel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
