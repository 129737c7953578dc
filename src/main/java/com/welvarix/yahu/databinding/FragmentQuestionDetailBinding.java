/*
 * Binds the fragment_question_detail layout to three TextViews under a ConstraintLayout root.
 * inflate builds the view tree, attaches it only when asked, and passes it to bind. bind looks up
 * answer_tv, online_service_tv and question_title_tv in that order, then builds the holder only
 * when all three exist.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentQuestionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView onlineServiceTv;

  @NonNull
  public final TextView questionTitleTv;

  public FragmentQuestionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTv, @NonNull TextView onlineServiceTv,
      @NonNull TextView questionTitleTv) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.onlineServiceTv = onlineServiceTv;
    this.questionTitleTv = questionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when parent is given; the branch below decides that.
    View root = inflater.inflate(R.layout.fragment_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches. When online_service_tv is absent, the break
    // leaves id at that value, and the exception message names it.
    missingId: {
      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.online_service_tv;
      TextView onlineServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceTv == null) {
        break missingId;
      }

      id = R.id.question_title_tv;
      TextView questionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTv == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentQuestionDetailBinding((ConstraintLayout) rootView, answerTv,
          onlineServiceTv, questionTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
