/*
 * Wraps the activity_set_manager layout, holding a search EditText, its LinearLayout container and
 * a ListView under a LinearLayout root. The inflate overloads create the tree and pass it to bind,
 * which checks the three views in order and throws on the first one absent.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ActivitySetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchRl;

  @NonNull
  public final ListView setManagerLv;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which has
   * checked every view.
   */
  private ActivitySetManagerBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEt,
      @NonNull LinearLayout searchRl, @NonNull ListView setManagerLv) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.setManagerLv = setManagerLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_manager, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with search_rl absent, search_et is found, id is left at R.id.search_rl, and
    // set_manager_lv is not checked.
    missingId: {
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rl;
      LinearLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.set_manager_lv;
      ListView setManagerLv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerLv == null) {
        break missingId;
      }

      return new ActivitySetManagerBinding((LinearLayout) rootView, searchEt, searchRl,
          setManagerLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
