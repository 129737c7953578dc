/*
 * Wraps the item_chat_long_click_new layout, whose LinearLayout root holds a single RecyclerView
 * reached as itemRv; both inflate methods end in bind, which throws when item_rv is absent.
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

public final class ItemChatLongClickNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRv;

  private ItemChatLongClickNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRv) {
    this.rootView = rootView;
    this.itemRv = itemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLongClickNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLongClickNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because inflating with attach set would return the parent, not this root;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_long_click_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a missing-view error here can only name item_rv.
   */
  @NonNull
  public static ItemChatLongClickNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemChatLongClickNewBinding((LinearLayout) rootView, itemRv);
    }
    // Maps the id to its resource name so the message names item_rv instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
