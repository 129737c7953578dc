/*
 * Holds typed references to seven child views of the activity_search_all layout: two LinearLayout
 * containers, a RecyclerView, an ImageView, an EditText and two TextViews, plus the LinearLayout
 * root. Instances come from inflate, which builds the layout and calls bind, or from bind called
 * on a tree built elsewhere. bind checks all seven ids in order and throws on the first one
 * missing, so a returned binding never holds a null field.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivitySearchAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSearchHistory;

    @NonNull
    public final LinearLayout llSearchResult;

    @NonNull
    public final RecyclerView rvSearchHistory;

    @NonNull
    public final ImageView searchDefaultEmptyIv;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView tvClearSearchHistory;

    @NonNull
    public final TextView tvTitleRight;

    /**
     * Only bind calls this constructor. The two LinearLayout and two TextView parameters form
     * adjacent same-typed pairs, so a swapped argument compiles silently; bind's call must keep
     * this order.
     */
    private ActivitySearchAllBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearchHistory, @NonNull LinearLayout llSearchResult,
            @NonNull RecyclerView rvSearchHistory, @NonNull ImageView searchDefaultEmptyIv,
            @NonNull EditText searchEdit, @NonNull TextView tvClearSearchHistory,
            @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.llSearchHistory = llSearchHistory;
        this.llSearchResult = llSearchResult;
        this.rvSearchHistory = rvSearchHistory;
        this.searchDefaultEmptyIv = searchDefaultEmptyIv;
        this.searchEdit = searchEdit;
        this.tvClearSearchHistory = tvClearSearchHistory;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is detached and has no layout
        // parameters taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches, so the value returned is the layout root that bind
        // expects rather than the parent.
        View root = inflater.inflate(R.layout.activity_search_all, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order; the first one that returns null breaks out with id
            // still set to that view's id.
            id = R.id.llSearchHistory;
            LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            id = R.id.llSearchResult;
            LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (llSearchResult == null) {
                break missingId;
            }

            id = R.id.rvSearchHistory;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.search_default_empty_iv;
            ImageView searchDefaultEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (searchDefaultEmptyIv == null) {
                break missingId;
            }

            id = R.id.search_edit;
            // searchEdit is typed as a plain EditText, so any EditText subclass under this id is
            // accepted, while a view of an unrelated class throws ClassCastException instead of
            // yielding null.
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.tvClearSearchHistory;
            TextView tvClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvClearSearchHistory == null) {
                break missingId;
            }

            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }

            // The rootView cast happens only after every lookup passed, so a wrong root type is
            // reported as ClassCastException and not as a missing id.
            return new ActivitySearchAllBinding((LinearLayout) rootView, llSearchHistory,
                    llSearchResult, rvSearchHistory, searchDefaultEmptyIv, searchEdit,
                    tvClearSearchHistory, tvTitleRight);
        }
        // Example: with every view present except tv_title_right, the first six lookups pass, id
        // is left at R.id.tv_title_right, and the thrown message ends with that id's resource name
        // in package:id/tv_title_right form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
