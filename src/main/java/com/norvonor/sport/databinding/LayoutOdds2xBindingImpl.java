/*
 * Binds a pair of odd cells to one event. Whenever the bet type position, the event model or the
 * view model changes, executeBindings asks MatchListViewModel.getBetItem for two bet items and
 * hands each to OddItemView.bindItemWithMode. The event model itself is registered as an
 * observable in slot 0, so a whole-object change notification from it also triggers a rebind. Each
 * setter sets its own dirty bit under the object lock before requesting the rebind.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class LayoutOdds2xBindingImpl extends LayoutOdds2xBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutOdds2xBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The layout yields several root views. mapBindings walks all of them to fill two slots;
        // there are no id-only views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public LayoutOdds2xBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root; slot 1 is the first odd view and slot 0 the second.
        super(bindingComponent, roots[0], 1
            , (OddItemView) bindings[1]
            , (OddItemView) bindings[0]
            );
        this.firstOddView.setTag(null);
        this.secondOddView.setTag(null);
        // Tags every root with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 event model, 0x2 position, 0x4 view model and 0x8 everything.
                // executeBindings reacts to any of them through mask 0xf.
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
        if (BR.betTypePosition == variableId) {
            setBetTypePosition((Integer) variable);
        }
        else if (BR.m == variableId) {
            setEventModel((EventUiModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetTypePosition(Integer BetTypePosition) {
        this.mBetTypePosition = BetTypePosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.betTypePosition);
        super.requestRebind();
    }
    @Override
    public void setEventModel(EventUiModel AnnouncementUiModel) {
        // Registering before storing swaps the observed model and drops the previous one, so only
        // the current event model triggers rebinds.
        updateRegistration(0, AnnouncementUiModel);
        this.mAnnouncementUiModel = AnnouncementUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MatchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventModel((EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventModel(EventUiModel EventModel, int fieldId) {
        // Only whole-object notifications with BR._all mark the event dirty. A notification for a
        // single property returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer betTypePosition = mBetTypePosition;
        EventUiModel eventModel = mAnnouncementUiModel;
        int betTypePositionSafeUnbox = 0;
        BetItem firstBetItem = null;
        MatchListViewModel viewModel = mViewModel;
        BetItem secondBetItem = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // A null position unboxes to 0 instead of throwing.
            betTypePositionSafeUnbox = ViewDataBinding.safeUnbox(betTypePosition);
            // Without a view model, both items stay null and both cells are bound with null.
            if (viewModel != null) {
                // index 1 feeds the first odd view, index 0 the second
                firstBetItem = viewModel.getBetItem(eventModel, betTypePositionSafeUnbox, 1);
                secondBetItem = viewModel.getBetItem(eventModel, betTypePositionSafeUnbox, 0);
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Both cells are rebound on every pass, even when only one input changed. The third
            // argument is always null here.
            OddItemView.bindItemWithMode(this.firstOddView, firstBetItem, null);
            OddItemView.bindItemWithMode(this.secondOddView, secondBetItem, null);
        }
    }
    /**
     * Replaced by 0x8 from invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
