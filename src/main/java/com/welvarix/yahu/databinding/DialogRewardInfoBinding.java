/*
 * Binds the dialog_reward_info layout to a close button, a details text view and a share button.
 * bind looks up these three children in that order and builds the binding only when all exist.
 * Both inflate overloads route through it.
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

public final class DialogRewardInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button rewardInfoCloseBtn;

  @NonNull
  public final TextView rewardInfoDetailsTv;

  @NonNull
  public final Button rewardInfoShareToMomentsBtn;

  public DialogRewardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button rewardInfoCloseBtn, @NonNull TextView rewardInfoDetailsTv,
      @NonNull Button rewardInfoShareToMomentsBtn) {
    this.rootView = rootView;
    this.rewardInfoCloseBtn = rewardInfoCloseBtn;
    this.rewardInfoDetailsTv = rewardInfoDetailsTv;
    this.rewardInfoShareToMomentsBtn = rewardInfoShareToMomentsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When asked, the root is added to parent below, so bind always
    // sees the layout's root.
    View root = inflater.inflate(R.layout.dialog_reward_info, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null, since it is dereferenced only on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardInfoBinding bind(@NonNull View rootView) {
    // Set before each search so a break carries out the id that failed. With only
    // reward_info_details_tv missing, this holds R.id.reward_info_details_tv.
    int id;
    missingId: {
      id = R.id.reward_info_close_btn;
      Button rewardInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.reward_info_details_tv;
      TextView rewardInfoDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoDetailsTv == null) {
        break missingId;
      }

      id = R.id.reward_info_share_to_moments_btn;
      Button rewardInfoShareToMomentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoShareToMomentsBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogRewardInfoBinding((LinearLayout) rootView, rewardInfoCloseBtn,
          rewardInfoDetailsTv, rewardInfoShareToMomentsBtn);
    }
    // Converts the failing id to its resource name, so the exception text identifies the view by
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
