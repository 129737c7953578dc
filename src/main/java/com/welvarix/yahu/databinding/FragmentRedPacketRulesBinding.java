/*
 * Inflates the fragment_red_packet_rules layout and binds its LinearLayout root, two LinearLayout
 * containers and one TextView to final fields. inflate always ends in bind, which checks the three
 * children in order and builds the binding only when all are found.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentRedPacketRulesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout grabbedTimesContainer;

  public final TextView maximumAmountTv;

  public final LinearLayout totalAmountContainer;

  public FragmentRedPacketRulesBinding(LinearLayout rootView,
      LinearLayout grabbedTimesContainer, TextView maximumAmountTv,
      LinearLayout totalAmountContainer) {
    this.rootView = rootView;
    this.grabbedTimesContainer = grabbedTimesContainer;
    this.maximumAmountTv = maximumAmountTv;
    this.totalAmountContainer = totalAmountContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRedPacketRulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRedPacketRulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added manually, so the value returned is
    // the rules root; a null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_red_packet_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRedPacketRulesBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The field names are shorter than the ids: grabbedTimesContainer comes from
      // red_packet_rules_grabbed_times_container_ll, and the same holds for the other two
      // children.
      id = R.id.red_packet_rules_grabbed_times_container_ll;
      LinearLayout grabbedTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (grabbedTimesContainer == null) {
        break missingId;
      }

      id = R.id.red_packet_rules_maximum_amount_tv;
      TextView maximumAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumAmountTv == null) {
        break missingId;
      }

      id = R.id.red_packet_rules_total_amount_container_ll;
      LinearLayout totalAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountContainer == null) {
        break missingId;
      }

      return new FragmentRedPacketRulesBinding((LinearLayout) rootView, grabbedTimesContainer,
          maximumAmountTv, totalAmountContainer);
    }
    // Only the break paths reach here. If, say, the first two children exist but the total amount
    // container does not, id is R.id.red_packet_rules_total_amount_container_ll and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
