/*
 * Connects the activity_messageinstant layout to seven child views: a relative layout, a
 * horizontal list, a linear layout, a list view, a button and two text views. inflate creates the
 * tree and delegates to bind. bind resolves each id in turn and either builds the binding or
 * throws, naming the first absent view. Once built, every field is final and non-null, so callers
 * can use them without null checks for the life of the binding.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HorizontalListView;
import com.bradetix.mtchat.R;

public final class ActivityMessageinstantBinding implements ViewBinding {
  /**
   * Root layout passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addedLayout;

  /**
   * The generic lookup casts to the declared type, so a view of another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final HorizontalListView horizontalListView;

  @NonNull
  public final LinearLayout llSendLifeCircle;

  @NonNull
  public final ListView lvRecentlyMessage;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView tvCreateNewmessage;

  @NonNull
  public final TextView tvSendLifeCircle;

  @NonNull
  public static ActivityMessageinstantBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageinstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_messageinstant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Argument order must match the call in bind, and it mirrors the field order.
   */
  private ActivityMessageinstantBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addedLayout, @NonNull HorizontalListView horizontalListView,
      @NonNull LinearLayout llSendLifeCircle, @NonNull ListView lvRecentlyMessage,
      @NonNull Button okBtn, @NonNull TextView tvCreateNewmessage,
      @NonNull TextView tvSendLifeCircle) {
    this.rootView = rootView;
    this.addedLayout = addedLayout;
    this.horizontalListView = horizontalListView;
    this.llSendLifeCircle = llSendLifeCircle;
    this.lvRecentlyMessage = lvRecentlyMessage;
    this.okBtn = okBtn;
    this.tvCreateNewmessage = tvCreateNewmessage;
    this.tvSendLifeCircle = tvSendLifeCircle;
  }

  @NonNull
  public static ActivityMessageinstantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id identifies the missing
      // view.
      id = R.id.added_layout;
      RelativeLayout addedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_list_view;
      HorizontalListView horizontalListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListView == null) {
        break missingId;
      }

      id = R.id.ll_send_life_circle;
      LinearLayout llSendLifeCircle = ViewBindings.findChildViewById(rootView, id);
      if (llSendLifeCircle == null) {
        break missingId;
      }

      id = R.id.lv_recently_message;
      ListView lvRecentlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentlyMessage == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_create_newmessage;
      TextView tvCreateNewmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewmessage == null) {
        break missingId;
      }

      // Last required view. Control reaches the constructor only when all seven are found.
      id = R.id.tv_send_life_circle;
      TextView tvSendLifeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLifeCircle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other root type.
      return new ActivityMessageinstantBinding((LinearLayout) rootView, addedLayout,
          horizontalListView, llSendLifeCircle, lvRecentlyMessage, okBtn, tvCreateNewmessage,
          tvSendLifeCircle);
    }
    // Converts the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
