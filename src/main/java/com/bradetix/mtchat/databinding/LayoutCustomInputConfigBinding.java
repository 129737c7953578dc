/*
 * Binds the layout_custom_input_config layout to typed references: a confirm button and a domain
 * text field under a LinearLayoutCompat root. Both inflate methods end in bind, and bind can also
 * be given a view that was inflated elsewhere. bind looks up each child by ID and builds the
 * holder only when every lookup succeeds.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class LayoutCustomInputConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etDomain;

  private LayoutCustomInputConfigBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatButton btnConfirm, @NonNull final AppCompatEditText etDomain) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDomain = etDomain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputConfigBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with false creates the root detached, without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInputConfigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. When attaching is asked for, it is done on the next
    // line, and parent must then be non-null.
    final View root = inflater.inflate(R.layout.layout_custom_input_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInputConfigBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in field order. A null result breaks out of the labeled block with id still
    // holding the ID that failed, so the message names the first missing view.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etDomain;
      AppCompatEditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new LayoutCustomInputConfigBinding((LinearLayoutCompat) rootView, btnConfirm,
          etDomain);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
