/*
 * Binds the item_headview_creategroup_chat layout, whose root is itself a TextView; the binding
 * exposes that single view twice, as getRoot and as tvSelectGroup. Both inflate overloads end in
 * bind, which performs no child lookup.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradetix.mtchat.R;

public final class ItemHeadviewCreategroupChatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, since bind passes one cast view for both.
   */
  @NonNull
  public final TextView tvSelectGroup;

  private ItemHeadviewCreategroupChatBinding(@NonNull TextView rootView,
      @NonNull TextView tvSelectGroup) {
    this.rootView = rootView;
    this.tvSelectGroup = tvSelectGroup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadviewCreategroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadviewCreategroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_headview_creategroup_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadviewCreategroupChatBinding bind(@NonNull View rootView) {
    // A null view throws here with the message rootView; a root that is not a TextView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSelectGroup = (TextView) rootView;

    return new ItemHeadviewCreategroupChatBinding((TextView) rootView, tvSelectGroup);
  }
}
