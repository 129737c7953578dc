/*
 * Binds a layout whose LinearLayout root holds one ClearEditText search field; inflate builds it,
 * and bind finds the field by id or throws with that id's resource name.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.ClearEditText;
import com.bradetix.mtchat.R;

public final class HeadForGoupFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found by searching the root's children, so a search_edit id placed on the root itself would
   * not match.
   */
  public final ClearEditText searchEdit;

  private HeadForGoupFragmentBinding(LinearLayout rootView, ClearEditText searchEdit) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeadForGoupFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadForGoupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.head_for_goup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadForGoupFragmentBinding bind(View rootView) {
    // Looks up the required child; if it is missing, reports that view's id.
    int id;
    missingId: {
      id = R.id.search_edit;
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeadForGoupFragmentBinding((LinearLayout) rootView, searchEdit);
    }
    // Reached only when search_edit is not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
