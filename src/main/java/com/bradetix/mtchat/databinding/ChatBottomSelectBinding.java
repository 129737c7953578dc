/*
 * Wraps the chat_bottom_select layout, whose root is a LinearLayout, and exposes four ImageView
 * children as final fields. Both inflate overloads create the view and pass its root to bind, and
 * bind is the only place an instance is built. bind searches for the children one by one and gives
 * up at the first absent id, so a layout lacking any of the four can never yield a binding.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreSelectCollectionIv;

  @NonNull
  public final ImageView moreSelectDeleteIv;

  @NonNull
  public final ImageView moreSelectEmailIv;

  @NonNull
  public final ImageView moreSelectForwardIv;

  private ChatBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreSelectCollectionIv, @NonNull ImageView moreSelectDeleteIv,
      @NonNull ImageView moreSelectEmailIv, @NonNull ImageView moreSelectForwardIv) {
    this.rootView = rootView;
    this.moreSelectCollectionIv = moreSelectCollectionIv;
    this.moreSelectDeleteIv = moreSelectDeleteIv;
    this.moreSelectEmailIv = moreSelectEmailIv;
    this.moreSelectForwardIv = moreSelectForwardIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached and without layout params from any container; the
    // caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build matching layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.chat_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.more_select_collection_iv;
      ImageView moreSelectCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectCollectionIv == null) {
        break missingId;
      }

      id = R.id.more_select_delete_iv;
      ImageView moreSelectDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectDeleteIv == null) {
        break missingId;
      }

      id = R.id.more_select_email_iv;
      ImageView moreSelectEmailIv = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectEmailIv == null) {
        break missingId;
      }

      id = R.id.more_select_forward_iv;
      ImageView moreSelectForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectForwardIv == null) {
        break missingId;
      }

      return new ChatBottomSelectBinding((LinearLayout) rootView, moreSelectCollectionIv,
          moreSelectDeleteIv, moreSelectEmailIv, moreSelectForwardIv);
    }
    // Example: if the collection and delete images exist but more_select_email_iv does not, id
    // holds that third id, the forward image is never searched, and the exception message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
