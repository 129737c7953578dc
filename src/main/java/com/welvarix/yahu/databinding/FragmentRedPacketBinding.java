/*
 * Inflates the fragment_red_packet layout, whose RelativeLayout root holds one RedPacketRainView,
 * and exposes both as final fields. The inflate overloads lead to bind, which checks that the
 * child exists before the constructor runs.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.RedPacketRainView;
import com.welvarix.yahu.R;

public final class FragmentRedPacketBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RedPacketRainView redPacketRain;

  public FragmentRedPacketBinding(RelativeLayout rootView,
      RedPacketRainView redPacketRain) {
    this.rootView = rootView;
    this.redPacketRain = redPacketRain;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRedPacketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRedPacketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate and adding the view afterwards keeps the return value the new root,
    // not parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRedPacketBinding bind(View rootView) {
    // The required child is looked up; if missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.red_packet_rain;
      RedPacketRainView redPacketRain = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRain == null) {
        break missingId;
      }

      return new FragmentRedPacketBinding((RelativeLayout) rootView, redPacketRain);
    }
    // Reached only by the break, so id still names red_packet_rain, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
