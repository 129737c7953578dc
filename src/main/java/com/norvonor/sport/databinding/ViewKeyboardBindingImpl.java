/*
 * Concrete binding for the keyboard layout that only locates its views and has nothing to observe
 * or bind. The constructor collects six views by slot, clears the root's tag and invalidates.
 * executeBindings then just clears the single dirty bit, after which hasPendingBindings reports
 * false.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.norvonor.sport.ui.widget.ripple.RippleImageView;

public class ViewKeyboardBindingImpl extends ViewKeyboardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root ConstraintLayout, found by its tag. The five views with ids take slots 1 to
   * 5, matching the casts in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 1);
    sViewsWithIds.put(R.id.ll_right_container, 2);
    sViewsWithIds.put(R.id.action_delete, 3);
    sViewsWithIds.put(R.id.action_max_bet_amount, 4);
    sViewsWithIds.put(R.id.action_collapsed, 5);
  }

  public ViewKeyboardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ViewKeyboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because this binding registers no observable.
    super(bindingComponent, root, 0
        , (RippleImageView) bindings[5]
        , (RippleImageView) bindings[3]
        , (RippleButton) bindings[4]
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; it is set here and cleared by executeBindings.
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
    // Returns true for any id and stores nothing, since this class has no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so this returns false for every call.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the pending bit; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
