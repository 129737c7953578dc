/*
 * Concrete binding for the sport-type layout that maps its two views and otherwise binds nothing.
 * Construction maps slot 0 (the root) and slot 1 (the indicator), clears the root's tag and
 * invalidates. executeBindings only clears the single dirty bit.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewSportTypeBindingImpl extends ViewSportTypeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The indicator takes slot 1; slot 0 is the root LinearLayout, located by its tag rather than
    // by id.
    sViewsWithIds.put(R.id.indicator_sport_type, 1);
  }

  public ViewSportTypeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots, matching the two casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ViewSportTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (MagicIndicator) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field initializer with bit 0x1, so one pending pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id without storing anything, since this class has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the only bit; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
