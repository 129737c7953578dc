/*
 * Binds the real_name_verfy_fragment layout to typed fields: a NestedScrollView root, two
 * ClearableEditText inputs, a submit button and five text views. inflate builds the view tree from
 * the layout and passes it to bind. bind looks up each child by id, stops at the first one it
 * cannot find, and throws with that id's resource name. Callers either inflate or hand an
 * already-inflated root to bind, then reach the views through the final fields or getRoot, which
 * returns the object held in rootView.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/**
 * Holds one reference per view, set once in the constructor, so a binding stays tied to the view
 * tree it was built from.
 */
public final class RealNameVerfyFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearableEditText etIdNum;

  @NonNull
  public final ClearableEditText etRealName;

  @NonNull
  public final TextView realNameCertificationTv1;

  @NonNull
  public final TextView realNameCertificationTv2;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Stores the views exactly as given; bind is the path that checks each one was found before
   * calling this.
   */
  public RealNameVerfyFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ClearableEditText etIdNum,
      @NonNull ClearableEditText etRealName, @NonNull TextView realNameCertificationTv1,
      @NonNull TextView realNameCertificationTv2, @NonNull TextView tvErrorTips,
      @NonNull TextView tvIdTitle, @NonNull TextView tvNameTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdNum = etIdNum;
    this.etRealName = etRealName;
    this.realNameCertificationTv1 = realNameCertificationTv1;
    this.realNameCertificationTv2 = realNameCertificationTv2;
    this.tvErrorTips = tvErrorTips;
    this.tvIdTitle = tvIdTitle;
    this.tvNameTitle = tvNameTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameVerfyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root belongs to no hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameVerfyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach forced to false, so it only shapes the root's
    // layout parameters; any attaching is done by hand below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.real_name_verfy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameVerfyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // lookups run in field order and the first missing view ends the search.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      ClearableEditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      ClearableEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.real_name_certification_tv1;
      TextView realNameCertificationTv1 = ViewBindings.findChildViewById(rootView, id);
      if (realNameCertificationTv1 == null) {
        break missingId;
      }

      id = R.id.real_name_certification_tv2;
      TextView realNameCertificationTv2 = ViewBindings.findChildViewById(rootView, id);
      if (realNameCertificationTv2 == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a NestedScrollView.
      return new RealNameVerfyFragmentBinding((NestedScrollView) rootView, btnSubmit, etIdNum,
          etRealName, realNameCertificationTv1, realNameCertificationTv2, tvErrorTips, tvIdTitle,
          tvNameTitle);
    }
    // Reached only by a break, and getResourceName turns the failing int into its full resource
    // name; if only et_real_name is absent, the first two lookups pass and the message names
    // et_real_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
