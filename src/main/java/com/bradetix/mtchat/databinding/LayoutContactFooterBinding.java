/*
 * Binds the layout_contact_footer layout, a LinearLayout root holding one required TextView,
 * tvFriendCount; inflate creates the tree and bind checks that single id before building the
 * binding.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LayoutContactFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriendCount;

  private LayoutContactFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriendCount) {
    this.rootView = rootView;
    this.tvFriendCount = tvFriendCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the footer root is returned; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_contact_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactFooterBinding bind(@NonNull View rootView) {
    // With only one view to find, bind skips the labeled block and throws straight from the null
    // check, naming the id by its resource name.
    int id = R.id.tvFriendCount;
    TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
    if (tvFriendCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutContactFooterBinding((LinearLayout) rootView, tvFriendCount);
  }
}
