/*
 * Connects the technical data-analysis layout to a match-analysis view model and a technical
 * adapter. Every input change, whether from a setter or an observer callback, only ORs a bit into
 * mDirtyFlags under this object's lock and asks for a rebind. executeBindings then snapshots and
 * clears those bits and touches only the affected views. The adapter is set up on the
 * RecyclerView, the view model's technical list is submitted to it, and the loading flag and toast
 * event are applied to the animation view. The toast LiveData, adapter and view model are observed
 * through local fields 0, 1 and 2.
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
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.TechnicalAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

import java.util.List;

public class FragmentDataAnalysisTechnicalBindingImpl extends FragmentDataAnalysisTechnicalBinding {

  /**
   * No included layouts and no id-only views; mapBindings finds every view used here.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Root scroll view from bindings slot 0.
   */
  @NonNull
  public final NestedScrollView mboundView0;

  // Dirty flags: 0x1 viewModel.toast, 0x2 adapter, 0x4 viewModel, 0x8 viewModel.uiModel,
  // 0x10 viewModel.loading, 0x20 all bindings.
  public long mDirtyFlags = -1L;

  public FragmentDataAnalysisTechnicalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills three slots from the root: 0 scroll view, 1 RecyclerView, 2 animation
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentDataAnalysisTechnicalBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Three observed local fields: toast LiveData (0), adapter (1), view model (2).
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[1]
        , (LottieAnimationView) bindings[2]
        );
    // Removes the marker tag mapBindings used to find the view.
    this.animationView.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    // Links this binding to its root so it can be found from that view.
    setRootTag(root);
    // Starts with the all-bindings bit so the first pass fills every view.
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
      // Any set bit, the initial -1 included, means a pass is pending.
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
      setAdapter((TechnicalAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MatchAnalysisViewModel) variable);
    }
    else {
      // False for ids this layout does not declare; a wrong-typed value throws ClassCastException
      // at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable TechnicalAdapter Adapter) {
    // Re-targets the slot-1 observer to the new adapter so its property changes reach
    // onFieldChange.
    updateRegistration(1, Adapter);
    this.mAdapter = Adapter;
    synchronized(this) {
      // Example: only 0x2 set gives 0x2 & 0x3d == 0, so the next pass skips every view-model read
      // and runs only setupWithDivider.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
    // Re-targets the slot-2 observer; null stops observing.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 appears in all three view-model masks, so a new view model refreshes the loading
      // state, the list and the toast.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the registration calls; a true result schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onToastChanged((MutableLiveData<Event<String>>) object, fieldId);
      case 1 :
        return onAdapterChanged((TechnicalAdapter) object, fieldId);
      case 2 :
        return onViewModelChanged((MatchAnalysisViewModel) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onToastChanged(MutableLiveData<Event<String>> objectToast, int fieldId) {
    // LiveData updates arrive as BR._all, so each new toast value sets 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAdapterChanged(TechnicalAdapter objectAdapter, int fieldId) {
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
    // Snapshot and clear under the lock so updates during the pass mark fresh bits for another
    // pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TechnicalAdapter adapter = mAdapter;
    MatchAnalysisViewModel viewModel = mViewModel;
    List<DataAnalysis.Technical> uiModelGetDataAnalysisTechnical = null;
    Event<String> viewModelToastGetContentUse = null;
    boolean viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters = false;
    boolean viewModelIsLoading = false;
    DataAnalysis uiModel = null;
    NanoDataSourcesUiModel viewModelUiModel = null;
    LiveData<Event<String>> viewModelToast = null;

    // Skips all view-model reads when only the adapter bit is set.
    if ((dirtyFlags & 0x3dL) != 0) {
      // A null view model counts as not loading, so the gone argument becomes true.
      if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.isLoading
            viewModelIsLoading = ((viewModel != null) ? viewModel.isLoading() : false);
            // read !viewModel.isLoading
            viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters = !viewModelIsLoading;
      }
      // Any null in the chain viewModel, uiModel, dataAnalysis, technical yields a null list,
      // which is still submitted.
      if ((dirtyFlags & 0x2cL) != 0) {
            // read viewModel.uiModel
            viewModelUiModel = ((viewModel != null) ? viewModel.getUiModel() : null);
            // read viewModel.uiModel.dataAnalysis
            uiModel = ((viewModelUiModel != null) ? viewModelUiModel.getDataAnalysis() : null);
            // read viewModel.uiModel.dataAnalysis.technical
            uiModelGetDataAnalysisTechnical = ((uiModel != null) ? uiModel.getTechnical() : null);
      }
      if ((dirtyFlags & 0x25L) != 0) {
            // read viewModel.toast
            viewModelToast = ((viewModel != null) ? viewModel.getToast() : null);
            // Observes the current toast LiveData on slot 0, or nothing when null; delivery needs
            // a lifecycle owner on the binding.
            updateLiveDataRegistration(0, viewModelToast);
            // read viewModel.toast's current value
            if (viewModelToast != null) {
              // Null until the LiveData has a value; that null is still passed on.
              viewModelToastGetContentUse = viewModelToast.getValue();
            }
      }
    }
    // The adapter is set up first in this pass, then the items are submitted.
    if ((dirtyFlags & 0x22L) != 0) {
      RecyclerViewBinding.setupWithDivider(this.recyclerView, adapter);
    }
    // Runs for a new view model, a uiModel change or a full rebind.
    if ((dirtyFlags & 0x2cL) != 0) {
      RecyclerViewBinding.submitItems(this.recyclerView, uiModelGetDataAnalysisTechnical);
    }
    // Repeats the current event whenever the toast, the view model or everything changed.
    if ((dirtyFlags & 0x25L) != 0) {
      BindingsKt.showToast(this.animationView, viewModelToastGetContentUse);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // The argument is !isLoading: true when not loading or when no view model is set.
      BindingsKt.setGone(this.animationView, viewModelIsLoadingAnimationViewGoneAndroidDatabindingInverseBindingAdapters);
    }
  }
}
