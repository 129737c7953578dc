/*
 * Holds typed references to every view that the fragment_appeal_submit_info layout marks as
 * required: a next button, four ClearableEditText inputs, three FrameLayouts, several TextViews,
 * one SimpleDraweeView, three ImageViews and four plain Views, all under a NestedScrollView root.
 * inflate creates the tree and hands its root to bind. bind looks up each id in alphabetical order
 * and builds the object only when all thirty are found; otherwise it throws, naming the first
 * missing id. Several field names differ from their ids, so the mapping in bind is the reference
 * when changing the layout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public final class FragmentAppealSubmitInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearableEditText etBank;

  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ClearableEditText etPhone;

  /**
   * Bound from id f_fm, not fm_layout; scLayout and zmLayout follow the same pattern, using f_sc
   * and f_zm.
   */
  @NonNull
  public final FrameLayout fmLayout;

  /**
   * Bound from id fm_tt; scTitle and zmTitle come from sc_tt and zm_tt.
   */
  @NonNull
  public final TextView fmTitle;

  @NonNull
  public final FrameLayout scLayout;

  @NonNull
  public final TextView scTitle;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFm;

  @NonNull
  public final TextView tvIdTip;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvInfoTips;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvZm;

  /**
   * Bound from id v_fl and typed SimpleDraweeView, unlike the three ImageView image fields;
   * putting any other class under v_fl makes the generic lookup's implicit cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView flImage;

  /**
   * Bound from id v_fm; scImage and zmImage likewise come from v_sc and v_zm.
   */
  @NonNull
  public final ImageView fmImage;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLineEmail;

  @NonNull
  public final View vLineName;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final ImageView scImage;

  @NonNull
  public final ImageView zmImage;

  @NonNull
  public final FrameLayout zmLayout;

  /**
   * Declared after zmLayout here, but it is the last constructor parameter and the last lookup in
   * bind.
   */
  @NonNull
  public final TextView zmTitle;

  /**
   * The parameter order differs from the field order: the three FrameLayouts come together after
   * etPhone, and zmTitle is last. With this many TextView and View parameters of the same type, a
   * misplaced argument compiles silently, so any change must be mirrored exactly in the call at
   * the end of bind.
   */
  public FragmentAppealSubmitInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull ClearableEditText etBank,
      @NonNull ClearableEditText etEmail, @NonNull ClearableEditText etName,
      @NonNull ClearableEditText etPhone, @NonNull FrameLayout fmLayout,
      @NonNull FrameLayout scLayout, @NonNull FrameLayout zmLayout, @NonNull TextView fmTitle,
      @NonNull TextView scTitle, @NonNull TextView tvBank,
      @NonNull TextView tvEmail, @NonNull TextView tvFm, @NonNull TextView tvIdTip,
      @NonNull TextView tvIdTitle, @NonNull TextView tvInfoTips, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSc,
      @NonNull TextView tvZm, @NonNull SimpleDraweeView flImage, @NonNull ImageView fmImage,
      @NonNull View vLine1, @NonNull View vLineEmail, @NonNull View vLineName,
      @NonNull View vLinePhone, @NonNull ImageView scImage, @NonNull ImageView zmImage,
      @NonNull TextView zmTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBank = etBank;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.fmLayout = fmLayout;
    this.scLayout = scLayout;
    this.zmLayout = zmLayout;
    this.fmTitle = fmTitle;
    this.scTitle = scTitle;
    this.tvBank = tvBank;
    this.tvEmail = tvEmail;
    this.tvFm = tvFm;
    this.tvIdTip = tvIdTip;
    this.tvIdTitle = tvIdTitle;
    this.tvInfoTips = tvInfoTips;
    this.tvInfoTitle = tvInfoTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSc = tvSc;
    this.tvZm = tvZm;
    this.flImage = flImage;
    this.fmImage = fmImage;
    this.vLine1 = vLine1;
    this.vLineEmail = vLineEmail;
    this.vLineName = vLineName;
    this.vLinePhone = vLinePhone;
    this.scImage = scImage;
    this.zmImage = zmImage;
    this.zmTitle = zmTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealSubmitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealSubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_appeal_submit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealSubmitInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirty lookups share one id variable; each failure breaks out of the labeled block with id
    // set to the view just searched for, and nothing after it is looked up.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_bank;
      ClearableEditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearableEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The FrameLayout ids begin with f_, so they sort before fm_tt and sc_tt; this is why the
      // layout fields are checked before the title fields.
      id = R.id.f_fm;
      FrameLayout fmLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmLayout == null) {
        break missingId;
      }

      id = R.id.f_sc;
      FrameLayout scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.f_zm;
      FrameLayout zmLayout = ViewBindings.findChildViewById(rootView, id);
      if (zmLayout == null) {
        break missingId;
      }

      id = R.id.fm_tt;
      TextView fmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.sc_tt;
      TextView scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fm;
      TextView tvFm = ViewBindings.findChildViewById(rootView, id);
      if (tvFm == null) {
        break missingId;
      }

      id = R.id.tv_id_tip;
      TextView tvIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTip == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_tips;
      TextView tvInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_zm;
      TextView tvZm = ViewBindings.findChildViewById(rootView, id);
      if (tvZm == null) {
        break missingId;
      }

      // The implicit cast to SimpleDraweeView happens right here, so a wrong view class under v_fl
      // fails before the null check can run.
      id = R.id.v_fl;
      SimpleDraweeView flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.v_fm;
      ImageView fmImage = ViewBindings.findChildViewById(rootView, id);
      if (fmImage == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_email;
      View vLineEmail = ViewBindings.findChildViewById(rootView, id);
      if (vLineEmail == null) {
        break missingId;
      }

      id = R.id.v_line_name;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      id = R.id.v_line_phone;
      View vLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (vLinePhone == null) {
        break missingId;
      }

      id = R.id.v_sc;
      ImageView scImage = ViewBindings.findChildViewById(rootView, id);
      if (scImage == null) {
        break missingId;
      }

      id = R.id.v_zm;
      ImageView zmImage = ViewBindings.findChildViewById(rootView, id);
      if (zmImage == null) {
        break missingId;
      }

      id = R.id.zm_tt;
      TextView zmTitle = ViewBindings.findChildViewById(rootView, id);
      if (zmTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's grouping, not the field declarations. The cast
      // requires the layout root to be a NestedScrollView.
      return new FragmentAppealSubmitInfoBinding((NestedScrollView) rootView, btnNext, etBank,
          etEmail, etName, etPhone, fmLayout, scLayout, zmLayout, fmTitle, scTitle, tvBank,
          tvEmail, tvFm, tvIdTip, tvIdTitle, tvInfoTips, tvInfoTitle, tvName, tvPhone, tvSc, tvZm,
          flImage, fmImage, vLine1, vLineEmail, vLineName, vLinePhone, scImage, zmImage, zmTitle);
    }
    // For example, a layout lacking tv_bank but containing every id before it ends the message
    // with the tv_bank resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
