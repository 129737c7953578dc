/*
 * Gives typed access to the row_group_assistant_keyword layout, a LinearLayout root holding one
 * TextView. inflate builds the tree from R.layout.row_group_assistant_keyword and passes its root
 * to bind, which resolves keyword_tv or throws a NullPointerException naming it.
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

public final class RowGroupAssistantKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keywordTv;

  private RowGroupAssistantKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordTv) {
    this.rootView = rootView;
    this.keywordTv = keywordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupAssistantKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupAssistantKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the row root; a true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.row_group_assistant_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupAssistantKeywordBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure always reports keyword_tv.
    int id;
    missingId: {
      id = R.id.keyword_tv;
      // Looks only among the root's descendants and returns null when the root is not a ViewGroup.
      TextView keywordTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RowGroupAssistantKeywordBinding((LinearLayout) rootView, keywordTv);
    }
    // The id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
