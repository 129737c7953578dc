/*
 * Concrete binding for dialog_common_tip with no variables or expressions, so it resolves views
 * once and only tracks a dirty flag. The static table maps view ids to slots in the array
 * mapBindings fills; the private constructor casts those slots into the parent's fields, slot 0
 * being the root ConstraintLayout. invalidateAll, hasPendingBindings and executeBindings set, test
 * and clear mDirtyFlags under this object's lock.
 */
package com.bradetix.mtchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradetix.mtchat.R;

public class DialogCommonTipBindingImpl extends DialogCommonTipBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the bindings indices read in the constructor, e.g. dialog_cancel_tv
   * goes to slot 5 and comes back as bindings[5] for dialogCancelTv.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_title_tv, 1);
    sViewsWithIds.put(R.id.dialog_content_tv, 2);
    sViewsWithIds.put(R.id.dialog_divider, 3);
    sViewsWithIds.put(R.id.dialog_cancel_group, 4);
    sViewsWithIds.put(R.id.dialog_cancel_tv, 5);
    sViewsWithIds.put(R.id.dialog_divider2, 6);
    sViewsWithIds.put(R.id.dialog_confirm_tv, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogCommonTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: slot 0 for the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogCommonTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (com.sk.weichat.util.link.HttpTextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the library can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices because the layout declares no variables to track separately.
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
    // Reports true for any id although the layout has no variables to store.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind the pass only clears the flag, after which hasPendingBindings reports
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
