/*
 * Binds the fragment_personal_head_image layout: a ConstraintLayout root with two plain divider
 * views, two TextViews, a RecyclerView and a Fresco SimpleDraweeView. inflate creates the layout
 * and delegates to bind, which resolves the six children by ID in a fixed order and builds the
 * binding, or throws NullPointerException naming the first ID it could not find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.yahu.R;

public final class FragmentPersonalHeadImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final TextView headChooseFromAlbumTv;

  @NonNull
  public final RecyclerView headChooseRv;

  /**
   * Fresco's image view; the binding only exposes it, and loading an image into it is up to the
   * code using the binding.
   */
  @NonNull
  public final SimpleDraweeView headSelectedSdv;

  @NonNull
  public final TextView headSetupTv;

  public FragmentPersonalHeadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull View dividerView1,
      @NonNull TextView headChooseFromAlbumTv, @NonNull RecyclerView headChooseRv,
      @NonNull SimpleDraweeView headSelectedSdv, @NonNull TextView headSetupTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.headChooseFromAlbumTv = headChooseFromAlbumTv;
    this.headChooseRv = headChooseRv;
    this.headSelectedSdv = headSelectedSdv;
    this.headSetupTv = headSetupTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation; the root is added to it afterward only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalHeadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both divider lookups accept any View subclass, so only their presence is checked.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.head_choose_from_album_tv;
      TextView headChooseFromAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (headChooseFromAlbumTv == null) {
        break missingId;
      }

      id = R.id.head_choose_rv;
      RecyclerView headChooseRv = ViewBindings.findChildViewById(rootView, id);
      if (headChooseRv == null) {
        break missingId;
      }

      id = R.id.head_selected_sdv;
      // The found view is cast to SimpleDraweeView on assignment, so another view class under this
      // ID throws ClassCastException instead of the missing-ID error.
      SimpleDraweeView headSelectedSdv = ViewBindings.findChildViewById(rootView, id);
      if (headSelectedSdv == null) {
        break missingId;
      }

      id = R.id.head_setup_tv;
      TextView headSetupTv = ViewBindings.findChildViewById(rootView, id);
      if (headSetupTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout for
      // the cast to pass.
      return new FragmentPersonalHeadImageBinding((ConstraintLayout) rootView, dividerView,
          dividerView1, headChooseFromAlbumTv, headChooseRv, headSelectedSdv, headSetupTv);
    }
    // Example: if head_choose_rv is absent, the three earlier lookups succeed, id stays
    // R.id.head_choose_rv, and head_selected_sdv and head_setup_tv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
