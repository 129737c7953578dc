/*
 * Binds the chat_bottom_public layout, a LinearLayout holding one FrameLayout and numbered groups
 * of views. These are three LinearLayouts, three ImageViews and three TextViews numbered 1 to 3,
 * plus two plain Views numbered 1 and 2. inflate builds the tree and delegates to bind, which
 * looks up the twelve children by ID. bind returns a binding only when every child is present;
 * otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class ChatBottomPublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTextMeun;

  @NonNull
  public final LinearLayout llPublicMeun1;

  @NonNull
  public final LinearLayout llPublicMeun2;

  @NonNull
  public final LinearLayout llPublicMeun3;

  @NonNull
  public final ImageView meunLeftImg1;

  @NonNull
  public final ImageView meunLeftImg2;

  @NonNull
  public final ImageView meunLeftImg3;

  /**
   * This group has only indices 1 and 2, while the other numbered groups run to 3, so code that
   * handles all three groups by index must skip this group for index 3.
   */
  @NonNull
  public final View meunLight1;

  /**
   * Typed only as View, so the layout may use any view class under meun_light2 and callers get
   * just the base View API.
   */
  @NonNull
  public final View meunLight2;

  @NonNull
  public final TextView meunText1;

  @NonNull
  public final TextView meunText2;

  @NonNull
  public final TextView meunText3;

  private ChatBottomPublicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTextMeun,
      @NonNull LinearLayout llPublicMeun1, @NonNull LinearLayout llPublicMeun2,
      @NonNull LinearLayout llPublicMeun3, @NonNull ImageView meunLeftImg1,
      @NonNull ImageView meunLeftImg2, @NonNull ImageView meunLeftImg3, @NonNull View meunLight1,
      @NonNull View meunLight2, @NonNull TextView meunText1, @NonNull TextView meunText2,
      @NonNull TextView meunText3) {
    this.rootView = rootView;
    this.flTextMeun = flTextMeun;
    this.llPublicMeun1 = llPublicMeun1;
    this.llPublicMeun2 = llPublicMeun2;
    this.llPublicMeun3 = llPublicMeun3;
    this.meunLeftImg1 = meunLeftImg1;
    this.meunLeftImg2 = meunLeftImg2;
    this.meunLeftImg3 = meunLeftImg3;
    this.meunLight1 = meunLight1;
    this.meunLight2 = meunLight2;
    this.meunText1 = meunText1;
    this.meunText2 = meunText2;
    this.meunText3 = meunText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; the view is added
    // below only if attachToParent is true. That step fails with a null parent.
    View root = inflater.inflate(R.layout.chat_bottom_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomPublicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The IDs mix naming styles, such as ll_public_meun_1, meun_left_img1 and meunText1, and each
    // lookup uses the exact name. Renaming an ID in the layout therefore means changing the
    // matching constant here. id is set before each lookup, so if meunText2 is missing, eleven
    // lookups run and id is R.id.meunText2 at the break.
    missingId: {
      id = R.id.fl_text_meun;
      FrameLayout flTextMeun = ViewBindings.findChildViewById(rootView, id);
      if (flTextMeun == null) {
        break missingId;
      }

      id = R.id.ll_public_meun_1;
      LinearLayout llPublicMeun1 = ViewBindings.findChildViewById(rootView, id);
      if (llPublicMeun1 == null) {
        break missingId;
      }

      id = R.id.ll_public_meun_2;
      LinearLayout llPublicMeun2 = ViewBindings.findChildViewById(rootView, id);
      if (llPublicMeun2 == null) {
        break missingId;
      }

      id = R.id.ll_public_meun_3;
      LinearLayout llPublicMeun3 = ViewBindings.findChildViewById(rootView, id);
      if (llPublicMeun3 == null) {
        break missingId;
      }

      id = R.id.meun_left_img1;
      ImageView meunLeftImg1 = ViewBindings.findChildViewById(rootView, id);
      if (meunLeftImg1 == null) {
        break missingId;
      }

      id = R.id.meun_left_img2;
      ImageView meunLeftImg2 = ViewBindings.findChildViewById(rootView, id);
      if (meunLeftImg2 == null) {
        break missingId;
      }

      id = R.id.meun_left_img3;
      ImageView meunLeftImg3 = ViewBindings.findChildViewById(rootView, id);
      if (meunLeftImg3 == null) {
        break missingId;
      }

      id = R.id.meun_light1;
      View meunLight1 = ViewBindings.findChildViewById(rootView, id);
      if (meunLight1 == null) {
        break missingId;
      }

      id = R.id.meun_light2;
      View meunLight2 = ViewBindings.findChildViewById(rootView, id);
      if (meunLight2 == null) {
        break missingId;
      }

      id = R.id.meunText1;
      TextView meunText1 = ViewBindings.findChildViewById(rootView, id);
      if (meunText1 == null) {
        break missingId;
      }

      id = R.id.meunText2;
      TextView meunText2 = ViewBindings.findChildViewById(rootView, id);
      if (meunText2 == null) {
        break missingId;
      }

      id = R.id.meunText3;
      TextView meunText3 = ViewBindings.findChildViewById(rootView, id);
      if (meunText3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null, and the cast requires the root of
      // chat_bottom_public to be a LinearLayout.
      return new ChatBottomPublicBinding((LinearLayout) rootView, flTextMeun, llPublicMeun1,
          llPublicMeun2, llPublicMeun3, meunLeftImg1, meunLeftImg2, meunLeftImg3, meunLight1,
          meunLight2, meunText1, meunText2, meunText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, which points to the layout
    // entry that must be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
