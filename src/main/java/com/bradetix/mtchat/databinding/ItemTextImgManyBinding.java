/*
 * Binds the item_text_img_many layout. inflate builds the view tree and bind finds an ImageView,
 * an inner LinearLayout and a TextView under the root. Each must be present or bind throws with
 * the missing id's name. The holder keeps the root LinearLayout separately and returns it from
 * getRoot.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ItemTextImgManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView textimgImgIv;

  /**
   * Found by id in bind, while rootView is the inflated root itself. getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final LinearLayout textimgRootview;

  @NonNull
  public final TextView textimgTitleTv;

  /**
   * Private, so every instance comes from bind with all three views checked.
   */
  private ItemTextImgManyBinding(@NonNull LinearLayout rootView, @NonNull ImageView textimgImgIv,
      @NonNull LinearLayout textimgRootview, @NonNull TextView textimgTitleTv) {
    this.rootView = rootView;
    this.textimgImgIv = textimgImgIv;
    this.textimgRootview = textimgRootview;
    this.textimgTitleTv = textimgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because attachToRoot is false. The caller's flag is
    // applied through addView instead.
    View root = inflater.inflate(R.layout.item_text_img_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextImgManyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw, and id still holds the id that failed.
    missingId: {
      id = R.id.textimg_img_iv;
      ImageView textimgImgIv = ViewBindings.findChildViewById(rootView, id);
      if (textimgImgIv == null) {
        break missingId;
      }

      id = R.id.textimg_rootview;
      LinearLayout textimgRootview = ViewBindings.findChildViewById(rootView, id);
      if (textimgRootview == null) {
        break missingId;
      }

      // Example: if the first two views exist and textimg_title_tv does not, the message names
      // textimg_title_tv.
      id = R.id.textimg_title_tv;
      TextView textimgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (textimgTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemTextImgManyBinding((LinearLayout) rootView, textimgImgIv, textimgRootview,
          textimgTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
