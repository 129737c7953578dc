/*
 * Binds the fragment_question_search layout, a ConstraintLayout root that holds one required
 * RecyclerView for results. inflate creates the tree and calls bind, which returns the holder or
 * throws when the list is absent.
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

public final class FragmentQuestionSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView resultRv;

  public FragmentQuestionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView resultRv) {
    this.rootView = rootView;
    this.resultRv = resultRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSearchBinding bind(@NonNull View rootView) {
    // The search runs only within rootView, so other layouts that reuse result_rv do not
    // interfere.
    int id = R.id.result_rv;
    RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
    if (resultRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root's type is checked only by this cast, which throws ClassCastException for anything
    // other than a ConstraintLayout.
    return new FragmentQuestionSearchBinding((ConstraintLayout) rootView, resultRv);
  }
}
