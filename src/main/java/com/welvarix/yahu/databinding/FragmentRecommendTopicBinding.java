/*
 * Binds the fragment_recommend_topic layout, a ConstraintLayout root with a paging RecyclerView
 * and a TextView. inflate builds the view tree and hands it to bind. bind finds the list first and
 * the text second, and throws if either is missing.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRecommendTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pagingRv;

  @NonNull
  public final TextView joinDiscussTv;

  public FragmentRecommendTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pagingRv, @NonNull TextView joinDiscussTv) {
    this.rootView = rootView;
    this.pagingRv = pagingRv;
    this.joinDiscussTv = joinDiscussTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without adding it; attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.fragment_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // common_paging_rv is resolved only under this root, so layouts that reuse the same id bind
      // their own list.
      id = R.id.common_paging_rv;
      RecyclerView pagingRv = ViewBindings.findChildViewById(rootView, id);
      if (pagingRv == null) {
        break missingId;
      }

      id = R.id.topic_detail_join_discuss_tv;
      // If this text view is absent, id holds topic_detail_join_discuss_tv at the break, and the
      // message names it.
      TextView joinDiscussTv = ViewBindings.findChildViewById(rootView, id);
      if (joinDiscussTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new FragmentRecommendTopicBinding((ConstraintLayout) rootView, pagingRv, joinDiscussTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
