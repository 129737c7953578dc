/*
 * Wraps dialog_network_error, whose root is a CardView holding close and retry Buttons and two
 * TextViews for an error domain and an error message. The inflate overloads inflate the layout and
 * pass the root to bind, which looks up the four ids in order below the root. The object only
 * stores the found views; it sets no text or listeners.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class DialogNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvErrorDomain;

  @NonNull
  public final TextView tvErrorMessage;

  private DialogNetworkErrorBinding(@NonNull CardView rootView, @NonNull Button btnClose,
      @NonNull Button btnRetry, @NonNull TextView tvErrorDomain,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.tvErrorDomain = tvErrorDomain;
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * Returning CardView rather than View lets callers use card methods on the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup breaks out with id set to the missing view's id, which the throw below
      // reports.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_error_domain;
      TextView tvErrorDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDomain == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, else ClassCastException.
      return new DialogNetworkErrorBinding((CardView) rootView, btnClose, btnRetry, tvErrorDomain,
          tvErrorMessage);
    }
    // Example: if tv_error_domain is absent, both buttons were found and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
