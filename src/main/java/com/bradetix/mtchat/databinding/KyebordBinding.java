/*
 * Binds the kyebord layout, whose root is a LinearLayout, to twelve buttons and one nested
 * LinearLayout. The buttons are button00 to button09 plus buttonDel and buttonDot, and bind
 * requires all of them, together with dropdownLl, before it creates the binding. Inflation and
 * binding follow two steps: an inflate overload builds the tree from the layout, then bind
 * resolves every id in order. bind throws on the first id that is absent, so an instance never
 * carries a null view.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

public final class KyebordBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the JcLayout bindings the root here is a LinearLayout, and bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * button00 through button09 are ten separate fields rather than an array, so a caller that needs
   * them by index must gather them itself.
   */
  @NonNull
  public final Button button00;

  @NonNull
  public final Button button01;

  @NonNull
  public final Button button02;

  @NonNull
  public final Button button03;

  @NonNull
  public final Button button04;

  @NonNull
  public final Button button05;

  @NonNull
  public final Button button06;

  @NonNull
  public final Button button07;

  @NonNull
  public final Button button08;

  @NonNull
  public final Button button09;

  @NonNull
  public final Button buttonDel;

  @NonNull
  public final Button buttonDot;

  @NonNull
  public final LinearLayout dropdownLl;

  private KyebordBinding(@NonNull LinearLayout rootView, @NonNull Button button00,
      @NonNull Button button01, @NonNull Button button02, @NonNull Button button03,
      @NonNull Button button04, @NonNull Button button05, @NonNull Button button06,
      @NonNull Button button07, @NonNull Button button08, @NonNull Button button09,
      @NonNull Button buttonDel, @NonNull Button buttonDot, @NonNull LinearLayout dropdownLl) {
    this.rootView = rootView;
    this.button00 = button00;
    this.button01 = button01;
    this.button02 = button02;
    this.button03 = button03;
    this.button04 = button04;
    this.button05 = button05;
    this.button06 = button06;
    this.button07 = button07;
    this.button08 = button08;
    this.button09 = button09;
    this.buttonDel = buttonDel;
    this.buttonDot = buttonDot;
    this.dropdownLl = dropdownLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KyebordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KyebordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the LinearLayout root itself rather than the parent, so
    // the cast in bind sees the right object.
    View root = inflater.inflate(R.layout.kyebord, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KyebordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order, and the first null breaks out with id still naming it.
    // For example, if button05 is absent the lookups stop there and the message names button05,
    // whatever the state of button06 onward.
    missingId: {
      id = R.id.button00;
      Button button00 = ViewBindings.findChildViewById(rootView, id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button01;
      Button button01 = ViewBindings.findChildViewById(rootView, id);
      if (button01 == null) {
        break missingId;
      }

      id = R.id.button02;
      Button button02 = ViewBindings.findChildViewById(rootView, id);
      if (button02 == null) {
        break missingId;
      }

      id = R.id.button03;
      Button button03 = ViewBindings.findChildViewById(rootView, id);
      if (button03 == null) {
        break missingId;
      }

      id = R.id.button04;
      Button button04 = ViewBindings.findChildViewById(rootView, id);
      if (button04 == null) {
        break missingId;
      }

      id = R.id.button05;
      Button button05 = ViewBindings.findChildViewById(rootView, id);
      if (button05 == null) {
        break missingId;
      }

      id = R.id.button06;
      Button button06 = ViewBindings.findChildViewById(rootView, id);
      if (button06 == null) {
        break missingId;
      }

      id = R.id.button07;
      Button button07 = ViewBindings.findChildViewById(rootView, id);
      if (button07 == null) {
        break missingId;
      }

      id = R.id.button08;
      Button button08 = ViewBindings.findChildViewById(rootView, id);
      if (button08 == null) {
        break missingId;
      }

      id = R.id.button09;
      Button button09 = ViewBindings.findChildViewById(rootView, id);
      if (button09 == null) {
        break missingId;
      }

      id = R.id.button_del;
      Button buttonDel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel == null) {
        break missingId;
      }

      id = R.id.button_dot;
      Button buttonDot = ViewBindings.findChildViewById(rootView, id);
      if (buttonDot == null) {
        break missingId;
      }

      id = R.id.dropdownLl;
      LinearLayout dropdownLl = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLl == null) {
        break missingId;
      }

      // Runs only after all thirteen children were found; the cast needs the root to be a
      // LinearLayout.
      return new KyebordBinding((LinearLayout) rootView, button00, button01, button02, button03,
          button04, button05, button06, button07, button08, button09, buttonDel, buttonDot,
          dropdownLl);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
