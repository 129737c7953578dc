/*
 * Holds the two child views of the item_deposit_bill_guide layout, an ImageView and a TextView,
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which resolves both
 * views by id and throws NullPointerException naming the first one that is not present.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class ItemDepositBillGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillGuideImage;

  @NonNull
  public final TextView tvBillGuideStep;

  public ItemDepositBillGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBillGuideImage, @NonNull TextView tvBillGuideStep) {
    this.rootView = rootView;
    this.ivBillGuideImage = ivBillGuideImage;
    this.tvBillGuideStep = tvBillGuideStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBillGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBillGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_bill_guide, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBillGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The image view is looked up before the step text, so when both ids are missing the error
      // names iv_bill_guide_image.
      id = R.id.iv_bill_guide_image;
      ImageView ivBillGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBillGuideImage == null) {
        break missingId;
      }

      id = R.id.tv_bill_guide_step;
      TextView tvBillGuideStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBillGuideStep == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast straight to LinearLayout, so any other root
      // type fails with ClassCastException.
      return new ItemDepositBillGuideBinding((LinearLayout) rootView, ivBillGuideImage,
          tvBillGuideStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
