/*
 * Keeps the visibility of three text views in step with the view model's platform identifier name.
 * The constructor maps the inflated layout into an array, hands the ID'd views to the base class,
 * and calls invalidateAll to schedule the first pass. setViewModel, invalidateAll and change
 * events from the observed field each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, moves the listener to the
 * current field, and shows or hides amountText, profitText and resultText based on two string
 * comparisons.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;

public class FragmentSettledBindingImpl extends FragmentSettledBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view ID to its slot in the bindings array. Slots 0 to 3 are absent from this map and
   * are found through binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.g_0_7, 4);
    sViewsWithIds.put(R.id.cl_time_filter, 5);
    sViewsWithIds.put(R.id.tv_7days, 6);
    sViewsWithIds.put(R.id.tv_30days, 7);
    sViewsWithIds.put(R.id.cb_latest_buy_back, 8);
    sViewsWithIds.put(R.id.iv_placeholder_ani, 9);
    sViewsWithIds.put(R.id.page, 10);
    sViewsWithIds.put(R.id.state, 11);
    sViewsWithIds.put(R.id.list, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the platform name field changed, 0x4 means the view model was replaced, and 0x8
   * means a full invalidation. The starting value of -1 sets every bit until the constructor's
   * invalidateAll overwrites it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public FragmentSettledBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 13 slots: the root at 0, the three bound TextViews at 1 to 3, and the nine
    // ID'd views at 4 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentSettledBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is allocated, and slot 0 receives the platform name field in
    // executeBindings. Bindings slots 3, 1 and 2 become amountText, profitText and resultText.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.drake.brv.PageRefreshLayout) bindings[10]
        , (com.drake.statelayout.StateLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the tag on each bound view removes the marker mapBindings used to find it.
    this.amountText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profitText.setTag(null);
    this.resultText.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x8 alone passes the 0xd test in executeBindings
        // and recomputes all three views anyway.
        mDirtyFlags = 0x8L;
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
    // BR.m is the variable ID this layout uses for the UI model. An ID that matches neither
    // variable returns false, which tells the caller the variable is not part of this layout.
    if (BR.m == variableId) {
      setUiModel((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUiModel(
      @Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel UiModel) {
    this.mUiModel = UiModel;
  }

  @Override
  public void setViewModel(
      @Nullable com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The view model bit is set before the rebind is requested, so the next executeBindings
      // re-reads platformIdentifierName from the new object.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        return onChangeViewModelPlatformName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelPlatformName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPlatformName, int fieldId) {
    // Only BR._all, which an ObservableField sends when its value is set, marks the field dirty.
    // Returning true makes the base class schedule a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change that arrives while views
      // are being updated sets a fresh bit and gets its own pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence viewModelPlatformNameVisionAGet = null;
    boolean viewModelPlatformNameSportEquals = false;
    androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPlatformName = null;
    boolean viewModelPlatformNameNotEqualsSport = false;
    com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel viewModel = mViewModel;
    boolean viewModelPlatformNameVisionEquals = false;

    // 0xd is 0x1 | 0x4 | 0x8. For example, after invalidateAll the flags are 0x8, and 0x8 & 0xd is
    // 0x8, so this block runs.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.platformIdentifierName
          viewModelPlatformName = viewModel.getPlatformIdentifierName();
        }
        // This runs even when the field is null. It moves the slot-0 listener to the current
        // field, or drops it when there is no field, so a replaced view model stops driving this
        // binding.
        updateRegistration(0, viewModelPlatformName);


        if (viewModelPlatformName != null) {
          // read viewModel.platformIdentifierName.get()
          viewModelPlatformNameVisionAGet = viewModelPlatformName.get();
        }


        // read ("IM体育") == (viewModel.platformIdentifierName.get())
        viewModelPlatformNameSportEquals = TextUtils.equals("IM体育", viewModelPlatformNameVisionAGet);
        // read ("IM") == (viewModel.platformIdentifierName.get())
        viewModelPlatformNameVisionEquals = TextUtils.equals("IM", viewModelPlatformNameVisionAGet);
        // read !(("IM") == (viewModel.platformIdentifierName.get()))
        viewModelPlatformNameNotEqualsSport = !viewModelPlatformNameVisionEquals;
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // TextUtils.equals accepts null. With no view model or a null value, both comparisons are
      // false, so amountText is hidden while profitText and resultText are shown. With "IM", all
      // three are hidden. With "IM体育", all three are shown.
      BindingsKt.setVisible(this.amountText, viewModelPlatformNameSportEquals);
      BindingsKt.setVisible(this.profitText, viewModelPlatformNameNotEqualsSport);
      BindingsKt.setVisible(this.resultText, viewModelPlatformNameNotEqualsSport);
    }
  }
}
