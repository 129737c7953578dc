/*
 * Gives typed access to the views of the dialog_country_code_select layout. Either inflate
 * overload builds the tree from that resource and passes its root to bind. bind looks up five
 * children by id in a fixed order and hands them, with the root, to the constructor. bind also
 * accepts a tree inflated elsewhere, but it throws rather than return a partial binding if any id
 * is absent.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogCountryCodeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView tvNoMatchResult;

  @NonNull
  public final TextView tvTitle;

  public DialogCountryCodeSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCountryList,
      @NonNull TextView tvNoMatchResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvCountryList = rvCountryList;
    this.tvNoMatchResult = tvNoMatchResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the next step, so
    // the value returned is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_country_code_select, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeSelectBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block past the return to the throw below, with id still
    // holding the id just tried. If iv_close is missing, the message names iv_close. If et_search
    // and iv_close are both missing, only et_search is reported, because it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_country_list;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tv_no_match_result;
      TextView tvNoMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all children are found, so a root that is not a LinearLayout fails
      // with ClassCastException, not the missing-view error.
      return new DialogCountryCodeSelectBinding((LinearLayout) rootView, etSearch, ivClose,
          rvCountryList, tvNoMatchResult, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
