/*
 * Binds the fragment_red_list_more layout, whose root is itself a ViewPager. There are no child
 * lookups, and rootView and viewPager refer to the same object.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.yahu.R;

public final class FragmentRedListMoreBinding implements ViewBinding {

    @NonNull
    public final ViewPager rootView;
    @NonNull
    public final ViewPager viewPager;

    public FragmentRedListMoreBinding(@NonNull ViewPager rootView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedListMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedListMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the ViewPager itself; attaching is done below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_red_list_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedListMoreBinding bind(@NonNull View rootView) {
        // Makes a null root fail at once with the message rootView, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root directly; a root that is not a ViewPager throws ClassCastException.
        ViewPager viewPager = (ViewPager) rootView;

        return new FragmentRedListMoreBinding((ViewPager) rootView, viewPager);
    }
}
