/*
 * Exposes the three children of the fragment_invited_friend_records layout, a Button, a ViewPager
 * and a CommonTabLayout, as fields beside the root LinearLayout. inflate creates the layout and
 * passes its root to bind. bind either returns a fully filled binding or throws naming the first
 * missing id.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout;
import com.welvarix.yahu.R;

public final class FragmentInvitedFriendRecordsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root it is given to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button inviteImmediateBtn;

  @NonNull
  public final ViewPager invitedRecordContentVp;

  /**
   * The tab layout and the pager are found by separate lookups. This class does not link them; any
   * syncing between them is left to the code that uses the binding.
   */
  @NonNull
  public final CommonTabLayout invitedRecordTypeCtl;

  public FragmentInvitedFriendRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button inviteImmediateBtn, @NonNull ViewPager invitedRecordContentVp,
      @NonNull CommonTabLayout invitedRecordTypeCtl) {
    this.rootView = rootView;
    this.inviteImmediateBtn = inviteImmediateBtn;
    this.invitedRecordContentVp = invitedRecordContentVp;
    this.invitedRecordTypeCtl = invitedRecordTypeCtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitedFriendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitedFriendRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself. parent, when given, still
    // supplies layout params, and addView below performs the attach.
    View root = inflater.inflate(R.layout.fragment_invited_friend_records, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for invite_immediate_btn, invited_record_content_vp and
   * invited_record_type_ctl, in that order.
   */
  @NonNull
  public static FragmentInvitedFriendRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.invite_immediate_btn;
      Button inviteImmediateBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteImmediateBtn == null) {
        break missingId;
      }

      id = R.id.invited_record_content_vp;
      ViewPager invitedRecordContentVp = ViewBindings.findChildViewById(rootView, id);
      if (invitedRecordContentVp == null) {
        break missingId;
      }

      id = R.id.invited_record_type_ctl;
      CommonTabLayout invitedRecordTypeCtl = ViewBindings.findChildViewById(rootView, id);
      if (invitedRecordTypeCtl == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the new binding is non-null.
      return new FragmentInvitedFriendRecordsBinding((LinearLayout) rootView, inviteImmediateBtn,
          invitedRecordContentVp, invitedRecordTypeCtl);
    }
    // Example: if the layout lacks invited_record_content_vp, the second lookup breaks out, id
    // holds that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
