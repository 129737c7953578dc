/*
 * Holds the root LinearLayout of the item_sk_pay_unkonw layout and its one required TextView.
 * inflate builds the tree and hands it to bind, which throws at once if that view is absent.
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

public final class ItemSkPayUnkonwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatContentTv;

  /**
   * Private, so a holder exists only after bind has found chat_content_tv.
   */
  private ItemSkPayUnkonwBinding(@NonNull LinearLayout rootView, @NonNull TextView chatContentTv) {
    this.rootView = rootView;
    this.chatContentTv = chatContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkPayUnkonwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkPayUnkonwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned, and then attaches it by hand
    // when asked.
    View root = inflater.inflate(R.layout.item_sk_pay_unkonw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkPayUnkonwBinding bind(@NonNull View rootView) {
    // With only one required view, the null check is written inline rather than with a labeled
    // block and a shared id variable.
    TextView chatContentTv = ViewBindings.findChildViewById(rootView, R.id.chat_content_tv);
    if (chatContentTv == null) {
      // Resolves the id to its resource name so the exception says which view is missing.
      String missingId =
          rootView.getResources().getResourceName(R.id.chat_content_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Succeeds only if the layout's root is a LinearLayout, because of this cast.
    return new ItemSkPayUnkonwBinding((LinearLayout) rootView, chatContentTv);
  }
}
