/*
 * Concrete binding whose layout is a single DisableClicksTabLayout that is also the root; it
 * observes and binds nothing. Constructing it maps that view, clears its tag and schedules one
 * pass. executeBindings completes that pass by clearing the only dirty bit.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.DisableClicksTabLayout;

public class ViewMarketTypeBindingImpl extends ViewMarketTypeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view needs lookup by id: the only view is the root at slot 0.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public ViewMarketTypeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // One slot, holding the root tab layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ViewMarketTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (DisableClicksTabLayout) bindings[0]
        );
    this.tabs.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag, and it is cleared again by executeBindings.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and stores nothing; there are no variables here.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
