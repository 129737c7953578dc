/*
 * Builds a typed holder for the views of the view_welfare_center_deluxe_sign layout. inflate
 * creates the view tree from that resource and always passes it to bind, which looks up each
 * required child by id and hands the views to the constructor. Every lookup must succeed: the
 * first missing id ends the search and is reported by its resource name in a NullPointerException.
 * The finished object only keeps references to the views, and getRoot returns the top
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.WelfareCenterTwoColumnTextView;
import com.welvarix.yahu.R;

public final class ViewWelfareCenterDeluxeSignBinding implements ViewBinding {
  
  public final ConstraintLayout root;
  
  public final Button btnClaim;
  
  public final ConstraintLayout clHeader;
  
  public final ConstraintLayout clReward;
  
  public final Guideline guideline;
  
  public final ImageView ivCalendarIcon;
  
  public final ImageView ivDeluxeTagsIcon;
  
  public final ImageView ivHeader;
  
  public final LinearLayout llContent;
  
  public final WelfareCenterTwoColumnTextView tvCouponType;
  
  /**
   * Although its name starts like the text views, this child is bound as an ImageView, so the
   * layout must declare an ImageView or a subclass under that id.
   */
  public final ImageView tvExpandCollapse;
  
  public final TextView tvLockText;
  
  public final TextView tvLuxuryCheckIn;
  
  public final TextView tvPercentage;
  
  public ViewWelfareCenterDeluxeSignBinding(ConstraintLayout root, Button btnClaim,
      ConstraintLayout clHeader, ConstraintLayout clReward, Guideline guideline,
      ImageView ivCalendarIcon, ImageView ivDeluxeTagsIcon, ImageView ivHeader,
      LinearLayout llContent, WelfareCenterTwoColumnTextView tvCouponType, ImageView tvExpandCollapse,
      TextView tvLockText, TextView tvLuxuryCheckIn, TextView tvPercentage) {
    this.root = root;
    this.btnClaim = btnClaim;
    this.clHeader = clHeader;
    this.clReward = clReward;
    this.guideline = guideline;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivDeluxeTagsIcon = ivDeluxeTagsIcon;
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.tvCouponType = tvCouponType;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvLockText = tvLockText;
    this.tvLuxuryCheckIn = tvLuxuryCheckIn;
    this.tvPercentage = tvPercentage;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
  
  @NonNull
  public static ViewWelfareCenterDeluxeSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ViewWelfareCenterDeluxeSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view equal
    // to the layout's own root, which bind then casts. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_welfare_center_deluxe_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ViewWelfareCenterDeluxeSignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the labeled block, id still holds the view that was missing.
    missingId: {
      id = R.id.btn_claim;
      Button btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_calendar_icon;
      ImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.iv_deluxe_tags_icon;
      ImageView ivDeluxeTagsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeluxeTagsIcon == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      WelfareCenterTwoColumnTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      ImageView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_lock_text;
      TextView tvLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockText == null) {
        break missingId;
      }

      id = R.id.tv_luxury_check_in;
      TextView tvLuxuryCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException if the
      // layout's top view is of another type.
      return new ViewWelfareCenterDeluxeSignBinding((ConstraintLayout) rootView, btnClaim,
          clHeader, clReward, guideline, ivCalendarIcon, ivDeluxeTagsIcon, ivHeader, llContent,
          tvCouponType, tvExpandCollapse, tvLockText, tvLuxuryCheckIn, tvPercentage);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message, and throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
