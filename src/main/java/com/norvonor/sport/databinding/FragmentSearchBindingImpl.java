/*
 * Binds a SearchAndFilterViewModel's search text, hint and lose-focus flag to the
 * InputEditTextWithClear. setViewModel stores the model and marks bit 0x8. executeBindings then
 * reads the model's three observables and registers them as local fields 0 to 2, so their changes
 * set bits 0x1, 0x2 and 0x4. It passes their current values to InputEditTextWithClear.configure.
 * Every bit, including the 0x10 full-invalidation bit, falls in mask 0x1f, so any change reruns
 * the whole read-and-configure step.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cl_search_container is found by id into slot 2 and fragment_container into slot 3; the
        // root top bar and the search input in slots 0 and 1 come from binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_container, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    // dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 searchTopBar, 1 searchInput, 2 clSearchContainer, 3 fragmentContainer,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: searchContent (0), searchHint (1) and loseFocus (2), the
        // cases of onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.norvonor.sport.ui.widget.InputEditTextWithClear) bindings[1]
            );
        // Only the two tag-located views have binding tags to clear.
        this.searchTopBar.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here; it lies in mask 0x1f, so the next pass rereads and
                // reconfigures everything.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel ViewModel) {
        // The view model itself is not observed, only its three fields are, and they are
        // registered during executeBindings, so replacing the model reregisters them there.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used by updateRegistration in executeBindings; true asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoseFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchContent(androidx.databinding.ObservableField<java.lang.String> SearchContent, int fieldId) {
        // Only whole-value changes (BR._all) count, which is how ObservableField and
        // ObservableBoolean report a new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchHint(androidx.databinding.ObservableField<java.lang.String> SearchHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoseFocus(androidx.databinding.ObservableBoolean LoseFocus, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock lets a change during this pass set fresh bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchHintGet = null;
        boolean searchInputLoseFocus = false;
        com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> searchContent = null;
        java.lang.String searchContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> searchHint = null;
        androidx.databinding.ObservableBoolean loseFocus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // With no view model all three stay null, so configure gets false, null and null.
                if (viewModel != null) {
                    // read viewModel.getSearchContent()
                    searchContent = viewModel.getSearchContent();
                    // read viewModel.getSearchHint()
                    searchHint = viewModel.getSearchHint();
                    // read viewModel.getLoseFocusWhenFocusChanged()
                    loseFocus = viewModel.getLoseFocusWhenFocusChanged();
                }
                // Registering on every pass moves the observers to whichever fields the current
                // view model returns, and a null drops the old registration at that slot.
                updateRegistration(0, searchContent);
                updateRegistration(1, searchHint);
                updateRegistration(2, loseFocus);


                if (searchContent != null) {
                    // read searchContent.get()
                    searchContentGet = searchContent.get();
                }
                if (searchHint != null) {
                    // read searchHint.get()
                    searchHintGet = searchHint.get();
                }
                if (loseFocus != null) {
                    // read loseFocus.get()
                    searchInputLoseFocus = loseFocus.get();
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The last three arguments are always null from this binding.
            com.norvonor.sport.ui.widget.InputEditTextWithClear.configure(this.searchInput, searchInputLoseFocus, searchContentGet, searchHintGet, null, null, null);
        }
    }
}
