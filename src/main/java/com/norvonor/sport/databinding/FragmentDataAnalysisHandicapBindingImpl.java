/*
 * Binds the handicap data-analysis layout to a match-analysis view model and an adapter. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates just the views whose inputs changed. The view model is
 * observed as local field 2, the adapter as field 1 and the view model's toast LiveData as field
 * 0, and every path writes the same flag word under this object's lock. The handicap list feeds
 * the RecyclerView, while the loading state and toast event go to the animation view.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.extension.event.Event;
import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

import java.util.List;

public class FragmentDataAnalysisHandicapBindingImpl extends FragmentDataAnalysisHandicapBinding {

  /**
   * No included layouts and no views found by id alone; every used view is located through
   * mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Root scroll view, taken from bindings slot 0.
   */
  @NonNull
  public final NestedScrollView mboundView0;

  // Dirty flags: 0x1 viewModel.toast, 0x2 adapter, 0x4 viewModel, 0x8 viewModel.uiModel,
  // 0x10 viewModel.loading, 0x20 all bindings.
  public long mDirtyFlags = -1L;

  public FragmentDataAnalysisHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a three-element array: slot 0 the scroll view, 1 the
    // RecyclerView, 2 the animation view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentDataAnalysisHandicapBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 3 is the number of observed local fields: toast (0), adapter (1) and view model (2).
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[1]
        , (LottieAnimationView) bindings[2]
        );
    // Clearing each tag removes the marker mapBindings used to find that view.
    this.animationView.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    // Ties this binding to its root view so it can be looked up from that view later.
    setRootTag(root);
    // Replaces the initial -1 with the all-bindings bit so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((DataAnalysisHandicapAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MatchAnalysisViewModel) variable);
    }
    else {
      // An unknown id returns false so a caller can tell this layout has no such variable; a value
      // of the wrong type fails at the cast with ClassCastException.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable DataAnalysisHandicapAdapter Adapter) {
    // Moves the slot-1 observer from the old adapter to the new one, so its later property changes
    // arrive through onFieldChange.
    updateRegistration(1, Adapter);
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x2 alone reaches only the adapter setup: 0x2 & 0x3d is 0, so no view-model value is
      // read in the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
    // The slot-2 observer follows the new view model; passing null drops it.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in every view-model mask (0x34, 0x2c, 0x25), so a new view model refreshes
      // loading, list and toast together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
    // returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onToastChanged((MutableLiveData<Event<String>>) object, fieldId);
      case 1 :
        return onAdapterChanged((DataAnalysisHandicapAdapter) object, fieldId);
      case 2 :
        return onViewModelChanged((MatchAnalysisViewModel) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onToastChanged(MutableLiveData<Event<String>> objectToast, int fieldId) {
    // The LiveData observer reports BR._all, so a new toast value sets 0x1 and the next pass
    // re-reads and re-shows it.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAdapterChanged(DataAnalysisHandicapAdapter objectAdapter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(MatchAnalysisViewModel objectViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.uiModel) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.loading) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means changes arriving during this pass set
    // fresh bits and cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DataAnalysisHandicapAdapter adapter = mAdapter;
    MatchAnalysisViewModel viewModel = mViewModel;
    boolean viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters = false;
    List<DataAnalysis.Handicap> uiModelGetDataAnalysisHandicap = null;
    DataAnalysis uiModel = null;
    LiveData<Event<String>> viewModelToast = null;
    Event<String> viewModelToastGetContentUse = null;
    boolean viewModelIsLoading = false;
    NanoDataSourcesUiModel viewModelUiModel = null;

    // 0x3d is every bit except the adapter bit 0x2; with a null view model each value read below
    // stays null or false.
    if ((dirtyFlags & 0x3dL) != 0) {
      // Example: flags 0x10 give 0x10 & 0x34 != 0, so isLoading is read; a null view model yields
      // false, which makes the gone argument true.
      if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.isLoading
            viewModelIsLoading = ((viewModel != null) ? viewModel.isLoading() : false);
            // read !viewModel.isLoading
            viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters = !viewModelIsLoading;
      }
      // A null at any step of viewModel, uiModel, dataAnalysis, handicap leaves the list null, and
      // that null is what gets submitted.
      if ((dirtyFlags & 0x2cL) != 0) {
            // read viewModel.uiModel
            viewModelUiModel = ((viewModel != null) ? viewModel.getUiModel() : null);
            // read viewModel.uiModel.dataAnalysis
            uiModel = ((viewModelUiModel != null) ? viewModelUiModel.getDataAnalysis() : null);
            // read viewModel.uiModel.dataAnalysis.handicap
            uiModelGetDataAnalysisHandicap = ((uiModel != null) ? uiModel.getHandicap() : null);
      }
      if ((dirtyFlags & 0x25L) != 0) {
            // read viewModel.toast
            viewModelToast = ((viewModel != null) ? viewModel.getToast() : null);
            // Points slot 0 at the current toast LiveData, or at nothing when it is null; LiveData
            // is observed only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelToast);
            // read viewModel.toast's current value
            if (viewModelToast != null) {
              // getValue stays null until the LiveData holds a value, and that null still goes to
              // showToast.
              viewModelToastGetContentUse = viewModelToast.getValue();
            }
      }
    }
    // Runs on a new view model, a uiModel change or a full rebind.
    if ((dirtyFlags & 0x2cL) != 0) {
      RecyclerViewBinding.submitItems(this.recyclerView, uiModelGetDataAnalysisHandicap);
    }
    // Runs on a new adapter or a full rebind.
    if ((dirtyFlags & 0x22L) != 0) {
      RecyclerViewBinding.setupWithDivider(this.recyclerView, adapter);
    }
    // The current event is passed again whenever the toast, the view model or everything changed.
    if ((dirtyFlags & 0x25L) != 0) {
      BindingsKt.showToast(this.animationView, viewModelToastGetContentUse);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Receives !isLoading, so true whenever the view model is not loading or is null.
      BindingsKt.setGone(this.animationView, viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters);
    }
  }
}
