/*
 * Binds the moment_hotspot_comment_edit_control layout, a LinearLayout root with three
 * ImageButtons and a MomentWithEmojiTextView, into final typed fields. inflate builds the tree and
 * hands it to bind. bind finds the buttons and the text view by ID, fills llEdit from the root
 * itself, and then calls the constructor. The first child it cannot find ends the call with a
 * NullPointerException naming that ID.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.module.moment.view.MomentWithEmojiTextView;
import com.welvarix.yahu.R;

public final class MomentHotspotCommentEditControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final ImageButton ibShare;

  /**
   * Holds the same object as rootView, because bind fills it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final MomentWithEmojiTextView publishInputEt;

  public MomentHotspotCommentEditControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibComment, @NonNull ImageButton ibLike, @NonNull ImageButton ibShare,
      @NonNull LinearLayout llEdit, @NonNull MomentWithEmojiTextView publishInputEt) {
    this.rootView = rootView;
    this.ibComment = ibComment;
    this.ibLike = ibLike;
    this.ibShare = ibShare;
    this.llEdit = llEdit;
    this.publishInputEt = publishInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotspotCommentEditControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotspotCommentEditControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. The parent, if any, only supplies LayoutParams
    // unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.moment_hotspot_comment_edit_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotspotCommentEditControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ib_comment;
      ImageButton ibComment = ViewBindings.findChildViewById(rootView, id);
      if (ibComment == null) {
        break missingId;
      }

      id = R.id.ib_like;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      // No ID lookup is done here, because findChildViewById only searches below the view it is
      // given. If the root is not a LinearLayout, this cast throws ClassCastException after the
      // three button lookups have already passed.
      LinearLayout llEdit = (LinearLayout) rootView;

      id = R.id.publish_input_et;
      // The result is cast to MomentWithEmojiTextView at this assignment, so a view of another
      // class at this ID throws ClassCastException instead of breaking out. In
      // MomentDialogReportBinding the same field name is an EditText.
      MomentWithEmojiTextView publishInputEt = ViewBindings.findChildViewById(rootView, id);
      if (publishInputEt == null) {
        break missingId;
      }

      return new MomentHotspotCommentEditControlBinding((LinearLayout) rootView, ibComment, ibLike,
          ibShare, llEdit, publishInputEt);
    }
    // Example: if ib_share is absent, the two lookups before it pass, id still holds
    // R.id.ib_share, and the thrown message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
