/*
 * Binds an odds analysis list and a loading animation to a MatchAnalysisViewModel, an
 * OddsAnalysisAdapter and a type string. Setters and observer callbacks only OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits and recomputes only the outputs whose masks they hit. Bits up to 0x40 record
 * inputs. Bits 0x80 to 0x1000 are set only inside executeBindings, to record which branch the type
 * string took when it picks one of the view model's odds lists for the RecyclerView.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class FragmentOddsAnalysisHandicapBindingImpl extends FragmentOddsAnalysisHandicapBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views, and all
     * three slots come from tagged views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    // dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentOddsAnalysisHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root NestedScrollView, 1 the
        // RecyclerView and 2 the LottieAnimationView, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentOddsAnalysisHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observed local fields (toast at 0, adapter at 1, view model at
        // 2), matching the cases in onFieldChange; it is separate from the three view slots.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces the initial -1 and is part of every mask tested in executeBindings
                // (0x5c, 0x65, 0x45, 0x64, 0x42), so the next pass recomputes everything.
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

    /**
     * Routes a value by its BR id, and BR.type feeds setText; an unknown id returns false so the
     * caller can tell the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter) variable);
        }
        else if (BR.type == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter Adapter) {
        // Observes the adapter as local field 1 so its later changes reach onChangeAdapter; bit
        // 0x2 then redoes only setupWithDivider (mask 0x42).
        updateRegistration(1, Adapter);
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        // The type string is stored but not observed; bit 0x8 falls in mask 0x5c, so a new value
        // reselects the list submitted to the RecyclerView.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel) {
        // Observes the view model as local field 2; bit 0x4 is in every mask except 0x42, so a new
        // view model rereads the list, the loading state and the toast.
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
        // Dispatches by the local field id given at registration; true tells the base class a
        // rebind is needed, false that the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToast((androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToast(androidx.lifecycle.MutableLiveData<com.norvonor.runtime.extension.event.Event<java.lang.String>> Toast, int fieldId) {
        // A change of the observed toast LiveData sets 0x1, which reaches only the toast read and
        // showToast.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel ViewModel, int fieldId) {
        // A whole-object change marks everything tied to the view model, while uiModel (0x10) only
        // redoes the list selection and loading (0x20) only the visibility; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.uiModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisAdapter adapter = mAdapter;
        java.lang.String type = mText;
        com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
        boolean typeEq = false;
        java.util.List virtualOddsAnalysisEuJavaUtilListNanoHandicapNull = null;
        java.util.List virtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = null;
        boolean virtualLoadingAnimationGoneVirtualViewModelLoading = false;
        com.norvonor.runtime.extension.event.Event<java.lang.String> virtualToast = null;
        java.util.List typeEuVirtualOddsAnalysisEuJavaUtilListNanoHandicapOrTypeEqBsVirtualOddsAnalysisOverUnderJavaUtilListNanoHandicapOrVirtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = null;
        boolean typeEqBs = false;
        boolean typeEqAsia = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis virtualOddsAnalysis = null;
        java.util.List virtualOddsAnalysisOverUnderJavaUtilListNanoHandicapNull = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel virtualNanoDataSourcesUiModel = null;

        // "eu".equals keeps a null type on the false side; an eu type sets 0x1000 so only the eu
        // list is read, anything else sets 0x800 to go on to the asia check.
        if ((dirtyFlags & 0x5cL) != 0) {
            typeEq = ("eu").equals(type);
            if ((dirtyFlags & 0x5cL) != 0) {
                if(typeEq) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // the loading animation is gone unless the view model is loading
            virtualLoadingAnimationGoneVirtualViewModelLoading = ((dirtyFlags & 0x64L) != 0) && ((viewModel != null) ? !viewModel.isLoading() : true);

            // A null view model gives a null LiveData and so a null event.
            if ((dirtyFlags & 0x45L) != 0) {
                // read viewModel.toast
                androidx.lifecycle.LiveData toast = (viewModel != null) ? viewModel.getToast() : null;
                // Ties the current toast LiveData to local field 0 so its later value changes
                // reach onChangeToast.
                updateLiveDataRegistration(0, toast);
                if (toast != null) {
                    virtualToast = (com.norvonor.runtime.extension.event.Event<java.lang.String>) toast.getValue();
                }
            }
        }
        // Reached only for non-eu types: asia sets 0x100 to read the asia list, anything else sets
        // 0x80 to try bs.
        if ((dirtyFlags & 0x800L) != 0) {
            typeEqAsia = ("asia").equals(type);
            if ((dirtyFlags & 0x800L) != 0) {
                if(typeEqAsia) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Any null link in viewModel, uiModel or oddsAnalysis leaves the eu list null.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                virtualNanoDataSourcesUiModel = viewModel.getUiModel();
            }
            if (virtualNanoDataSourcesUiModel != null) {
                virtualOddsAnalysis = virtualNanoDataSourcesUiModel.getOddsAnalysis();
            }
            if (virtualOddsAnalysis != null) {
                // read viewModel.uiModel.oddsAnalysis.eu
                virtualOddsAnalysisEuJavaUtilListNanoHandicapNull = virtualOddsAnalysis.getEu();
            }
        }
        // bs sets 0x400 to read the over/under list; any other type sets 0x200, which reads
        // nothing.
        if ((dirtyFlags & 0x80L) != 0) {
            typeEqBs = ("bs").equals(type);
            if ((dirtyFlags & 0x80L) != 0) {
                if(typeEqBs) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                virtualNanoDataSourcesUiModel = viewModel.getUiModel();
            }
            if (virtualNanoDataSourcesUiModel != null) {
                virtualOddsAnalysis = virtualNanoDataSourcesUiModel.getOddsAnalysis();
            }
            if (virtualOddsAnalysis != null) {
                // read viewModel.uiModel.oddsAnalysis.asia
                virtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = virtualOddsAnalysis.getAsia();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                virtualNanoDataSourcesUiModel = viewModel.getUiModel();
            }
            if (virtualNanoDataSourcesUiModel != null) {
                virtualOddsAnalysis = virtualNanoDataSourcesUiModel.getOddsAnalysis();
            }
            if (virtualOddsAnalysis != null) {
                // read viewModel.uiModel.oddsAnalysis.overUnder
                virtualOddsAnalysisOverUnderJavaUtilListNanoHandicapNull = virtualOddsAnalysis.getOverUnder();
            }
        }
        // Keeps the over/under list only when the bs branch was taken, so for an unrecognised type
        // it stays null.
        if ((dirtyFlags & 0x80L) == 0 || !typeEqBs) {
            virtualOddsAnalysisOverUnderJavaUtilListNanoHandicapNull = null;
        }
        // For non-eu types the asia variable becomes the one non-eu candidate: it keeps the asia
        // list for asia and takes the over/under value otherwise, while for eu it is nulled.
        // Example: type "bs" sets 0x800, 0x80 and 0x400, so it holds getOverUnder(); type "xyz"
        // ends with null.
        if ((dirtyFlags & 0x800L) != 0) {
            if (!typeEqAsia) {
                virtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = virtualOddsAnalysisOverUnderJavaUtilListNanoHandicapNull;
            }
        }
        else {
            virtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = null;
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            // eu list for "eu", otherwise the asia or over/under list picked above
            typeEuVirtualOddsAnalysisEuJavaUtilListNanoHandicapOrTypeEqBsVirtualOddsAnalysisOverUnderJavaUtilListNanoHandicapOrVirtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull = typeEq ? virtualOddsAnalysisEuJavaUtilListNanoHandicapNull : virtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull;
        }

        if ((dirtyFlags & 0x5cL) != 0) {
            // Runs when the view model, its uiModel, the type or everything changed; the list may
            // be null for an unrecognised or null type or a missing uiModel.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.submitItems(this.recyclerView, typeEuVirtualOddsAnalysisEuJavaUtilListNanoHandicapOrTypeEqBsVirtualOddsAnalysisOverUnderJavaUtilListNanoHandicapOrVirtualOddsAnalysisAsiaJavaUtilListNanoHandicapNull);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Reapplied only when the adapter or everything changed.
            com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.setupWithDivider(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Passes the current event, possibly null, with the animation view as the target.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.showToast(this.loadingAnimation, virtualToast);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Applied only for view model, loading or full changes; with no view model the
            // animation is gone.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.loadingAnimation, virtualLoadingAnimationGoneVirtualViewModelLoading);
        }
    }
}
