/*
 * Concrete binding for the bet-type item. It locates the seven id-tagged views plus the root
 * ConstraintLayout and keeps a dirty-flag word, but binds no expressions, so executeBindings only
 * clears the flags. The constructor maps views by id, clears the root tag and then calls
 * invalidateAll, which sets the single pending bit 0x4 and schedules a rebind. Setting either
 * variable only stores the reference and leaves the flags untouched.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.runtime.widget.NestedScrollableHost;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ItemMatchListEventBetTypeBindingImpl extends ItemMatchListEventBetTypeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each id maps to the slot in the bindings array that mapBindings fills. The constructor reads
    // slots 1 to 7 from these ids, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bet_type_odds_host, 1);
    sViewsWithIds.put(R.id.bet_type_odds_recycler, 2);
    sViewsWithIds.put(R.id.bet_type_page_indicator, 3);
    sViewsWithIds.put(R.id.llMoveLeft, 4);
    sViewsWithIds.put(R.id.ivMoveLeft, 5);
    sViewsWithIds.put(R.id.llMoveRight, 6);
    sViewsWithIds.put(R.id.ivMoveRight, 7);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemMatchListEventBetTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size: slot 0 for the root and slots 1 to 7 for the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemMatchListEventBetTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 gives the base class one observable slot. The slots are cast in id order: 5 and 7 are
    // the image views, and 4 and 6 are the linear layouts, not the order of the parameters.
    super(bindingComponent, root, 1
      , (NestedScrollableHost) bindings[1]
      , (RecyclerView) bindings[2]
      , (MagicIndicator) bindings[3]
      , (ImageView) bindings[5]
      , (ImageView) bindings[7]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[6]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than ORing into them. No other method here sets 0x4, so any
      // nonzero value just means a full pass is pending.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // BR.m is the id of the event model. An id that matches neither branch returns false, which
    // tells the caller this layout does not declare that variable.
    if (BR.m == variableId) {
      setEventUiModel((EventUiModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MatchListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEventUiModel(@Nullable EventUiModel EventModel) {
    // Stores only: there is no observer registration, flag change or rebind request, so a new
    // event does not by itself schedule executeBindings.
    this.mEventModel = EventModel;
  }
  public void setViewModel(@Nullable MatchListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEventModelChanged((EventUiModel) object, fieldId);
    }
    return false;
  }
  private boolean onEventModelChanged(EventUiModel EventModel, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
    // property returns false and is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // This layout has no bound expressions; only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true from the start. The
   * constructor's invalidateAll then narrows the flags to 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
