/*
 * Wraps the fragment_about_ae layout, which needs no child lookups: the holder keeps only its
 * NestedScrollView root. inflate builds the view and passes it to bind, which checks for null and
 * casts.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welvarix.yahu.R;

@SuppressWarnings("all")
public final class FragmentAboutAeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentAboutAeBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_about_ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAeBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only null guard. It reports the parameter
    // name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new FragmentAboutAeBinding((NestedScrollView) rootView);
  }
}
