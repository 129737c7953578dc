/*
 * Gives typed access to the chat_tools_view_all layout: a RelativeLayout root with a grid view,
 * three linear layouts, a tab layout and a view pager. Both inflate methods end in bind, which
 * resolves all six children by id before building the instance. If any child is missing, bind
 * throws instead of returning a partial binding, so callers can use every field without null
 * checks.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bradetix.mtchat.R;

public final class ChatToolsViewAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView imToolsGroupAssistantGv;

  @NonNull
  public final LinearLayout imToolsGroupAssistantLl;

  @NonNull
  public final LinearLayout imToolsGroupAssistantLl2;

  @NonNull
  public final LinearLayout imToolsRl;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPagerTools;

  private ChatToolsViewAllBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView imToolsGroupAssistantGv, @NonNull LinearLayout imToolsGroupAssistantLl,
      @NonNull LinearLayout imToolsGroupAssistantLl2, @NonNull LinearLayout imToolsRl,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPagerTools) {
    this.rootView = rootView;
    this.imToolsGroupAssistantGv = imToolsGroupAssistantGv;
    this.imToolsGroupAssistantLl = imToolsGroupAssistantLl;
    this.imToolsGroupAssistantLl2 = imToolsGroupAssistantLl2;
    this.imToolsRl = imToolsRl;
    this.tabDots = tabDots;
    this.viewPagerTools = viewPagerTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_tools_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolsViewAllBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order gv, ll, ll2, rl, tabDots, view pager. If the first four are
    // found but tabDots is not, id holds R.id.tabDots when the break fires, the message names that
    // id, and the view pager is never searched for.
    missingId: {
      id = R.id.im_tools_group_assistant_gv;
      GridView imToolsGroupAssistantGv = ViewBindings.findChildViewById(rootView, id);
      if (imToolsGroupAssistantGv == null) {
        break missingId;
      }

      id = R.id.im_tools_group_assistant_ll;
      LinearLayout imToolsGroupAssistantLl = ViewBindings.findChildViewById(rootView, id);
      if (imToolsGroupAssistantLl == null) {
        break missingId;
      }

      id = R.id.im_tools_group_assistant_ll2;
      LinearLayout imToolsGroupAssistantLl2 = ViewBindings.findChildViewById(rootView, id);
      if (imToolsGroupAssistantLl2 == null) {
        break missingId;
      }

      id = R.id.im_tools_rl;
      LinearLayout imToolsRl = ViewBindings.findChildViewById(rootView, id);
      if (imToolsRl == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.view_pager_tools;
      ViewPager viewPagerTools = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTools == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ChatToolsViewAllBinding((RelativeLayout) rootView, imToolsGroupAssistantGv,
          imToolsGroupAssistantLl, imToolsGroupAssistantLl2, imToolsRl, tabDots, viewPagerTools);
    }
    // getResourceName turns the numeric id into its readable package:type/entry resource name,
    // which is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
