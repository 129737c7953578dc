/*
 * Binds the common_html_description_fragment layout, a LinearLayout root containing one
 * CommonWebView with id common_html_description_cwv. inflate builds the tree and passes its root
 * to bind, which returns the binding or throws naming that id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.webview.CommonWebView;
import com.welvarix.yahu.R;

public final class CommonHtmlDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding only stores this view; nothing here loads content into it.
   */
  @NonNull
  public final CommonWebView htmlWebView;

  public CommonHtmlDescriptionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView htmlWebView) {
    this.rootView = rootView;
    this.htmlWebView = htmlWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_html_description_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHtmlDescriptionFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    // With one required id, the block either reaches the return or is left with id set to
    // common_html_description_cwv.
    missingId: {
      id = R.id.common_html_description_cwv;
      CommonWebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException at this
      // point.
      return new CommonHtmlDescriptionFragmentBinding((LinearLayout) rootView, htmlWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
