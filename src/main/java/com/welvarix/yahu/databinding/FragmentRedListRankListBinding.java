/*
 * Inflates the fragment_red_list_rank_list layout and holds typed references to its LinearLayout
 * root, a TabLayout, a TextView and a ViewPager2. Both inflate overloads end in bind, which looks
 * up each child once and passes them to the constructor, so callers read fields instead of calling
 * findViewById again. bind can also wrap a view that was inflated elsewhere.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvarix.yahu.R;

public final class FragmentRedListRankListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final TextView tvTag;

  public final ViewPager2 viewPager;

  public FragmentRedListRankListBinding(LinearLayout rootView,
      TabLayout tabLayout, TextView tvTag, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvTag = tvTag;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRedListRankListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRedListRankListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand makes the returned root
    // the inflated LinearLayout rather than parent, while parent still supplies layout params when
    // given.
    View root = inflater.inflate(R.layout.fragment_red_list_rank_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRedListRankListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast fails with ClassCastException.
      return new FragmentRedListRankListBinding((LinearLayout) rootView, tabLayout, tvTag,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
