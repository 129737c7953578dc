/*
 * Binds the dialog_choose_sub_channel layout: a cancel icon, a RecyclerView and two title texts
 * under a LinearLayout root. inflate builds the views and passes the root to bind. bind resolves
 * each child by ID in order and throws on the first one missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogChooseSubChannelBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCancelIv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTag;

  public DialogChooseSubChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCancelIv, @NonNull RecyclerView rv, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.dialogCancelIv = dialogCancelIv;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSubChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSubChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_sub_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSubChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_cancel_iv;
      ImageView dialogCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelIv == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so the same rv ID used by other layouts does not
      // collide here.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // Only reached with all four views found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogChooseSubChannelBinding((LinearLayout) rootView, dialogCancelIv, rv, tvTitle,
          tvTitleTag);
    }
    // id holds whichever lookup failed first, for example R.id.tv_title when the cancel icon and
    // list exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
