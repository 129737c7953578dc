/*
 * Binds the item_verify layout. bind finds a HeadView and a TextView under a root RelativeLayout
 * and keeps all three in a holder that never changes. inflate builds the tree and always ends in
 * bind, so the holder never has a null field. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class ItemVerifyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView verifyIv;

  @NonNull
  public final TextView verifyTv;

  private ItemVerifyBinding(@NonNull RelativeLayout rootView, @NonNull HeadView verifyIv,
      @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.verifyIv = verifyIv;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.item_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the view not found. Passing both checks reaches
    // the return.
    missingId: {
      id = R.id.verify_iv;
      HeadView verifyIv = ViewBindings.findChildViewById(rootView, id);
      if (verifyIv == null) {
        break missingId;
      }

      // Example: if verify_iv is found but verify_tv is not, id is R.id.verify_tv at the break and
      // the message names it.
      id = R.id.verify_tv;
      TextView verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemVerifyBinding((RelativeLayout) rootView, verifyIv, verifyTv);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
