/*
 * Wraps the open_browser layout, a LinearLayout root holding a TextView and a RecyclerView, behind
 * typed final fields. Inflation always flows into bind, and bind returns an instance only when
 * both children are present. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class OpenBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browserProvideTv;

  @NonNull
  public final RecyclerView browserRy;

  @NonNull
  public static OpenBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false. Attaching happens
    // by hand afterwards, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.open_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBrowserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // browser_provide_tv is checked before browser_ry. When both are missing, the reported name
      // is browser_provide_tv.
      id = R.id.browser_provide_tv;
      TextView browserProvideTv = ViewBindings.findChildViewById(rootView, id);
      if (browserProvideTv == null) {
        break missingId;
      }

      id = R.id.browser_ry;
      RecyclerView browserRy = ViewBindings.findChildViewById(rootView, id);
      if (browserRy == null) {
        break missingId;
      }

      // Both children were found at this point. The root must also be a LinearLayout, or the cast
      // fails.
      return new OpenBrowserBinding((LinearLayout) rootView, browserProvideTv, browserRy);
    }
    // id keeps the value from the failed step, which is how the message identifies the view after
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OpenBrowserBinding(@NonNull LinearLayout rootView, @NonNull TextView browserProvideTv,
      @NonNull RecyclerView browserRy) {
    this.rootView = rootView;
    this.browserProvideTv = browserProvideTv;
    this.browserRy = browserRy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
