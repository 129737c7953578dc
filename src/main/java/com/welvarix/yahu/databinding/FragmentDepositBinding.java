/*
 * Binds the deposit screen layout to typed fields. Either inflate overload builds the view tree
 * from R.layout.fragment_deposit and passes its root to bind. bind finds the empty-state layout,
 * the tab strip and the pager by id, then hands them with the root to the constructor. A
 * successful bind leaves every field non-null, and a missing view makes bind throw rather than
 * return a partly filled binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvarix.yahu.R;

public final class FragmentDepositBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final LinearLayout emptyLayout;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    public FragmentDepositBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayout emptyLayout,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it without adding the view; the explicit addView below does the attaching, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentDepositBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // The lookups stop at the first null, so id then holds that view's id. For example, if
        // ll_empty is found but tabLayout is not, id ends as R.id.tabLayout and the vp lookup
        // never runs.
        missingId: {
            id = R.id.ll_empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast requires the root of the layout to be a ConstraintLayout; calling bind on
            // any other view throws ClassCastException even when all three children are present.
            return new FragmentDepositBinding((ConstraintLayout) rootView, emptyLayout, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
