/*
 * Holds typed references to the views of the fragment_personal_information_sub_set layout, which
 * is rooted at a LinearLayout and includes two ClearableEditText inputs and a commit button.
 * inflate builds the tree and passes it to bind, which resolves seven children by id. If any child
 * is absent, bind throws and names the first one missing. The constructor is reached only after
 * all seven are found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentPersonalInformationSubSetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only at the return, after every
   * lookup, so a wrong root type surfaces only once the child checks have passed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nullable by annotation, yet bind passes none of these as null.
   */
  @Nullable
  public final Button subSetCommitBtn;

  @Nullable
  public final ImageView subSetDateIv;

  @Nullable
  public final ClearableEditText subSetIdInputEt;

  @Nullable
  public final LinearLayout vIdNum;

  @Nullable
  public final ClearableEditText subSetTypeInputEt;

  @Nullable
  public final TextView subSetTypeNameTv;

  @Nullable
  public final TextView setupTopTitleTv;

  /**
   * Parameters arrive in id order rather than field order, and each is stored without checks.
   */
  public FragmentPersonalInformationSubSetBinding(@NonNull LinearLayout rootView,
      @Nullable TextView setupTopTitleTv, @Nullable Button subSetCommitBtn,
      @Nullable ImageView subSetDateIv, @Nullable ClearableEditText subSetIdInputEt,
      @Nullable ClearableEditText subSetTypeInputEt, @Nullable TextView subSetTypeNameTv,
      @Nullable LinearLayout vIdNum) {
    this.rootView = rootView;
    this.subSetCommitBtn = subSetCommitBtn;
    this.subSetDateIv = subSetDateIv;
    this.subSetIdInputEt = subSetIdInputEt;
    this.vIdNum = vIdNum;
    this.subSetTypeInputEt = subSetTypeInputEt;
    this.subSetTypeNameTv = subSetTypeNameTv;
    this.setupTopTitleTv = setupTopTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationSubSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationSubSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets parent shape the root's layout
    // params, while the add is left to the step below.
    View root = inflater.inflate(R.layout.fragment_personal_information_sub_set, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationSubSetBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The first failing lookup breaks out with id still set to it. For example, with
    // sub_set_date_iv absent, the two earlier views are found, id holds sub_set_date_iv, and the
    // last four ids are never checked.
    missingId: {
      id = R.id.setup_top_title_tv;
      TextView setupTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (setupTopTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_set_commit_btn;
      Button subSetCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (subSetCommitBtn == null) {
        break missingId;
      }

      id = R.id.sub_set_date_iv;
      ImageView subSetDateIv = ViewBindings.findChildViewById(rootView, id);
      if (subSetDateIv == null) {
        break missingId;
      }

      id = R.id.sub_set_id_input_et;
      // The generic lookup returns whatever class sits at this id. If that view is not a
      // ClearableEditText, the assignment throws ClassCastException.
      ClearableEditText subSetIdInputEt = ViewBindings.findChildViewById(rootView, id);
      if (subSetIdInputEt == null) {
        break missingId;
      }

      id = R.id.sub_set_type_input_et;
      ClearableEditText subSetTypeInputEt = ViewBindings.findChildViewById(rootView, id);
      if (subSetTypeInputEt == null) {
        break missingId;
      }

      id = R.id.sub_set_type_name_tv;
      TextView subSetTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subSetTypeNameTv == null) {
        break missingId;
      }

      id = R.id.v_id_num;
      LinearLayout vIdNum = ViewBindings.findChildViewById(rootView, id);
      if (vIdNum == null) {
        break missingId;
      }

      // Reached only when all seven views have been found.
      return new FragmentPersonalInformationSubSetBinding((LinearLayout) rootView, setupTopTitleTv,
          subSetCommitBtn, subSetDateIv, subSetIdInputEt, subSetTypeInputEt, subSetTypeNameTv,
          vIdNum);
    }
    // Converts the failed id to its resource name for the message. The thrown NullPointerException
    // also propagates out of both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
