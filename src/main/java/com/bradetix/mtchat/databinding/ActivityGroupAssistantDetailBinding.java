/*
 * Gives typed access to the group assistant detail layout: its root LinearLayout plus three
 * Buttons, two image views, two inner LinearLayouts, a ListView and four TextViews. inflate builds
 * the tree from R.layout.activity_group_assistant_detail and passes the root to bind. bind checks
 * each required ID in a fixed order and either builds the binding or throws, naming the first ID
 * it could not find. Nothing here changes after construction.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/**
 * Only bind creates instances, so a caller either receives a binding with every view present or
 * gets an exception.
 */
public final class ActivityGroupAssistantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  /**
   * Bound as HeadView while iv2 is a plain ImageView, so the layout must give each of these IDs
   * the matching class.
   */
  @NonNull
  public final HeadView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Does no validation; it relies on bind having checked all twelve child references for null.
   */
  private ActivityGroupAssistantDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull HeadView iv1, @NonNull ImageView iv2,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull ListView lv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.lv = lv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only shapes layout parameters; the explicit
    // addView below attaches it, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_group_assistant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a failing bind leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAssistantDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that failed, which
    // skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      HeadView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.lv;
      // Cast to ListView on retrieval, so another view class under this ID raises
      // ClassCastException rather than returning null.
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityGroupAssistantDetailBinding((LinearLayout) rootView, btn1, btn2, btn3, iv1,
          iv2, ll1, ll2, lv, tv1, tv2, tv3, tv4);
    }
    // Example: if ll2 is absent, btn1 through ll1 were found, id equals R.id.ll2, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
