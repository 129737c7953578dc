/*
 * Keeps the match detail screen's views in step with an EventUiModel and a MatchDetailViewModel.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, derives values from the
 * event's markets and from the view model, and writes only to the views whose inputs changed. Two
 * observable slots are tracked: slot 0 holds the event and slot 1 holds the view model's rotation
 * ObservableFloat.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.databinding.ObservableFloat;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.constraints.IMarkets;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.MarketUiModel;

import java.util.List;

public class FragmentMatchDetailBindingImpl extends FragmentMatchDetailBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 6 have id entries; slots 0 to 3 (root, RelativeLayout, expand icon,
        // Lottie view) are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_collapsed_all, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    public final android.widget.ImageView expandAllIcon;

    public FragmentMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the event and slot 1 for the rotation observable.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.constraintLayout.setTag(null);
        this.lottieView.setTag(null);
        // The expand icon has no field in the base class, so this subclass holds it itself.
        this.expandAllIcon = (android.widget.ImageView) bindings[2];
        this.expandAllIcon.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes every view, because each mask tested in executeBindings
                // (0x9, 0xe, 0xc) includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The event variable is keyed by BR.m; an id matching neither branch changes nothing and
        // returns false.
        if (BR.m == variableId) {
            setEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event) {
        // Registers the event as slot 0 so that its change notifications reach onFieldChange.
        updateRegistration(0, Event);
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // Unlike setEvent, nothing is registered here; the rotation observable inside the model is
        // registered during executeBindings instead.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable, fieldId);
            case 1 :
                // Casts to ObservableFloat, so slot 1 may only ever hold the rotation observable.
                return onChangeAllItemExpandedRotate((ObservableFloat) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeEvent(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel EventOldEvent, int fieldId) {
        // Only a whole-object change (BR._all) marks the event dirty; a notification for a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAllItemExpandedRotate(ObservableFloat ViewModelObservable, int fieldId) {
        // ObservableFloat reports each set as a whole-object change, so every new rotation value
        // takes this path and sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so flags set while this pass runs remain
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean eventMarketsListSize = false;
        ObservableFloat viewModelAllItemExpandedRotate = null;
        float observableViewModelAllItemExpandedRotate = 0f;
        boolean viewModelHasLocalCachedData = false;
        EventUiModel event = this.event;
        List<MarketUiModel> eventMarketsAllMarketsList = null;
        MatchDetailViewModel viewModel = this.viewModel;
        IMarkets eventMarkets = null;

        // 0x9 means the event (0x1) or invalidate-all (0x8) changed.
        if ((dirtyFlags & 0x9L) != 0) {
                if (event != null) {
                    eventMarkets = event.getMarkets();
                }
                // A null event or null markets leaves the list null, which counts as zero markets
                // and yields false for the visibility flag.
                if (eventMarkets != null) {
                    eventMarketsAllMarketsList = eventMarkets.getAllMarketsList();
                }
                // true when the event has at least one market
                eventMarketsListSize = (eventMarketsAllMarketsList != null ? eventMarketsAllMarketsList.size() : 0) != 0;
        }
        // 0xe means rotation (0x2), view model (0x4) or invalidate-all (0x8) changed.
        if ((dirtyFlags & 0xeL) != 0) {
            // For flags 0x2 alone this is skipped and the cached-data flag stays false, but the
            // Lottie update below needs the same 0xc mask, so that default is never applied.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelHasLocalCachedData = viewModel.getHasLocalCachedData();
            }
            if (viewModel != null) {
                    viewModelAllItemExpandedRotate = viewModel.getAllItemExpandedRotate();
            }
            // observe the rotation so that its changes trigger a rebind
            updateRegistration(1, viewModelAllItemExpandedRotate);
            // With no view model the rotation stays 0f, and the null registration above drops any
            // earlier observable.
            if (viewModelAllItemExpandedRotate != null) {
                    observableViewModelAllItemExpandedRotate = viewModelAllItemExpandedRotate.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingsKt.setGone(this.lottieView, viewModelHasLocalCachedData);
        }
        // View.setRotation needs API level 11, so older platforms skip the icon update.
        if ((dirtyFlags & 0xeL) != 0 && getBuildSdkInt() >= 11) {
            this.expandAllIcon.setRotation(observableViewModelAllItemExpandedRotate);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingsKt.setVisible(this.relativeLayout, eventMarketsListSize);
        }
    }
    // dirty flag: 0x1 event, 0x2 allItemExpandedRotate, 0x4 viewModel, 0x8 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
