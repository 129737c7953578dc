/*
 * Binds the confirmation step that follows a QR-code scan. It holds a cancel control and a done
 * button under a LinearLayout root. bind finds both by ID, in order, before building the binding.
 * A missing view ends in a NullPointerException naming its ID; both inflate overloads call bind.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentScanQrCodeLoginDoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, even though its ID is btn_cancel, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final Button doneButton;

  public FragmentScanQrCodeLoginDoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull Button doneButton) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeLoginDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeLoginDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_qr_code_login_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeLoginDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names btn_cancel.
      id = R.id.btn_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's outer element is not a
      // LinearLayout.
      return new FragmentScanQrCodeLoginDoneBinding((LinearLayout) rootView, cancelText,
          doneButton);
    }
    // Builds the message from the ID left in id when the block was exited, such as the full
    // resource name of btn_done if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
