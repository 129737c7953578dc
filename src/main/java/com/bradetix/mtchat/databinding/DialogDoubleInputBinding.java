/*
 * Gives typed access to the dialog_double_input layout: two AutoCompleteTextView inputs with their
 * labels, a title, a Button, a SwitchButton and the layouts around the public and secret-group
 * rows. The inflate overloads inflate the layout and delegate to bind, which resolves ten ids
 * below the LinearLayout root in declaration order and stops at the first missing one with a
 * NullPointerException. Fields are final and set once by the private constructor, which only bind
 * calls.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.SwitchButton;
import com.bradetix.mtchat.R;

public final class DialogDoubleInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView content;

  @NonNull
  public final RelativeLayout publicRl;

  @NonNull
  public final AutoCompleteTextView secondEt;

  @NonNull
  public final LinearLayout secretGroupLl;

  @NonNull
  public final RelativeLayout secretGroupRl;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final SwitchButton switchSecretGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInputRoomDesc;

  @NonNull
  public final TextView tvInputRoomName;

  private DialogDoubleInputBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView content, @NonNull RelativeLayout publicRl,
      @NonNull AutoCompleteTextView secondEt, @NonNull LinearLayout secretGroupLl,
      @NonNull RelativeLayout secretGroupRl, @NonNull Button sureBtn,
      @NonNull SwitchButton switchSecretGroup, @NonNull TextView title,
      @NonNull TextView tvInputRoomDesc, @NonNull TextView tvInputRoomName) {
    this.rootView = rootView;
    this.content = content;
    this.publicRl = publicRl;
    this.secondEt = secondEt;
    this.secretGroupLl = secretGroupLl;
    this.secretGroupRl = secretGroupRl;
    this.sureBtn = sureBtn;
    this.switchSecretGroup = switchSecretGroup;
    this.title = title;
    this.tvInputRoomDesc = tvInputRoomDesc;
    this.tvInputRoomName = tvInputRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params; the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching separate from binding;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_double_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleInputBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself; its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException.
      AutoCompleteTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.public_rl;
      RelativeLayout publicRl = ViewBindings.findChildViewById(rootView, id);
      if (publicRl == null) {
        break missingId;
      }

      id = R.id.second_et;
      AutoCompleteTextView secondEt = ViewBindings.findChildViewById(rootView, id);
      if (secondEt == null) {
        break missingId;
      }

      id = R.id.secret_group_ll;
      LinearLayout secretGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (secretGroupLl == null) {
        break missingId;
      }

      id = R.id.secret_group_rl;
      RelativeLayout secretGroupRl = ViewBindings.findChildViewById(rootView, id);
      if (secretGroupRl == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.switch_secret_group;
      SwitchButton switchSecretGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchSecretGroup == null) {
        break missingId;
      }

      // R.id.title is one app-wide id, but only this root's subtree is searched, so other layouts
      // using it do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_input_room_desc;
      TextView tvInputRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_input_room_name;
      TextView tvInputRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRoomName == null) {
        break missingId;
      }

      // content and secondEt share a type, as do publicRl and secretGroupRl and the three
      // TextViews, so swapping arguments of equal type here would still compile; keep the
      // constructor's order.
      return new DialogDoubleInputBinding((LinearLayout) rootView, content, publicRl, secondEt,
          secretGroupLl, secretGroupRl, sureBtn, switchSecretGroup, title, tvInputRoomDesc,
          tvInputRoomName);
    }
    // Example: if sure_btn is missing, the five earlier lookups passed, id holds R.id.sure_btn,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
