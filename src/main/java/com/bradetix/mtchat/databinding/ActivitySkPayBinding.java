/*
 * Binds the activity_sk_pay layout, a LinearLayout root holding one RecyclerView that bind finds
 * by id. inflate builds the tree and goes through bind, and getRoot returns the root.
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

public final class ActivitySkPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView skPayRcy;

  private ActivitySkPayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView skPayRcy) {
    this.rootView = rootView;
    this.skPayRcy = skPayRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sk_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkPayBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is a plain if rather than a labeled block. A missing
    // sk_pay_rcy throws a NullPointerException with that id's resource name.
    int id = R.id.sk_pay_rcy;
    RecyclerView skPayRcy = ViewBindings.findChildViewById(rootView, id);
    if (skPayRcy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
    return new ActivitySkPayBinding((LinearLayout) rootView, skPayRcy);
  }
}
