/*
 * Binds the league filter screen to the SearchAndFilterViewModel's list of selected league ids,
 * which drives the confirm button's enabled state and the selected-count label. setViewModel sets
 * bit 0x4 and requests a rebind. executeBindings registers an observer on the view model's current
 * ObservableArrayList, so later list changes reach onLeagueIdsChange and set bit 0x1. It then
 * derives the count and updates both views. Bit 0x8 marks a full invalidation; setDataManager
 * stores its value without setting any bit.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.BR;
import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarTipsView;
import com.norvonor.sport.ui.pages.searchfilter.widget.FilterQuickSideBarView;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.drake.statelayout.StateLayout;

public class FragmentLeagueFilterBindingImpl extends FragmentLeagueFilterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 14 are views found by id; slot 0 (the root), slot 1 (the count label) and
        // slot 2 (the button) are found through binding tags.
        sViewsWithIds.put(R.id.cl_search_hot_league, 3);
        sViewsWithIds.put(R.id.tv_search_hot_league_title, 4);
        sViewsWithIds.put(R.id.state_hot_leagues, 5);
        sViewsWithIds.put(R.id.rv_search_hot_league, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.state, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.quick_side_bar_tips_view, 10);
        sViewsWithIds.put(R.id.quick_side_bar_view, 11);
        sViewsWithIds.put(R.id.cl_bottom, 12);
        sViewsWithIds.put(R.id.cb_league_select_all, 13);
        sViewsWithIds.put(R.id.tv_reverse, 14);
    }
    public final ConstraintLayout mboundView0;

    public FragmentLeagueFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentLeagueFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which always holds the selected league id list last read from
        // the view model.
        super(bindingComponent, root, 1
            , (RippleButton) bindings[2]
            , (AppCompatCheckBox) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (FilterQuickSideBarTipsView) bindings[10]
            , (FilterQuickSideBarView) bindings[11]
            , (RecyclerView) bindings[6]
            , (StateLayout) bindings[8]
            , (StateLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Reset the binding tags of the three tagged views, now that they are held in fields.
        this.rippleButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.dataManager == variableId) {
                setDataManager((DataManager) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((SearchAndFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDataManager(DataManager DataManager) {
        // Stores the manager without marking a dirty bit or requesting a rebind, because no bound
        // view reads it.
        this.mDataManager = DataManager;
    }
    @Override
    public void setViewModel(SearchAndFilterViewModel ViewModel) {
        // A new view model sets bit 0x4, which is inside mask 0xd, so the next pass re-reads the
        // selection list.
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
                // Slot 0 is the selected league id list registered in executeBindings; other slots
                // return false.
                return onLeagueIdsChange((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLeagueIdsChange(ObservableArrayList<String> LeagueIdsObj, int fieldId) {
        // A list change is reported here with BR._all, which sets bit 0x1, inside mask 0xd; other
        // field ids are ignored.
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
            // The snapshot and reset happen under the lock, so a change during the pass marks new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeagueIdsSelectedSizeJavaLangObjectNullViewModelLeagueIdsSelectedSizeInt0 = false;
        ObservableArrayList<String> viewModelLeagueIdsSelected = null;
        String viewModelLeagueIdsSelectedSizeCastingViewModelLeagueIdsSelectedSizeInt = null;
        SearchAndFilterViewModel viewModel = mViewModel;
        int viewModelLeagueIdsSelectedSizeInt = 0;

        // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new view model, or a change to the
        // selection list.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelLeagueIdsSelected = viewModel.getLeagueIdsSelected();
                }
            // Moves the slot 0 observer to the current list, or clears it when there is no view
            // model, so only the live list can trigger onLeagueIdsChange.
            updateRegistration(0, viewModelLeagueIdsSelected);
                if (viewModelLeagueIdsSelected != null) {
                    // A missing view model or list leaves the count at 0, which disables the
                    // button and formats 0 into the label.
                    viewModelLeagueIdsSelectedSizeInt = viewModelLeagueIdsSelected.size();
                }
            // The confirm button is only enabled once at least one league is selected
            if (viewModelLeagueIdsSelectedSizeInt > 0) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeagueIdsSelectedSizeJavaLangObjectNullViewModelLeagueIdsSelectedSizeInt0 = true;
            }
            // Formats the count into the text_league_selected string; for example, three selected
            // ids give that string formatted with 3.
            viewModelLeagueIdsSelectedSizeCastingViewModelLeagueIdsSelectedSizeInt = String.format(this.selectedCountText.getResources().getString(R.string.text_league_selected), Integer.valueOf(viewModelLeagueIdsSelectedSizeInt));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both views change in the same pass, so the button state and the count label always
            // come from the same list size.
            this.rippleButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLeagueIdsSelectedSizeJavaLangObjectNullViewModelLeagueIdsSelectedSizeInt0);
            // Hands the formatted string to TextViewAdapter.setTextIfChanged rather than calling
            // setText directly.
            TextViewAdapter.setTextIfChanged(this.selectedCountText, viewModelLeagueIdsSelectedSizeCastingViewModelLeagueIdsSelectedSizeInt);
        }
    }
    // Bit set of the properties that still need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
