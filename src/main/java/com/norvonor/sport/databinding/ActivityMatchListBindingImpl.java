/*
 * Binds the match-list screen's views to the fields of ActivityMatchListBinding. The constructor
 * walks the inflated root once, places each view into an 18-entry array by include slot or by id,
 * and passes the typed entries to the superclass. The included banner layout has its own binding,
 * and this binding is linked to it as its container. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass the call on to that banner binding, and
 * executeBindings also runs the empty-state stub's binding once the stub has one. The view model
 * is only stored, and no view here is bound to it.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * The 18 view slots are fixed by sIncludes and sViewsWithIds. Slots 0, 1 and 2 (the root, frameOne
 * and the banner binding) are absent from sViewsWithIds. Slots 3 to 17 are found by view id.
 */
public class ActivityMatchListBindingImpl extends ActivityMatchListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, one for each index from 0 to 17 used in the constructor. The banner
        // layout is included in the view at index 1 (passed on as frameOne), and its binding is
        // stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"merge_match_list_banner"}, new int[] {2}, new int[] {R.layout.merge_match_list_banner});
        // Maps each view id to its array slot. For example, R.id.action_back lands at index 10,
        // which the constructor casts to the first ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.common_container_id, 7);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 8);
        sViewsWithIds.put(R.id.topBar, 9);
        sViewsWithIds.put(R.id.action_back, 10);
        sViewsWithIds.put(R.id.tv_platform, 11);
        sViewsWithIds.put(R.id.iv_web, 12);
        sViewsWithIds.put(R.id.action_refresh_balance, 13);
        sViewsWithIds.put(R.id.tv_user_balance, 14);
        sViewsWithIds.put(R.id.lottie_balance, 15);
        sViewsWithIds.put(R.id.combo_float_view, 16);
        sViewsWithIds.put(R.id.stub_no_connection, 17);
    }
    /**
     * The outermost FrameLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout2;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     * onChangeBanner adds bit 0x1. Every access is made under this object's lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Instantiates a new activity match list binding impl.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ActivityMatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 18-element array described by sIncludes and
        // sViewsWithIds. The three-argument constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityMatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange gives the banner local
        // field 0. The argument order must match the superclass constructor, and a slot cast to
        // the wrong view type throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.norvonor.sport.databinding.MergeMatchListBannerBinding) bindings[2]
            , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.norvonor.sport.ui.widget.ComboFloatView) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Links the banner binding to this one as its container, so that a rebind requested by the
        // banner is routed through this binding.
        setContainedBinding(this.bannerInclude);
        // Clears the binding marker that mapBindings used to locate this view.
        this.frameOne.setTag(null);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // The stub proxy keeps a reference to this binding, so a layout inflated from the stub
        // later is bound through it. executeBindings depends on that.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first binding pass instead of binding synchronously.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation. It is separate from 0x1, which records only a
                // banner change.
                mDirtyFlags = 0x4L;
        }
        // The banner is invalidated as well, because hasPendingBindings and executeBindings treat
        // it as part of this layout.
        bannerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work as pending if this binding has any dirty bit, or if the banner still has
        // bindings to run. For example, after onChangeBanner the flags are 0x1 and this returns
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel. The value is cast to MatchListViewModel, so a value of the
        // wrong type throws ClassCastException. Any other id returns false, meaning it was not
        // handled.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the banner include. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.norvonor.sport.databinding.MergeMatchListBannerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBanner(MergeMatchListBannerBinding Banner, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
        // banner property returns false.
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
        synchronized(this) {
            // Clears all bits without reading them first, because this class binds none of its own
            // views. The pass only drives the child bindings.
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings now, inside this pass.
        executeBindingsOn(bannerInclude);
        // The stub only holds a binding once it has been inflated.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
    /**
     * Sets the lifecycle owner.
     *
     * @param lifecycleOwner the lifecycle owner
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the banner binding uses the same lifecycle.
        bannerInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel viewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mViewModel = viewModel;
    }
}
