/*
 * Binds the QR-code scanning layout: a LinearLayout root holding a frame container and a
 * QRCodeReaderView from the qrcodereaderview library. bind resolves both IDs in order and builds
 * the binding only if both are found. Otherwise it throws a NullPointerException with the first
 * missing ID; both inflate overloads route through it.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.welvarix.yahu.R;

public final class FragmentScanQrCodeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.fl_container, so the field name does not match the ID.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * The camera-scanning widget. This binding only holds the reference and does not start or stop
   * it.
   */
  @NonNull
  public final QRCodeReaderView scannerView;

  public FragmentScanQrCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull QRCodeReaderView scannerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_qr_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the scanner view is not looked up, and the error names fl_container.
      id = R.id.fl_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      QRCodeReaderView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentScanQrCodeLoginBinding((LinearLayout) rootView, containerLayout,
          scannerView);
    }
    // id still holds the ID whose lookup returned null, which becomes the last part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
