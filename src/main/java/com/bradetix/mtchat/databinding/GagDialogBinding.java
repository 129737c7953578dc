/*
 * Binds the gag dialog layout, whose root LinearLayout holds seven TextView options, noGag and
 * oneGag through sixGag. inflate builds the tree and passes it to bind, which looks up every
 * option by id and either returns a binding holding all seven or throws, naming the absent one.
 * The fields are final and set only by the private constructor, so a binding is obtained only
 * through inflate or bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class GagDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Fields and constructor parameters follow alphabetical name order, so fiveGag comes first; bind
   * looks them up and passes them in that same order.
   */
  public final TextView fiveGag;

  public final TextView fourGag;

  public final TextView noGag;

  public final TextView oneGag;

  public final TextView sixGag;

  public final TextView threeGag;

  public final TextView twoGag;

  private GagDialogBinding(LinearLayout rootView, TextView fiveGag, TextView fourGag,
      TextView noGag, TextView oneGag, TextView sixGag, TextView threeGag, TextView twoGag) {
    this.rootView = rootView;
    this.fiveGag = fiveGag;
    this.fourGag = fourGag;
    this.noGag = noGag;
    this.oneGag = oneGag;
    this.sixGag = sixGag;
    this.threeGag = threeGag;
    this.twoGag = twoGag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GagDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GagDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.gag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GagDialogBinding bind(View rootView) {
    // Looks up each required child; on the first miss, reports that view's id.
    int id;
    missingId: {
      id = R.id.five_gag;
      TextView fiveGag = ViewBindings.findChildViewById(rootView, id);
      if (fiveGag == null) {
        break missingId;
      }

      id = R.id.four_gag;
      TextView fourGag = ViewBindings.findChildViewById(rootView, id);
      if (fourGag == null) {
        break missingId;
      }

      id = R.id.no_gag;
      TextView noGag = ViewBindings.findChildViewById(rootView, id);
      if (noGag == null) {
        break missingId;
      }

      id = R.id.one_gag;
      TextView oneGag = ViewBindings.findChildViewById(rootView, id);
      if (oneGag == null) {
        break missingId;
      }

      id = R.id.six_gag;
      TextView sixGag = ViewBindings.findChildViewById(rootView, id);
      if (sixGag == null) {
        break missingId;
      }

      id = R.id.three_gag;
      TextView threeGag = ViewBindings.findChildViewById(rootView, id);
      if (threeGag == null) {
        break missingId;
      }

      id = R.id.two_gag;
      TextView twoGag = ViewBindings.findChildViewById(rootView, id);
      if (twoGag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      return new GagDialogBinding((LinearLayout) rootView, fiveGag, fourGag, noGag, oneGag, sixGag,
          threeGag, twoGag);
    }
    // Because id is reassigned before each lookup, a missing threeGag with twoGag also missing
    // reports three_gag, the earlier one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
