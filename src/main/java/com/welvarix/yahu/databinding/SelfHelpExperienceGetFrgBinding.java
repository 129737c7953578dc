/*
 * Binds the self_help_experience_get_frg layout, whose NestedScrollView root holds a RecyclerView,
 * two text views and a commit button. inflate creates the tree and passes it to bind. bind finds
 * the four children by id in order and throws a NullPointerException naming the first one it
 * cannot find. The instance then only holds references to those views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpExperienceGetFrgBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Its id name, common_paging_rv, also appears in the bailout binding; R.id values are app-wide,
   * but each bind searches only under its own root.
   */
  @NonNull
  public final RecyclerView commonPagingRv;

  @NonNull
  public final TextView freeChipsTipTitleTv;

  @NonNull
  public final Button selfExperienceCommitBtn;

  @NonNull
  public final TextView selfExperienceTv;

  public SelfHelpExperienceGetFrgBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView commonPagingRv, @NonNull TextView freeChipsTipTitleTv,
      @NonNull Button selfExperienceCommitBtn, @NonNull TextView selfExperienceTv) {
    this.rootView = rootView;
    this.commonPagingRv = commonPagingRv;
    this.freeChipsTipTitleTv = freeChipsTipTitleTv;
    this.selfExperienceCommitBtn = selfExperienceCommitBtn;
    this.selfExperienceTv = selfExperienceTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceGetFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceGetFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attach is false; addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_experience_get_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceGetFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is stored before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.common_paging_rv;
      RecyclerView commonPagingRv = ViewBindings.findChildViewById(rootView, id);
      if (commonPagingRv == null) {
        break missingId;
      }

      id = R.id.free_chips_tip_title_tv;
      TextView freeChipsTipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipsTipTitleTv == null) {
        break missingId;
      }

      id = R.id.self_experience_commit_btn;
      Button selfExperienceCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfExperienceCommitBtn == null) {
        break missingId;
      }

      id = R.id.self_experience_tv;
      TextView selfExperienceTv = ViewBindings.findChildViewById(rootView, id);
      if (selfExperienceTv == null) {
        break missingId;
      }

      // Runs only once all four lookups succeed; the cast throws ClassCastException if the root is
      // not a NestedScrollView.
      return new SelfHelpExperienceGetFrgBinding((NestedScrollView) rootView, commonPagingRv,
          freeChipsTipTitleTv, selfExperienceCommitBtn, selfExperienceTv);
    }
    // For example, if self_experience_tv alone is absent, the first three lookups pass and this
    // names self_experience_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
