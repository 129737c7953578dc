/*
 * Binds the actionbar_tag_second layout: a LinearLayout root with two text views and two plain
 * views, tag1 and tag2. inflate builds the views, and bind resolves all four by id, in order,
 * before it constructs the binding. The first id that is missing aborts bind with a
 * NullPointerException naming that id. The binding only holds references; the fields are final and
 * are not reassigned after construction.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActionbarTagSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionEachTv;

  @NonNull
  public final TextView attentionSingleTv;

  /**
   * This field is typed as plain View, so a view of any class with the id tag1 is accepted and no
   * widget cast can fail on this lookup.
   */
  @NonNull
  public final View tag1;

  @NonNull
  public final View tag2;

  private ActionbarTagSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionEachTv, @NonNull TextView attentionSingleTv, @NonNull View tag1,
      @NonNull View tag2) {
    this.rootView = rootView;
    this.attentionEachTv = attentionEachTv;
    this.attentionSingleTv = attentionSingleTv;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarTagSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarTagSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view stays the layout root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.actionbar_tag_second, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarTagSecondBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.attention_each_tv;
      TextView attentionEachTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionEachTv == null) {
        break missingId;
      }

      id = R.id.attention_single_tv;
      TextView attentionSingleTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionSingleTv == null) {
        break missingId;
      }

      id = R.id.tag1;
      View tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      View tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // This line is reached only when all four lookups have found views. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActionbarTagSecondBinding((LinearLayout) rootView, attentionEachTv,
          attentionSingleTv, tag1, tag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if both tag1 and tag2 are absent, the
    // message names tag1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
