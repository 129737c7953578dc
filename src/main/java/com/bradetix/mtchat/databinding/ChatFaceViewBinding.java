/*
 * Binds the chat_face_view layout: a LinearLayout root and five descendants, two RadioButtons, a
 * RadioGroup, a TabLayout and a ViewPager, held as final fields. Instances come only from bind,
 * called directly or through inflate, and bind builds one only after all five ids are found. The
 * TabLayout and ViewPager are just handed out here; nothing in this class links them or sets any
 * listener.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bradetix.mtchat.R;

/**
 * @noinspection NullableProblems
 * @noinspection CStyleArrayDeclaration
 */
public final class ChatFaceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton defaultFace;

  @NonNull
  public final RadioGroup faceBtnLayout;

  @NonNull
  public final RadioButton moyaFaceGif;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the order of the lookups in bind; adding a view means changing the fields,
   * this list and that call together.
   */
  private ChatFaceViewBinding(@NonNull LinearLayout rootView, @NonNull RadioButton defaultFace,
      @NonNull RadioGroup faceBtnLayout, @NonNull RadioButton moyaFaceGif,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.defaultFace = defaultFace;
    this.faceBtnLayout = faceBtnLayout;
    this.moyaFaceGif = moyaFaceGif;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_face_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the root still goes through bind, so a layout missing a
    // required view throws after it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatFaceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.default_face;
      RadioButton defaultFace = ViewBindings.findChildViewById(rootView, id);
      if (defaultFace == null) {
        break missingId;
      }

      id = R.id.face_btn_layout;
      RadioGroup faceBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceBtnLayout == null) {
        break missingId;
      }

      id = R.id.moya_face_gif;
      RadioButton moyaFaceGif = ViewBindings.findChildViewById(rootView, id);
      if (moyaFaceGif == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id error.
      return new ChatFaceViewBinding((LinearLayout) rootView, defaultFace, faceBtnLayout,
          moyaFaceGif, tabDots, viewPager);
    }
    // Example: with default_face, face_btn_layout and moya_face_gif present but tabDots absent,
    // the message names tabDots and view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
