/*
 * Binds the common_fail_frg layout: a ConstraintLayout root holding a tips text view, a button and
 * a title text view. bind looks up those three ids in order and builds the binding, or throws with
 * the name of the first id not found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class CommonFailFrgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView failTipsTv;

  /**
   * Looked up under success_finish_btn, so the id and the field name differ.
   */
  @NonNull
  public final Button finishBtn;

  @NonNull
  public final TextView topTitleTv;

  public CommonFailFrgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failTipsTv,
      @NonNull Button finishBtn, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.failTipsTv = failTipsTv;
    this.finishBtn = finishBtn;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFailFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFailFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; only the flag decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.common_fail_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFailFrgBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.fail_tips_tv;
      TextView failTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (failTipsTv == null) {
        break missingId;
      }

      // The button and title ids begin with success_, while the tips id begins with fail_. A
      // missing button is reported as success_finish_btn, which is the name to search for in the
      // layout.
      id = R.id.success_finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      // This is the last lookup, so a message naming success_top_title_tv means the tips view and
      // the button were both found.
      id = R.id.success_top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      return new CommonFailFrgBinding((ConstraintLayout) rootView, failTipsTv, finishBtn,
          topTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
