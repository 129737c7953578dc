/*
 * Binds the event status analysis screen to a MatchAnalysisViewModel and an
 * EventStatusAnalysisAdapter, and tracks what changed in a dirty-flag bit set. Setters and
 * onFieldChange callbacks only set bits and request a rebind. executeBindings later takes a
 * snapshot of the bits, reads the loading state, UI model and toast from the view model, and
 * pushes them into the content layout, the recycler view and the animation view. Bit 0x1 is the
 * toast LiveData, 0x2 the adapter, 0x4 the view model, 0x8 and 0x20 the loading property, 0x10 the
 * UI model and 0x40 a full invalidation.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.runtime.extension.event.Event;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.EventStatusAnalysis;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel;

import java.util.List;

public class FragmentEventStatusAnalysisBindingImpl extends FragmentEventStatusAnalysisBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of the views that have no binding expression to slots 4 to 6 of the
     * bindings array; slots 0 to 3 hold views located through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clViewStub, 4);
        sViewsWithIds.put(R.id.viewStubSoccer, 5);
        sViewsWithIds.put(R.id.viewStubBasketball, 6);
    }
    public final NestedScrollView mboundView0;

    public FragmentEventStatusAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the three bound views and the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentEventStatusAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 for the toast LiveData, slot 1 for
        // the adapter and slot 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        // Views located through binding tags have their tag reset to null once they are held in
        // fields.
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.animationView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Lets each stub's binding, once inflated, be tied to this binding, so executeBindings can
        // rebind it through executeBindingsOn.
        topStub.setContainingBinding(this);
        bottomStub.setContainingBinding(this);
        setRootTag(root);
        // Replaces the all-ones start value with 0x40, so the first pass runs every block, because
        // each mask tested in executeBindings contains 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x40, instead of OR-ing it in, is enough, because 0x40
                // alone already selects every block in executeBindings.
                mDirtyFlags = 0x40L;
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
        // Returns true only for the adapter and viewModel ids; any other id leaves both fields
        // untouched and returns false.
        boolean variableSet = true;
            if (BR.adapter == variableId) {
                setAdapter((EventStatusAnalysisAdapter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((MatchAnalysisViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(EventStatusAnalysisAdapter Adapter) {
        // Moves observation slot 1 to the new adapter, so later changes to it reach
        // onAdapterChange and set bit 0x2 again.
        updateRegistration(1, Adapter);
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MatchAnalysisViewModel ViewModel) {
        // Observation slot 2 follows the new view model, so its loading and uiModel notifications
        // come back through onViewModelChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by observation slot; an unknown slot returns false, so
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onToastChange((MutableLiveData<Event<String>>) object, fieldId);
            case 1 :
                return onAdapterChange((EventStatusAnalysisAdapter) object, fieldId);
            case 2 :
                return onViewModelChange((MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onToastChange(MutableLiveData<Event<String>> ToastObj, int fieldId) {
        // Only a whole-object change counts; a notification for any specific field is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdapterChange(EventStatusAnalysisAdapter AdapterObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(MatchAnalysisViewModel ViewModelObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    // Loading feeds two outputs, so 0x28 marks both of its bits: 0x08 lies in mask
                    // 0x4c (content layout) and 0x20 in mask 0x64 (animation view). For example
                    // 0x28 & 0x54 is 0, so a loading change does not resubmit the list.
                    mDirtyFlags |= 0x28L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    // Bit 0x10 lies only in mask 0x54, so a uiModel change resubmits the recycler
                    // items and touches nothing else.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so changes that arrive while this
            // pass runs set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both flags below hold "not loading"; a missing view model counts as not loading.
        boolean virtualViewModelIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        EventStatusAnalysisAdapter adapter = mAdapter;
        List<EventStatusAnalysis.OtherDataStatistics> virtualViewModelUiModelGetEventStatusAnalysisGetOtherDataStatistics = null;
        EventStatusAnalysis virtualViewModelUiModelGetEventStatusAnalysis = null;
        NanoDataSourcesUiModel virtualViewModelUiModel = null;
        LiveData virtualViewModelToast = null;
        Event virtualViewModelToastGetValue = null;
        MatchAnalysisViewModel viewModel = mViewModel;

        // 0x64 is 0x40 | 0x20 | 0x04: a full invalidation, a loading change, or a new view model.
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = viewModel.isLoading();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading;
        }
        // 0x54 is 0x40 | 0x10 | 0x04. The null checks along the chain mean that any missing link
        // leaves the list null, and null is what submitItems then receives.
        if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    virtualViewModelUiModel = viewModel.getUiModel();
                }
                if (virtualViewModelUiModel != null) {
                    virtualViewModelUiModelGetEventStatusAnalysis = virtualViewModelUiModel.getEventStatusAnalysis();
                }
                if (virtualViewModelUiModelGetEventStatusAnalysis != null) {
                    virtualViewModelUiModelGetEventStatusAnalysisGetOtherDataStatistics = virtualViewModelUiModelGetEventStatusAnalysis.getOtherDataStatistics();
                }
        }
        // 0x4c is 0x40 | 0x08 | 0x04. This computes the same negated loading value as the 0x64
        // block, held in its own variable for the content layout.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    virtualViewModelIsLoading = viewModel.isLoading();
                }
                virtualViewModelIsLoading = !virtualViewModelIsLoading;
        }
        // 0x45 is 0x40 | 0x04 | 0x01: a full invalidation, a new view model, or a change to the
        // toast LiveData itself.
        if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    virtualViewModelToast = viewModel.getToast();
                }
            // Observation slot 0 is pointed at the current toast LiveData, or cleared when it is
            // null, before its value is read, so that new values later arrive through
            // onToastChange.
            updateLiveDataRegistration(0, virtualViewModelToast);
                if (virtualViewModelToast != null) {
                    virtualViewModelToastGetValue = (Event) virtualViewModelToast.getValue();
                }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Content visibility gets the negated loading flag: for example, isLoading true gives
            // false here.
            BindingsKt.setVisible(this.contentLayout, virtualViewModelIsLoading);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Gets the other-data statistics list, or null when the view model, UI model or
            // analysis is missing.
            RecyclerViewBinding.submitItems(this.recyclerView, virtualViewModelUiModelGetEventStatusAnalysisGetOtherDataStatistics);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Only the adapter bit 0x2 or a full invalidation reattaches the adapter; view model
            // changes never reach this call.
            RecyclerViewBinding.setupWithSpacing(this.recyclerView, adapter, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The toast's current Event, or null, is passed to showToast with the animation view
            // as the host view.
            BindingsKt.showToast(this.animationView, virtualViewModelToastGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Gets the same not-loading value as the content layout, but from the 0x64 block.
            BindingsKt.setGone(this.animationView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // A stub with no binding yet has nothing to rebind; once inflated, its child binding is
        // run within this same pass.
        if (topStub.getBinding() != null) {
            executeBindingsOn(topStub.getBinding());
        }
        if (bottomStub.getBinding() != null) {
            executeBindingsOn(bottomStub.getBinding());
        }
    }
    // Bit set of the properties that still need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
