/*
 * Wires the switch-channel selection dialog layout to typed fields for its cancel icon, channel
 * list and two title texts. Both inflate calls read the layout and then run bind, so both paths
 * check the same four IDs. bind can also be called on a view tree built elsewhere. All four views
 * must be present, or binding fails with the missing resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogDepositSwitchChannelSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final TextView switchTitle;

  @NonNull
  public final TextView titleDesc;

  public DialogDepositSwitchChannelSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull RecyclerView channelsList,
      @NonNull TextView switchTitle, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.channelsList = channelsList;
    this.switchTitle = switchTitle;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositSwitchChannelSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositSwitchChannelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deposit_switch_channel_selection, parent, false);
    // Inflation never attached the view, so a true flag with a null parent fails at this addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositSwitchChannelSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing only the first one in this
      // order is named in the exception.
      id = R.id.cancel_tv;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.channels_rv;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      return new DialogDepositSwitchChannelSelectionBinding((ConstraintLayout) rootView, cancelIcon,
          channelsList, switchTitle, titleDesc);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // channels_rv is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
