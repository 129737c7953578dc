/*
 * Binds the fragment_exclusive_service_code_dialog layout to typed final fields: a
 * ConstraintLayout root holding an ImageButton, an ImageView and two TextViews. inflate creates
 * the tree and hands it to bind. bind checks the four children by ID in order and throws a
 * NullPointerException naming the first missing one, so it never returns a partly filled binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentExclusiveServiceCodeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final TextView tipTv;

  public FragmentExclusiveServiceCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIb, @NonNull ImageView qrCodeIv, @NonNull TextView scanTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.qrCodeIv = qrCodeIv;
    this.scanTv = scanTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveServiceCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveServiceCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exclusive_service_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusiveServiceCodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // close_ib is present and qr_code_iv is absent, the message names qr_code_iv and scan_tv and
    // tip_tv are not searched.
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root class fails this cast.
      return new FragmentExclusiveServiceCodeDialogBinding((ConstraintLayout) rootView, closeIb,
          qrCodeIv, scanTv, tipTv);
    }
    // The resource name spells out the package, type and entry for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
