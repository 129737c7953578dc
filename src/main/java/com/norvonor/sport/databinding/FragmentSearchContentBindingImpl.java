/*
 * Implements the search content binding as a plain view holder. mapBindings locates thirteen
 * views, and the constructor hands twelve to the superclass and keeps the root scroll view.
 * Nothing is observed or bound afterward, so executeBindings only clears the dirty flags.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.R;

/**
 * 搜索内容对象
 *
 */
public class FragmentSearchContentBindingImpl extends FragmentSearchContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map the twelve non-root views to slots 1 to 12; slot 0, the root NestedScrollView,
        // is found through its binding tag, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_history, 1);
        sViewsWithIds.put(R.id.tv_search_history_title, 2);
        sViewsWithIds.put(R.id.iv_search_history_clear, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.rv_search_history, 5);
        sViewsWithIds.put(R.id.tv_search_export, 6);
        sViewsWithIds.put(R.id.cl_search_hot_league, 7);
        sViewsWithIds.put(R.id.tv_search_hot_league_title, 8);
        sViewsWithIds.put(R.id.v_divider_2, 9);
        sViewsWithIds.put(R.id.state_hot_leagues, 10);
        sViewsWithIds.put(R.id.rv_search_hot_league_football, 11);
        sViewsWithIds.put(R.id.rv_search_hot_league_basketball, 12);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    // dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.drake.statelayout.StateLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Still requests one pass, and that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing; this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; resetting the flags is what makes
        // hasPendingBindings report false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
