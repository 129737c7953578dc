/*
 * Wraps the activity_select_contacts layout, whose 23 required views range from search and text
 * inputs, a ListView, a HorizontalListView and a SideBar to a SwitchButton, a ConstraintLayout
 * Group and an OK button, all under a LinearLayout root. Both inflate overloads end in bind, which
 * looks the views up in a fixed order and builds an instance holding final references to each. If
 * any lookup returns null, bind stops at that first one and throws a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.sortlist.SideBar;
import com.sk.weichat.view.HorizontalListView;
import com.sk.weichat.view.SwitchButton;
import com.bradetix.mtchat.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * non-null once built, so callers can use them without null checks.
 */
public final class ActivitySelectContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addedLayout;

  @NonNull
  public final ConstraintLayout chatGroupInputCtl;

  /**
   * Typed as a plain View, like divider2 and view, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText groupExplainEt;

  @NonNull
  public final View groupExplainPlaceView;

  @NonNull
  public final TextView groupExplainTitleTv;

  @NonNull
  public final AppCompatEditText groupNameEt;

  @NonNull
  public final View groupNamePlaceView;

  @NonNull
  public final TextView groupNameTitleTv;

  @NonNull
  public final View groupPrivatePlaceView;

  @NonNull
  public final SwitchButton groupPrivateSwitchSb;

  @NonNull
  public final TextView groupPrivateTipTv;

  @NonNull
  public final TextView groupPrivateTitleTv;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupPrivateViewGroup;

  @NonNull
  public final HorizontalListView horizontalListView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final FrameLayout searchRl;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final View view;

  /**
   * Several parameters share a type (six View, five TextView, two AppCompatEditText), so swapping
   * two same-typed arguments in the call from bind would still compile and silently mix up fields.
   * The argument order there must match this list.
   */
  private ActivitySelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addedLayout, @NonNull ConstraintLayout chatGroupInputCtl,
      @NonNull View divider, @NonNull View divider2, @NonNull EditText groupExplainEt,
      @NonNull View groupExplainPlaceView, @NonNull TextView groupExplainTitleTv,
      @NonNull AppCompatEditText groupNameEt, @NonNull View groupNamePlaceView,
      @NonNull TextView groupNameTitleTv, @NonNull View groupPrivatePlaceView,
      @NonNull SwitchButton groupPrivateSwitchSb, @NonNull TextView groupPrivateTipTv,
      @NonNull TextView groupPrivateTitleTv, @NonNull Group groupPrivateViewGroup,
      @NonNull HorizontalListView horizontalListView, @NonNull ListView listView,
      @NonNull Button okBtn, @NonNull AppCompatEditText searchEt, @NonNull FrameLayout searchRl,
      @NonNull SideBar sidebar, @NonNull TextView textDialog, @NonNull View view) {
    this.rootView = rootView;
    this.addedLayout = addedLayout;
    this.chatGroupInputCtl = chatGroupInputCtl;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupExplainEt = groupExplainEt;
    this.groupExplainPlaceView = groupExplainPlaceView;
    this.groupExplainTitleTv = groupExplainTitleTv;
    this.groupNameEt = groupNameEt;
    this.groupNamePlaceView = groupNamePlaceView;
    this.groupNameTitleTv = groupNameTitleTv;
    this.groupPrivatePlaceView = groupPrivatePlaceView;
    this.groupPrivateSwitchSb = groupPrivateSwitchSb;
    this.groupPrivateTipTv = groupPrivateTipTv;
    this.groupPrivateTitleTv = groupPrivateTitleTv;
    this.groupPrivateViewGroup = groupPrivateViewGroup;
    this.horizontalListView = horizontalListView;
    this.listView = listView;
    this.okBtn = okBtn;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.sidebar = sidebar;
    this.textDialog = textDialog;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, so the root and every field belong to one view tree.
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent without adding it. The root is then added by hand when asked, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so on the first null the break leaves id naming
    // that view and skips the return, and later lookups never run. For example, if divider2 is
    // absent, added_layout, chat_group_input_ctl and divider are found, id is left at
    // R.id.divider2, and the error names divider2 only.
    missingId: {
      id = R.id.added_layout;
      // The lookup is generic, so if a view with this id exists but is not a RelativeLayout, the
      // assignment throws ClassCastException instead of taking the null path.
      RelativeLayout addedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedLayout == null) {
        break missingId;
      }

      id = R.id.chat_group_input_ctl;
      ConstraintLayout chatGroupInputCtl = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupInputCtl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_explain_et;
      EditText groupExplainEt = ViewBindings.findChildViewById(rootView, id);
      if (groupExplainEt == null) {
        break missingId;
      }

      id = R.id.group_explain_place_view;
      View groupExplainPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (groupExplainPlaceView == null) {
        break missingId;
      }

      id = R.id.group_explain_title_tv;
      TextView groupExplainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupExplainTitleTv == null) {
        break missingId;
      }

      id = R.id.group_name_et;
      AppCompatEditText groupNameEt = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEt == null) {
        break missingId;
      }

      id = R.id.group_name_place_view;
      View groupNamePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (groupNamePlaceView == null) {
        break missingId;
      }

      id = R.id.group_name_title_tv;
      TextView groupNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTitleTv == null) {
        break missingId;
      }

      id = R.id.group_private_place_view;
      View groupPrivatePlaceView = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivatePlaceView == null) {
        break missingId;
      }

      id = R.id.group_private_switch_sb;
      SwitchButton groupPrivateSwitchSb = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivateSwitchSb == null) {
        break missingId;
      }

      id = R.id.group_private_tip_tv;
      TextView groupPrivateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivateTipTv == null) {
        break missingId;
      }

      id = R.id.group_private_title_tv;
      TextView groupPrivateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivateTitleTv == null) {
        break missingId;
      }

      id = R.id.group_private_view_group;
      // The Group must be present in the tree like any other required view, even though it draws
      // nothing.
      Group groupPrivateViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivateViewGroup == null) {
        break missingId;
      }

      id = R.id.horizontal_list_view;
      HorizontalListView horizontalListView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      FrameLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySelectContactsBinding((LinearLayout) rootView, addedLayout,
          chatGroupInputCtl, divider, divider2, groupExplainEt, groupExplainPlaceView,
          groupExplainTitleTv, groupNameEt, groupNamePlaceView, groupNameTitleTv,
          groupPrivatePlaceView, groupPrivateSwitchSb, groupPrivateTipTv, groupPrivateTitleTv,
          groupPrivateViewGroup, horizontalListView, listView, okBtn, searchEt, searchRl, sidebar,
          textDialog, view);
    }
    // getResourceName gives the package:type/entry form of the failed id. The exception carries
    // that name, so a layout edit that removes or renames a view is reported at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
