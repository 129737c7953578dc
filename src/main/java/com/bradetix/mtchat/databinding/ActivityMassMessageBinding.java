/*
 * Wraps the activity_mass_message layout. inflate builds the view tree and hands its root to bind,
 * which finds the two required text views and returns a binding holding direct references to them.
 * Both root references end up pointing at the same layout object.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.MyLinearLayout;
import com.bradetix.mtchat.R;

public final class ActivityMassMessageBinding implements ViewBinding {
  /**
   * Backs getRoot. bind sets it to the same object as the public rootView field.
   */
  @NonNull
  private final MyLinearLayout rootView_;

  /**
   * Public alias for the root layout. bind passes the one root view into both constructor slots,
   * so this field always equals getRoot().
   */
  @NonNull
  public final MyLinearLayout rootView;

  @NonNull
  public final TextView sendNameTv;

  @NonNull
  public final TextView sendSizeTv;

  @NonNull
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mass_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView_;
  }

  private ActivityMassMessageBinding(@NonNull MyLinearLayout rootView_,
      @NonNull MyLinearLayout rootView, @NonNull TextView sendNameTv,
      @NonNull TextView sendSizeTv) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.sendNameTv = sendNameTv;
    this.sendSizeTv = sendSizeTv;
  }

  @NonNull
  public static ActivityMassMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the inflated root is not a MyLinearLayout.
      MyLinearLayout rootView_ = (MyLinearLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.send_name_tv;
      TextView sendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sendNameTv == null) {
        break missingId;
      }

      id = R.id.send_size_tv;
      TextView sendSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSizeTv == null) {
        break missingId;
      }

      return new ActivityMassMessageBinding((MyLinearLayout) rootView, rootView_, sendNameTv,
          sendSizeTv);
    }
    // Turns the numeric id into a resource name of the form package:id/send_size_tv, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
