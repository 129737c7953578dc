/*
 * Binds the activity_single_chat layout. inflate builds the tree and passes its root to bind,
 * which finds ten child views by id and builds the instance from them. One of those views,
 * layoutChatContentRoot, is handed to ViewStubChatActivityBinding.bind to get a nested binding.
 * The root is stored twice, as the private root returned by getRoot and as the public rootView
 * field, and both hold the same cast object. A missing id stops bind with a NullPointerException
 * that names that id's resource, so no partly filled binding is returned.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MergerStatus;
import com.sk.weichat.view.MyRelativeLayout;
import com.bradetix.mtchat.R;

public final class ActivitySingleChatBinding implements ViewBinding {
  @NonNull
  private final MyRelativeLayout root;

  @NonNull
  public final ImageView ivTitleCenter;

  @NonNull
  public final AppCompatImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final ImageView ivTitleRightRight;

  @NonNull
  public final ViewStubChatActivityBinding layoutChatContentRoot;

  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final ProgressBar pbTitleCenter;

  /**
   * Public handle on the root layout, the same object as root, so callers can reach it as a field
   * without calling getRoot.
   */
  @NonNull
  public final MyRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitleCenter;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private ActivitySingleChatBinding(@NonNull MyRelativeLayout root,
      @NonNull ImageView ivTitleCenter, @NonNull AppCompatImageView ivTitleLeft,
      @NonNull ImageView ivTitleRight, @NonNull ImageView ivTitleRightRight,
      @NonNull ViewStubChatActivityBinding layoutChatContentRoot,
      @NonNull MergerStatus mergerStatus, @NonNull ProgressBar pbTitleCenter,
      @NonNull MyRelativeLayout rootView, @NonNull AppCompatTextView tvTitleCenter,
      @NonNull AppCompatTextView tvTitleLeft, @NonNull AppCompatTextView tvTitleRight) {
    this.root = root;
    this.ivTitleCenter = ivTitleCenter;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.ivTitleRightRight = ivTitleRightRight;
    this.layoutChatContentRoot = layoutChatContentRoot;
    this.mergerStatus = mergerStatus;
    this.pbTitleCenter = pbTitleCenter;
    this.rootView = rootView;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public MyRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater pick layout parameters that
    // fit the parent. addView below then attaches the root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_title_center;
      ImageView ivTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleCenter == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      AppCompatImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_title_right_right;
      ImageView ivTitleRightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRightRight == null) {
        break missingId;
      }

      id = R.id.layoutChatContentRoot;
      // Looked up as a plain View because its own views are bound by the nested binding on the
      // next line rather than here.
      View layoutChatContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatContentRoot == null) {
        break missingId;
      }
      // The nested bind runs at this point in the order, so any error it raises comes before
      // mergerStatus and the later views are looked up.
      ViewStubChatActivityBinding binding_layoutChatContentRoot = ViewStubChatActivityBinding.bind(layoutChatContentRoot);

      id = R.id.mergerStatus;
      MergerStatus mergerStatus = ViewBindings.findChildViewById(rootView, id);
      if (mergerStatus == null) {
        break missingId;
      }

      id = R.id.pb_title_center;
      ProgressBar pbTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbTitleCenter == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, so a root that is not a MyRelativeLayout fails
      // with ClassCastException before the three title text views are searched.
      MyRelativeLayout rootView_ = (MyRelativeLayout) rootView;

      id = R.id.tv_title_center;
      AppCompatTextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and rootView_ fills the rootView field, so both
      // fields hold one object.
      return new ActivitySingleChatBinding((MyRelativeLayout) rootView, ivTitleCenter,
          ivTitleLeft, ivTitleRight, ivTitleRightRight, binding_layoutChatContentRoot, mergerStatus,
          pbTitleCenter, rootView_, tvTitleCenter, tvTitleLeft, tvTitleRight);
    }
    // id is the last one tried. For example, a missing tv_title_left ends bind here with that id's
    // resource name, and tv_title_right is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
