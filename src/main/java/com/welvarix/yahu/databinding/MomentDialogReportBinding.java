/*
 * Holds typed references to the views of the moment_dialog_report layout, whose root is a
 * LinearLayout. That layout holds 18 required children: a submit Button, a close ImageView, an
 * EditText and a title TextView. It also holds five groups named chongfu, eyi, guanggao, other and
 * weigui, each with a LinearLayout and an ImageView, and all but other also have a TextView.
 * Callers either inflate, which builds the view tree and passes it to bind, or call bind on a tree
 * they already have. bind finds every child before it calls the constructor, so an instance exists
 * only when all 18 views were found. Every field is final and set once.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class MomentDialogReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the view it is given, so a root of any other
   * class throws ClassCastException, and it does so only after every child lookup has passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivChongfu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEyi;

  @NonNull
  public final ImageView ivGuanggao;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivWeigui;

  @NonNull
  public final LinearLayout llChongfu;

  @NonNull
  public final LinearLayout llEyi;

  @NonNull
  public final LinearLayout llGuanggao;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWeigui;

  @NonNull
  public final EditText publishInputEt;

  @NonNull
  public final TextView tvChongfu;

  @NonNull
  public final TextView tvEyi;

  @NonNull
  public final TextView tvGuanggao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeigui;

  public MomentDialogReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivChongfu, @NonNull ImageView ivClose, @NonNull ImageView ivEyi,
      @NonNull ImageView ivGuanggao, @NonNull ImageView ivOther, @NonNull ImageView ivWeigui,
      @NonNull LinearLayout llChongfu, @NonNull LinearLayout llEyi, @NonNull LinearLayout llGuanggao,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llWeigui,
      @NonNull EditText publishInputEt, @NonNull TextView tvChongfu, @NonNull TextView tvEyi,
      @NonNull TextView tvGuanggao, @NonNull TextView tvTitle, @NonNull TextView tvWeigui) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivChongfu = ivChongfu;
    this.ivClose = ivClose;
    this.ivEyi = ivEyi;
    this.ivGuanggao = ivGuanggao;
    this.ivOther = ivOther;
    this.ivWeigui = ivWeigui;
    this.llChongfu = llChongfu;
    this.llEyi = llEyi;
    this.llGuanggao = llGuanggao;
    this.llOther = llOther;
    this.llWeigui = llWeigui;
    this.publishInputEt = publishInputEt;
    this.tvChongfu = tvChongfu;
    this.tvEyi = tvEyi;
    this.tvGuanggao = tvGuanggao;
    this.tvTitle = tvTitle;
    this.tvWeigui = tvWeigui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is attached to nothing.
   */
  @NonNull
  public static MomentDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than the
    // parent, while parent still supplies LayoutParams. Attaching is done by hand in the next
    // step.
    View root = inflater.inflate(R.layout.moment_dialog_report, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDialogReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to Button at this assignment, so a view with this ID but of another class throws
      // ClassCastException instead of breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_chongfu;
      ImageView ivChongfu = ViewBindings.findChildViewById(rootView, id);
      if (ivChongfu == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_eyi;
      ImageView ivEyi = ViewBindings.findChildViewById(rootView, id);
      if (ivEyi == null) {
        break missingId;
      }

      id = R.id.iv_guanggao;
      ImageView ivGuanggao = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanggao == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_weigui;
      ImageView ivWeigui = ViewBindings.findChildViewById(rootView, id);
      if (ivWeigui == null) {
        break missingId;
      }

      id = R.id.ll_chongfu;
      LinearLayout llChongfu = ViewBindings.findChildViewById(rootView, id);
      if (llChongfu == null) {
        break missingId;
      }

      id = R.id.ll_eyi;
      LinearLayout llEyi = ViewBindings.findChildViewById(rootView, id);
      if (llEyi == null) {
        break missingId;
      }

      id = R.id.ll_guanggao;
      LinearLayout llGuanggao = ViewBindings.findChildViewById(rootView, id);
      if (llGuanggao == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_weigui;
      LinearLayout llWeigui = ViewBindings.findChildViewById(rootView, id);
      if (llWeigui == null) {
        break missingId;
      }

      id = R.id.publish_input_et;
      EditText publishInputEt = ViewBindings.findChildViewById(rootView, id);
      if (publishInputEt == null) {
        break missingId;
      }

      id = R.id.tv_chongfu;
      TextView tvChongfu = ViewBindings.findChildViewById(rootView, id);
      if (tvChongfu == null) {
        break missingId;
      }

      id = R.id.tv_eyi;
      TextView tvEyi = ViewBindings.findChildViewById(rootView, id);
      if (tvEyi == null) {
        break missingId;
      }

      id = R.id.tv_guanggao;
      TextView tvGuanggao = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanggao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weigui;
      TextView tvWeigui = ViewBindings.findChildViewById(rootView, id);
      if (tvWeigui == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The arguments must stay in the constructor's
      // parameter order: several neighbours share a type, such as the six ImageViews, so a swap
      // would still compile and bind the wrong view.
      return new MomentDialogReportBinding((LinearLayout) rootView, btnSubmit, ivChongfu, ivClose,
          ivEyi, ivGuanggao, ivOther, ivWeigui, llChongfu, llEyi, llGuanggao, llOther, llWeigui,
          publishInputEt, tvChongfu, tvEyi, tvGuanggao, tvTitle, tvWeigui);
    }
    // Example: if tv_title is absent but every view before it is present, id equals R.id.tv_title
    // here, and getResourceName turns it into a package:type/entry name ending in id/tv_title for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
