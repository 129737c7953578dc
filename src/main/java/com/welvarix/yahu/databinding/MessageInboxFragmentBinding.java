/*
 * Binds message_inbox_fragment to typed references. inflate creates the tree, then bind finds the
 * swipe layout, the delete and read-all buttons, their LinearLayout parent and the RecyclerView by
 * id. The constructor stores them with the LinearLayout root. The instance holds only these
 * references; refresh handling, list content and click behavior are attached by whoever owns the
 * binding.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.commonlibrary.widget.MarsSwipeRefreshLayout;
import com.welvarix.yahu.R;

public final class MessageInboxFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MarsSwipeRefreshLayout, so the view under common_swipe must be that class or a
   * subclass. It is found by id below the LinearLayout root, so it is a descendant and not the
   * root itself.
   */
  @NonNull
  public final MarsSwipeRefreshLayout commonSwipe;

  @NonNull
  public final Button messageInboxDeleteBtn;

  @NonNull
  public final Button messageInboxReadAllBtn;

  @NonNull
  public final LinearLayout messageInboxReadAllOrDeleteParentLl;

  @NonNull
  public final RecyclerView messageInboxRv;

  public MessageInboxFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MarsSwipeRefreshLayout commonSwipe, @NonNull Button messageInboxDeleteBtn,
      @NonNull Button messageInboxReadAllBtn,
      @NonNull LinearLayout messageInboxReadAllOrDeleteParentLl,
      @NonNull RecyclerView messageInboxRv) {
    this.rootView = rootView;
    this.commonSwipe = commonSwipe;
    this.messageInboxDeleteBtn = messageInboxDeleteBtn;
    this.messageInboxReadAllBtn = messageInboxReadAllBtn;
    this.messageInboxReadAllOrDeleteParentLl = messageInboxReadAllOrDeleteParentLl;
    this.messageInboxRv = messageInboxRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's own root plus the parent's
    // LayoutParams. Getting the parent back instead would make bind search the parent's tree.
    View root = inflater.inflate(R.layout.message_inbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order, and only id is carried out of the block. For example, if
    // common_swipe and message_inbox_delete_btn are found but message_inbox_read_all_btn is not,
    // the error names message_inbox_read_all_btn and the two later ids are never looked up.
    missingId: {
      id = R.id.common_swipe;
      MarsSwipeRefreshLayout commonSwipe = ViewBindings.findChildViewById(rootView, id);
      if (commonSwipe == null) {
        break missingId;
      }

      id = R.id.message_inbox_delete_btn;
      Button messageInboxDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxDeleteBtn == null) {
        break missingId;
      }

      id = R.id.message_inbox_read_all_btn;
      Button messageInboxReadAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxReadAllBtn == null) {
        break missingId;
      }

      id = R.id.message_inbox_read_all_or_delete_parent_ll;
      LinearLayout messageInboxReadAllOrDeleteParentLl = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxReadAllOrDeleteParentLl == null) {
        break missingId;
      }

      id = R.id.message_inbox_rv;
      RecyclerView messageInboxRv = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxRv == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found. A root that is not a
      // LinearLayout but has every id present throws ClassCastException here.
      return new MessageInboxFragmentBinding((LinearLayout) rootView, commonSwipe,
          messageInboxDeleteBtn, messageInboxReadAllBtn, messageInboxReadAllOrDeleteParentLl,
          messageInboxRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
