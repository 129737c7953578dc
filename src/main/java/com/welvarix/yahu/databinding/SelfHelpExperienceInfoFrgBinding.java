/*
 * Binds the self_help_experience_info_frg layout, a NestedScrollView root holding two text views,
 * an ImageView and a commit button. inflate builds the tree and hands it to bind. bind looks up
 * each child by id in order and throws a NullPointerException carrying the resource name of the
 * first one absent. Three of its ids share their names with the experience get binding, but each
 * binding searches only its own root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class SelfHelpExperienceInfoFrgBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView freeChipsTipTitleTv;

  /**
   * Found and stored like the text fields; bind refuses to build the binding if it is absent.
   */
  @NonNull
  public final ImageView freeChipsTopIv;

  @NonNull
  public final Button selfExperienceCommitBtn;

  @NonNull
  public final TextView selfExperienceTv;

  public SelfHelpExperienceInfoFrgBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView freeChipsTipTitleTv, @NonNull ImageView freeChipsTopIv,
      @NonNull Button selfExperienceCommitBtn, @NonNull TextView selfExperienceTv) {
    this.rootView = rootView;
    this.freeChipsTipTitleTv = freeChipsTipTitleTv;
    this.freeChipsTopIv = freeChipsTopIv;
    this.selfExperienceCommitBtn = selfExperienceCommitBtn;
    this.selfExperienceTv = selfExperienceTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfHelpExperienceInfoFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfHelpExperienceInfoFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView instead, so the parent only supplies layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_help_experience_info_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfHelpExperienceInfoFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failing view; the order runs
      // title, image, button, text.
      id = R.id.free_chips_tip_title_tv;
      TextView freeChipsTipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipsTipTitleTv == null) {
        break missingId;
      }

      id = R.id.free_chips_top_iv;
      ImageView freeChipsTopIv = ViewBindings.findChildViewById(rootView, id);
      if (freeChipsTopIv == null) {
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

      // Reached only when all four lookups succeed; a root of another type throws
      // ClassCastException at this cast.
      return new SelfHelpExperienceInfoFrgBinding((NestedScrollView) rootView, freeChipsTipTitleTv,
          freeChipsTopIv, selfExperienceCommitBtn, selfExperienceTv);
    }
    // If free_chips_top_iv alone is missing, only the title lookup passes and this names
    // free_chips_top_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
