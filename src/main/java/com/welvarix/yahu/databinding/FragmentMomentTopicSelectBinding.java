/*
 * Binds the topic selection layout: a NestedScrollView root containing a title TextView and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the title first and then
 * the list, throwing a NullPointerException with the resource name of the first one missing. The
 * root is cast only after both are found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentMomentTopicSelectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView topicSelectRecommendTitleTv;

  @NonNull
  public final RecyclerView topicSelectRv;

  public FragmentMomentTopicSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView topicSelectRecommendTitleTv, @NonNull RecyclerView topicSelectRv) {
    this.rootView = rootView;
    this.topicSelectRecommendTitleTv = topicSelectRecommendTitleTv;
    this.topicSelectRv = topicSelectRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from parent but returns the
    // layout's own root. addView then attaches it when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_moment_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentTopicSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was not found.
      id = R.id.topic_select_recommend_title_tv;
      TextView topicSelectRecommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectRecommendTitleTv == null) {
        break missingId;
      }

      id = R.id.topic_select_rv;
      RecyclerView topicSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (topicSelectRv == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException.
      return new FragmentMomentTopicSelectBinding((NestedScrollView) rootView,
          topicSelectRecommendTitleTv, topicSelectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
