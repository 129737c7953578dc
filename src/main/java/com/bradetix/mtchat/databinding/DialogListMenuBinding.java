/*
 * Wraps dialog_list_menu, a LinearLayout root holding one MyListView; the inflate overloads
 * inflate the layout and hand its root to bind, which finds that view or throws.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MyListView;
import com.bradetix.mtchat.R;

public final class DialogListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView dialogMenuLv;

  private DialogListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView dialogMenuLv) {
    this.rootView = rootView;
    this.dialogMenuLv = dialogMenuLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup the labeled block just lets the failure path reach the throw with id
      // set to R.id.dialog_menu_lv.
      id = R.id.dialog_menu_lv;
      MyListView dialogMenuLv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuLv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogListMenuBinding((LinearLayout) rootView, dialogMenuLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
