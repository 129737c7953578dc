/*
 * Binds the activity_add_muc_file screen: an ExpandableListView, a DataLoadView, a select button
 * and text view, and a TabLayout under a LinearLayout root. The inflate overloads create the tree,
 * and bind checks the five ids one after another. The binding is built only when every id is
 * found. A missing view ends bind with a NullPointerException that carries its resource name. As a
 * result, a layout edit that drops or renames one of these ids fails as soon as bind runs, not on
 * first use of the field.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sk.weichat.view.DataLoadView;
import com.bradetix.mtchat.R;

public final class ActivityAddMucFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elExpandableListView;

  @NonNull
  public final DataLoadView load;

  @NonNull
  public final Button mucFileSelectBtn;

  @NonNull
  public final TextView mucFileSelectTv;

  /**
   * TabLayout comes from the Material components library. A view with this id but any other class
   * makes the lookup fail with ClassCastException.
   */
  @NonNull
  public final TabLayout tab1Layout;

  private ActivityAddMucFileBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elExpandableListView, @NonNull DataLoadView load,
      @NonNull Button mucFileSelectBtn, @NonNull TextView mucFileSelectTv,
      @NonNull TabLayout tab1Layout) {
    this.rootView = rootView;
    this.elExpandableListView = elExpandableListView;
    this.load = load;
    this.mucFileSelectBtn = mucFileSelectBtn;
    this.mucFileSelectTv = mucFileSelectTv;
    this.tab1Layout = tab1Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMucFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMucFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the LinearLayout root is returned rather than the parent. The
    // parent, when present, is still used to make layout params.
    View root = inflater.inflate(R.layout.activity_add_muc_file, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMucFileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.el_expandableListView;
      // The lookups run in field order, and each failed check leaves id pointing at the view that
      // was just tried.
      ExpandableListView elExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (elExpandableListView == null) {
        break missingId;
      }

      id = R.id.load;
      DataLoadView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.muc_file_select_btn;
      Button mucFileSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (mucFileSelectBtn == null) {
        break missingId;
      }

      id = R.id.muc_file_select_tv;
      TextView mucFileSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (mucFileSelectTv == null) {
        break missingId;
      }

      id = R.id.tab1_layout;
      TabLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a wrong root type shows up as a
      // ClassCastException at this line.
      return new ActivityAddMucFileBinding((LinearLayout) rootView, elExpandableListView, load,
          mucFileSelectBtn, mucFileSelectTv, tab1Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both muc_file_select_btn and tab1_layout are missing, only
    // muc_file_select_btn is named, because the break happens at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
