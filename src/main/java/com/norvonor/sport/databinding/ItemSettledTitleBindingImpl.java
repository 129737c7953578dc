/*
 * Binds one settled-list title row: a record's title and date go into two text views, and a view
 * model's observable flag controls whether the primary text is shown. Setters and observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads those
 * bits to decide which views to refresh. Bit 0x1 is the observed flag, 0x2 is the record, 0x4 is
 * the view model, and 0x8 means everything.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemSettledTitleBindingImpl extends ItemSettledTitleBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all bits set and is overwritten in the constructor by invalidateAll. Every read or
     * write happens under the instance lock, because setters may run on other threads than the one
     * running executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemSettledTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of bound views that mapBindings collects into the array consumed by
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSettledTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the can-sell ObservableBoolean and slot
        // 1 for the record, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tags that were used to locate the views while mapping, before the root
        // gets its own binding tag.
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because it is part of both masks tested
                // in executeBindings (0xa and 0xd).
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
        // The m variable id feeds setRecord; a Record passed under that id
        // becomes mRecord.
        if (BR.m == variableId) {
            setRecord((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record Record) {
        // Registers the record in observable slot 1, replacing any earlier registration, so
        // onChangeRecord fires when the record reports changes.
        updateRegistration(1, Record);
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    public void setViewModel(com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in executeBindings, 1 in setRecord.
        // Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCanSellFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeRecord((com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCanSellFlag(androidx.databinding.ObservableBoolean ViewModelFilterCanSellWagerListFromSettled, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Returning false for other
        // field ids causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecord(com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record AnnouncementUiModel, int fieldId) {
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
            // Takes the flags and zeroes them in one locked step. A setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel viewModel = mViewModel;
        java.lang.CharSequence recordTitle = null;
        java.lang.String recordDate = null;
        boolean viewModelFilterCanSellWagerListFromSettledGetValue = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record record = mRecord;
        androidx.databinding.ObservableBoolean viewModelFilterCanSellWagerListFromSettled = null;
        boolean viewModelFilterCanSellWagerListFromSettledGetValueNotViewModelFilterCanSellWagerListFromSettledGetValue = false;

        // 0xa is the record bit plus the full bit. For example, setRecord alone leaves flags at
        // 0x2, which passes this test but fails 0xd, so only the texts refresh.
        if ((dirtyFlags & 0xaL) != 0) {



                if (record != null) {
                    // read record.title
                    recordTitle = record.getTitle();
                    // read record.date
                    recordDate = record.getDate();
                }
        }
        // 0xd covers the flag bit, the view-model bit and the full bit.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterCanSellWagerListFromSettled
                    viewModelFilterCanSellWagerListFromSettled = viewModel.getFilterCanSellWagerListFromSettled();
                }
                // Runs even when the flag is null, so a view model that goes away also drops the
                // old flag's registration.
                updateRegistration(0, viewModelFilterCanSellWagerListFromSettled);


                if (viewModelFilterCanSellWagerListFromSettled != null) {
                    // read viewModel.filterCanSellWagerListFromSettled.get()
                    viewModelFilterCanSellWagerListFromSettledGetValue = viewModelFilterCanSellWagerListFromSettled.get();
                }


                // read !viewModel.filterCanSellWagerListFromSettled.get()
                viewModelFilterCanSellWagerListFromSettledGetValueNotViewModelFilterCanSellWagerListFromSettledGetValue = !viewModelFilterCanSellWagerListFromSettledGetValue;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewAdapter.setTextIfChanged(this.primaryText, recordTitle);
            TextViewAdapter.setTextIfChanged(this.secondaryText, recordDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.primaryText, viewModelFilterCanSellWagerListFromSettledGetValueNotViewModelFilterCanSellWagerListFromSettledGetValue);
        }
    }
}
