/*
 * Keeps a bit mask of what has changed. On executeBindings it attaches the adapter to the list and
 * submits the handicap options read from the view model. Setters and view-model field changes only
 * set bits and request a rebind; executeBindings takes and clears the mask under the lock, then
 * acts on the bits it took. The view model is watched as local field 0, so its change
 * notifications arrive through onFieldChange.
 */
package com.welvarix.yahu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsAdapter;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

/**
 * Sets the adapter on the list and hands it the handicaps of viewModel.uimodel.betOption. Bits in
 * mDirtyFlags: 0x1 adapter, 0x2 view model, 0x4 uimodel (field 27 of the view model), 0x8 full
 * rebind. Variable ids as in the app's other bindings: 1 adapter, 30 viewModel.
 */
public class FragmentRedLishPushBetOptionsBindingImpl extends FragmentRedLishPushBetOptionsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentRedLishPushBetOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout and index 1 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentRedLishPushBetOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: the view model slot that setViewModel
        // registers as 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        // Clears the layout tags that were used to find these views; once the views are mapped
        // they are no longer needed.
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: a full rebind covers every case, so any earlier bits
                // are dropped.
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
        if (1 == variableId) {
            setAdapter((RedListPushBetOptionsAdapter) variable);
        }
        else if (30 == variableId) {
            setViewModel((RedListPushBetOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RedListPushBetOptionsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RedListPushBetOptionsViewModel ViewModel) {
        // Registers the new view model as watched field 0 and drops the old one, so notifications
        // from the old model stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RedListPushBetOptionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RedListPushBetOptionsViewModel ViewModel, int fieldId) {
        // fieldId 0 means all of the model's properties changed, so it is handled like a new view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        RedListPushBetOptionsAdapter adapter = mAdapter;
        RedListPushBetOptionsViewModel viewModel = mViewModel;
        java.util.List handicaps = null;

        // 0xe covers view model, uimodel and full rebind; an adapter change alone (0x1) does not
        // re-read the handicaps.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.uimodel.betOption.handicaps; a null link leaves the list null
            ExpertRecommendationsUiModel uimodel = (viewModel != null) ? viewModel.getUimodel() : null;
            RecommendedBetOption betOption = (uimodel != null) ? uimodel.getBetOption() : null;
            if (betOption != null) {
                handicaps = betOption.getHandicaps();
            }
        }
        // 0x9 covers adapter and full rebind. With a null adapter nothing is set up, so the list
        // keeps whatever adapter it had.
        if ((dirtyFlags & 0x9L) != 0 && adapter != null) {
            RecyclerViewBinding.setupWithDivider(this.list, adapter);
        }
        // Runs after the adapter setup, so on the first bind the items go to the adapter just
        // attached. The list is submitted even when it is null. For example, setViewModel(null)
        // sets 0x2, and submitItems then gets null.
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerViewBinding.submitItems(this.list, handicaps);
        }
    }
}
