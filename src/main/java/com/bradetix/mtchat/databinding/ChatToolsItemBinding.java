/*
 * Binds the chat_tools_item layout, a LinearLayout root holding an image view and a text view, to
 * typed fields. Both inflate methods funnel into bind, which finds the two children by id and
 * throws, naming the first id it could not find, when either is absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ChatToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItem;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvItem;

  private ChatToolsItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivItem,
      @NonNull LinearLayout rootItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.rootItem = rootItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItem;
      AppCompatImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // rootItem is the root view itself, not a child, so it gets no lookup or null check and is
      // the same object that getRoot returns; findChildViewById searches only below the root and
      // would not match the root's own id anyway.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once, earlier, for rootItem, so a root that
      // is not a LinearLayout fails with a ClassCastException.
      return new ChatToolsItemBinding((LinearLayout) rootView, ivItem, rootItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
