/*
 * Wraps the fragment_main_tasks_new layout, whose only looked-up child is a NoScrollViewPager,
 * together with its ConstraintLayout root. Inflating and binding both finish in bind. bind throws
 * an exception naming tasks_vp if that child cannot be found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.NoScrollViewPager;
import com.welvarix.yahu.R;

public final class FragmentMainTasksNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager tasksVp;

  public FragmentMainTasksNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager tasksVp) {
    this.rootView = rootView;
    this.tasksVp = tasksVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTasksNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTasksNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent is, so root is the layout's own root. The
    // addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.fragment_main_tasks_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTasksNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tasks_vp;
      NoScrollViewPager tasksVp = ViewBindings.findChildViewById(rootView, id);
      if (tasksVp == null) {
        break missingId;
      }

      return new FragmentMainTasksNewBinding((ConstraintLayout) rootView, tasksVp);
    }
    // This line is reached only through the break, so id here is always tasks_vp, the single
    // lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
