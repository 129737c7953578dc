/*
 * Binds the fragment_questions_sub_list layout, a ConstraintLayout root with one required
 * RecyclerView. inflate builds the view tree from the layout and calls bind, which finds the list
 * by id and wraps it with the root.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentQuestionsSubListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView questionRv;

  public FragmentQuestionsSubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView questionRv) {
    this.rootView = rootView;
    this.questionRv = questionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_questions_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsSubListBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; a direct null check raises the error.
    int id = R.id.question_rv;
    RecyclerView questionRv = ViewBindings.findChildViewById(rootView, id);
    if (questionRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The holder is built only after the list is found, so every field is non-null.
    return new FragmentQuestionsSubListBinding((ConstraintLayout) rootView, questionRv);
  }
}
