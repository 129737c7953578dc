/*
 * Wraps the views of the dialog_bonus_transfer_plat_select layout in one object, so callers reach
 * the close icon, the list, the text and the top bar as typed fields instead of repeating lookups.
 * Both inflate overloads end in bind. bind resolves each required child by ID and builds the
 * instance only when all four are found; otherwise it throws.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogBonusTransferPlatSelectBinding implements ViewBinding {
  /**
   * The same View that was handed to bind, cast to ConstraintLayout; getRoot returns this exact
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView platRv;

  @NonNull
  public final TextView slotContainsTv;

  @NonNull
  public final RelativeLayout topRl;

  public DialogBonusTransferPlatSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView platRv, @NonNull TextView slotContainsTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.platRv = platRv;
    this.slotContainsTv = slotContainsTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusTransferPlatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusTransferPlatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below; parent is
    // still passed so the root can take layout params from it. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bonus_transfer_plat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusTransferPlatSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.plat_rv;
      RecyclerView platRv = ViewBindings.findChildViewById(rootView, id);
      if (platRv == null) {
        break missingId;
      }

      id = R.id.slot_contains_tv;
      TextView slotContainsTv = ViewBindings.findChildViewById(rootView, id);
      if (slotContainsTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogBonusTransferPlatSelectBinding((ConstraintLayout) rootView, closeIv, platRv,
          slotContainsTv, topRl);
    }
    // Example: if close_iv is found but plat_rv is not, id still holds R.id.plat_rv here, so its
    // full resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
