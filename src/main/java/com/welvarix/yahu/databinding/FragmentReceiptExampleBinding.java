/*
 * Binds the fragment_receipt_example layout, a NestedScrollView root with two images, an indicator
 * row, a radio group with two buttons and a RecyclerView. inflate builds the tree and calls bind.
 * bind runs seven lookups in a fixed order and returns the holder only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentReceiptExampleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView receptionIv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RadioButton receptionRb;

  @NonNull
  public final RadioButton recordRb;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Held as a RecyclerView, so callers use RecyclerView methods and need an adapter to show
   * content.
   */
  @NonNull
  public final RecyclerView wrongSimpleVp;

  public FragmentReceiptExampleBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView receptionIv, @NonNull ImageView titleIv,
      @NonNull LinearLayout indicatorLayout, @NonNull RadioButton receptionRb,
      @NonNull RadioButton recordRb, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView wrongSimpleVp) {
    this.rootView = rootView;
    this.receptionIv = receptionIv;
    this.titleIv = titleIv;
    this.indicatorLayout = indicatorLayout;
    this.receptionRb = receptionRb;
    this.recordRb = recordRb;
    this.radioGroup = radioGroup;
    this.wrongSimpleVp = wrongSimpleVp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added below only when requested.
    View root = inflater.inflate(R.layout.fragment_receipt_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptExampleBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported. If rb_record and rg are both absent,
    // the break at rb_record leaves id there, so the message names rb_record and never reaches rg.
    missingId: {
      id = R.id.iv_reception;
      ImageView receptionIv = ViewBindings.findChildViewById(rootView, id);
      if (receptionIv == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.rb_reception;
      // Each RadioButton is bound on its own by id, whether or not it sits inside the RadioGroup
      // bound below.
      RadioButton receptionRb = ViewBindings.findChildViewById(rootView, id);
      if (receptionRb == null) {
        break missingId;
      }

      id = R.id.rb_record;
      RadioButton recordRb = ViewBindings.findChildViewById(rootView, id);
      if (recordRb == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.vp_wrong_simple;
      RecyclerView wrongSimpleVp = ViewBindings.findChildViewById(rootView, id);
      if (wrongSimpleVp == null) {
        break missingId;
      }

      // All seven children are non-null by this point, and the cast requires the root to be a
      // NestedScrollView.
      return new FragmentReceiptExampleBinding((NestedScrollView) rootView, receptionIv, titleIv,
          indicatorLayout, receptionRb, recordRb, radioGroup, wrongSimpleVp);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
