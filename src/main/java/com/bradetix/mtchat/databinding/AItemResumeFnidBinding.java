/*
 * Binds the a_item_resume_fnid layout: a RelativeLayout root containing one required TextView,
 * tvTitleFnidName. inflate inflates without attaching, optionally adds the root to a parent, and
 * passes it to bind. bind either returns the binding with the TextView resolved or throws a
 * NullPointerException naming the missing ID. Unlike the LinearLayout bindings in this package,
 * the root here is cast to a RelativeLayout.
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

import com.bradetix.mtchat.R;

public final class AItemResumeFnidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleFnidName;

  private AItemResumeFnidBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleFnidName) {
    this.rootView = rootView;
    this.tvTitleFnidName = tvTitleFnidName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AItemResumeFnidBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned detached and keeps only the layout params it declares
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AItemResumeFnidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the RelativeLayout root rather than the parent.
    View root = inflater.inflate(R.layout.a_item_resume_fnid, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AItemResumeFnidBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_title_fnid_name;
      TextView tvTitleFnidName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFnidName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different top element throws ClassCastException here.
      return new AItemResumeFnidBinding((RelativeLayout) rootView, tvTitleFnidName);
    }
    // The single lookup means the only ID this can report is tv_title_fnid_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
