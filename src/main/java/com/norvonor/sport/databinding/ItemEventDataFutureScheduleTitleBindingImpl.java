/*
 * Backs the future-schedule title layout, which has no binding expressions. The root and the one
 * id-only view are located, and a schedule can be stored, but no view is ever written.
 * invalidateAll sets a pending bit, and executeBindings only clears the flags.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemEventDataFutureScheduleTitleBindingImpl extends ItemEventDataFutureScheduleTitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The only id-only view sits in slot 1, after the root in slot 0, giving a two-slot array.
    sViewsWithIds.put(R.id.v_tag, 1);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits start set; the constructor's invalidateAll changes this to 0x2, and the first
   * executeBindings clears it.
   */
  public  long mDirtyFlags = -1L;

  public ItemEventDataFutureScheduleTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the tagged view from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemEventDataFutureScheduleTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests one bind pass, and that pass does nothing beyond clearing the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The lock matches the other bindings' use of mDirtyFlags, even though no setter here
            // changes it.
            mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Becomes false after the first executeBindings and stays false, because setFutureSchedule
    // sets no bit.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts the schedule under BR.m and returns false for any other id.
    if (BR.m == variableId) {
      setFutureSchedule((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no dirty bit, no property notification and no rebind request, so the
   * call has no visible effect on the views.
   */
  public void setFutureSchedule(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule FutureSchedule) {
    this.futureSchedule = FutureSchedule;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound in this layout, only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
