/*
 * Binds the chess-hall layout, whose LinearLayout root holds a SlidingTabLayout from the common
 * library and a ViewPager. inflate loads the layout and passes the root to bind, which finds both
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.commonlibrary.widget.tablayout.SlidingTabLayout;
import com.welvarix.yahu.R;

/** ViewBinding class for fragment_chess_hall.xml */
public final class FragmentChessHallBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    /**
     * Tab strip found by ID chess_type_stl. It is the common library's SlidingTabLayout, not an
     * AndroidX widget.
     */
    @NonNull public final SlidingTabLayout chessTypeStl;
    /**
     * Classic ViewPager, not ViewPager2, found by ID chess_type_vp.
     */
    @NonNull public final ViewPager chessTypeVp;

    public FragmentChessHallBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout chessTypeStl,
                                    @NonNull ViewPager chessTypeVp) {
        this.rootView = rootView;
        this.chessTypeStl = chessTypeStl;
        this.chessTypeVp = chessTypeVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChessHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChessHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chess_hall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChessHallBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed, so only the first missing view of the two
        // is reported.
        missingId: {
            id = R.id.chess_type_stl;
            SlidingTabLayout chessTypeStl = ViewBindings.findChildViewById(rootView, id);
            if (chessTypeStl == null) {
                break missingId;
            }

            id = R.id.chess_type_vp;
            ViewPager chessTypeVp = ViewBindings.findChildViewById(rootView, id);
            if (chessTypeVp == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentChessHallBinding((LinearLayout) rootView, chessTypeStl, chessTypeVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
