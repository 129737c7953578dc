/*
 * Binds activity_chat_overview: a DragFrameLayout root holding a ViewPager and two image views,
 * image_collect_ib and image_download_ib. The inflate overloads create the tree, and bind resolves
 * the three ids in order. The first absent id ends bind with a NullPointerException that carries
 * its resource name. The binding exists only when all three views were found, and its fields are
 * never reassigned.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sk.weichat.view.DragFrameLayout;
import com.bradetix.mtchat.R;

public final class ActivityChatOverviewBinding implements ViewBinding {
  @NonNull
  private final DragFrameLayout rootView;

  @NonNull
  public final ViewPager chatOverviewVp;

  @NonNull
  public final ImageView imageCollectIb;

  @NonNull
  public final ImageView imageDownloadIb;

  private ActivityChatOverviewBinding(@NonNull DragFrameLayout rootView,
      @NonNull ViewPager chatOverviewVp, @NonNull ImageView imageCollectIb,
      @NonNull ImageView imageDownloadIb) {
    this.rootView = rootView;
    this.chatOverviewVp = chatOverviewVp;
    this.imageCollectIb = imageCollectIb;
    this.imageDownloadIb = imageDownloadIb;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the DragFrameLayout root; a parent passed in only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat_overview, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOverviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.chat_overview_vp;
      // If a view with this id exists but is not a ViewPager, this assignment throws
      // ClassCastException instead of reaching the null check.
      ViewPager chatOverviewVp = ViewBindings.findChildViewById(rootView, id);
      if (chatOverviewVp == null) {
        break missingId;
      }

      id = R.id.image_collect_ib;
      ImageView imageCollectIb = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectIb == null) {
        break missingId;
      }

      id = R.id.image_download_ib;
      ImageView imageDownloadIb = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadIb == null) {
        break missingId;
      }

      // The root is cast to DragFrameLayout only after all lookups succeed, so a root of another
      // type fails here.
      return new ActivityChatOverviewBinding((DragFrameLayout) rootView, chatOverviewVp,
          imageCollectIb, imageDownloadIb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if image_collect_ib is absent, image_download_ib is never looked up and the
    // message names image_collect_ib.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
