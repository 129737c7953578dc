/*
 * Binds the fragment_phone_email_modify_entrance layout, a LinearLayout holding a confirm button
 * and three text views. inflate creates the tree and calls bind, which resolves all four children
 * by id in turn. bind then either builds the object or throws, naming the first id it could not
 * find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentPhoneEmailModifyEntranceBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given view to LinearLayout only when it builds the
   * result.
   */
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final Button confirmBtn;

  @Nullable
  public final TextView typeNumberTv;

  @Nullable
  public final TextView typeTipTv;

  @Nullable
  public final TextView typeTitleTv;

  public FragmentPhoneEmailModifyEntranceBinding(@NonNull LinearLayout rootView,
      @Nullable Button confirmBtn, @Nullable TextView typeNumberTv, @Nullable TextView typeTipTv,
      @Nullable TextView typeTitleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.typeNumberTv = typeNumberTv;
    this.typeTipTv = typeTipTv;
    this.typeTitleTv = typeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static FragmentPhoneEmailModifyEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneEmailModifyEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_email_modify_entrance, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneEmailModifyEntranceBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order confirm_btn, type_number_tv, type_tip_tv, type_title_tv. If
    // type_tip_tv is absent, the message names it and type_title_tv is never checked.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.type_number_tv;
      TextView typeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNumberTv == null) {
        break missingId;
      }

      id = R.id.type_tip_tv;
      TextView typeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTipTv == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view.
      return new FragmentPhoneEmailModifyEntranceBinding((LinearLayout) rootView, confirmBtn,
          typeNumberTv, typeTipTv, typeTitleTv);
    }
    // Maps the int id back to its name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
