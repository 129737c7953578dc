/*
 * Gives typed access to a checkbox, a MessageAvatar and a name text view in the
 * item_recently_contacts layout, under a RelativeLayout root rather than a LinearLayout. The
 * inflate overloads build the tree and pass it to bind, which looks up cb_instant,
 * iv_recently_contacts_head and tv_recently_contacts_name in that order. The first absent one ends
 * the lookup with an exception naming it, so a returned binding holds all three views.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MessageAvatar;
import com.bradetix.mtchat.R;

public final class ItemRecentlyContactsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot(). This is the view callers add to a
   * container, not any of the three children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbInstant;

  @NonNull
  public final MessageAvatar ivRecentlyContactsHead;

  @NonNull
  public final TextView tvRecentlyContactsName;

  private ItemRecentlyContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbInstant, @NonNull MessageAvatar ivRecentlyContactsHead,
      @NonNull TextView tvRecentlyContactsName) {
    this.rootView = rootView;
    this.cbInstant = cbInstant;
    this.ivRecentlyContactsHead = ivRecentlyContactsHead;
    this.tvRecentlyContactsName = tvRecentlyContactsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false. addView below runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recently_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.cb_instant;
      CheckBox cbInstant = ViewBindings.findChildViewById(rootView, id);
      if (cbInstant == null) {
        break missingId;
      }

      id = R.id.iv_recently_contacts_head;
      MessageAvatar ivRecentlyContactsHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyContactsHead == null) {
        break missingId;
      }

      id = R.id.tv_recently_contacts_name;
      TextView tvRecentlyContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyContactsName == null) {
        break missingId;
      }

      // The cast fixes the root type to RelativeLayout; a LinearLayout or any other root passed to
      // bind throws ClassCastException.
      return new ItemRecentlyContactsBinding((RelativeLayout) rootView, cbInstant,
          ivRecentlyContactsHead, tvRecentlyContactsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
