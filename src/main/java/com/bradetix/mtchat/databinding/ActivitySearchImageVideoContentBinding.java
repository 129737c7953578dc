/*
 * Gives typed access to a layout with a LinearLayout root that holds one required RecyclerView.
 * The root is exposed both through getRoot and through mainContent, which hold the same instance.
 * inflate builds R.layout.activity_search_image_video_content and passes it to bind, which returns
 * the binding or throws when s_image_video_rcy is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivitySearchImageVideoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final RecyclerView sImageVideoRcy;

    private ActivitySearchImageVideoContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainContent, @NonNull RecyclerView sImageVideoRcy) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.sImageVideoRcy = sImageVideoRcy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchImageVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchImageVideoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The root is added by hand afterwards,
        // so bind still receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_search_image_video_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchImageVideoContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by cast, so it needs no null check; the cast itself fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout mainContent = (LinearLayout) rootView;

            id = R.id.s_image_video_rcy;
            RecyclerView sImageVideoRcy = ViewBindings.findChildViewById(rootView, id);
            if (sImageVideoRcy == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, yielding the same reference as
            // mainContent.
            return new ActivitySearchImageVideoContentBinding((LinearLayout) rootView, mainContent,
                    sImageVideoRcy);
        }
        // Example: if the RecyclerView lacks its id in the layout, the lookup returns null, id is
        // R.id.s_image_video_rcy, and the thrown NullPointerException carries that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
