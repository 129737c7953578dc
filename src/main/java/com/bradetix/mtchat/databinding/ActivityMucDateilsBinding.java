/*
 * Ties the activity_muc_dateils layout to its views: a button, two image views, three text views,
 * a linear layout, a relative layout, a number progress bar and an embedded action bar. bind
 * checks ten ids in order. For the last one it wraps the found view in a nested
 * AViewActionbarBinding instead of storing the raw view. inflate only creates the tree and
 * forwards its root to bind, so both entry points share the same checks and the same failure on a
 * missing id.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.bradetix.mtchat.R;

public final class ActivityMucDateilsBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMucDown;

  @NonNull
  public final ImageView itemFileInco;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final TextView itemFileType;

  @NonNull
  public final LinearLayout llItemFile;

  @NonNull
  public final RelativeLayout mucDateilsRlPro;

  @NonNull
  public final TextView mucDateilsSize;

  @NonNull
  public final ImageView mucDateilsStop;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Nested binding for the included action bar, so its children are reached through tb rather than
   * directly from this class.
   */
  @NonNull
  public final AViewActionbarBinding tb;

  @NonNull
  public static ActivityMucDateilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucDateilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root. Attaching happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_muc_dateils, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private; instances come only from bind, which supplies non-null arguments in this order.
   */
  private ActivityMucDateilsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMucDown,
      @NonNull ImageView itemFileInco, @NonNull TextView itemFileName,
      @NonNull TextView itemFileType, @NonNull LinearLayout llItemFile,
      @NonNull RelativeLayout mucDateilsRlPro, @NonNull TextView mucDateilsSize,
      @NonNull ImageView mucDateilsStop, @NonNull NumberProgressBar numberProgressBar,
      @NonNull AViewActionbarBinding tb) {
    this.rootView = rootView;
    this.btnMucDown = btnMucDown;
    this.itemFileInco = itemFileInco;
    this.itemFileName = itemFileName;
    this.itemFileType = itemFileType;
    this.llItemFile = llItemFile;
    this.mucDateilsRlPro = mucDateilsRlPro;
    this.mucDateilsSize = mucDateilsSize;
    this.mucDateilsStop = mucDateilsStop;
    this.numberProgressBar = numberProgressBar;
    this.tb = tb;
  }

  @NonNull
  public static ActivityMucDateilsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup id is set to the id being sought. On a break it still holds that id for
      // the error message.
      id = R.id.btn_muc_down;
      Button btnMucDown = ViewBindings.findChildViewById(rootView, id);
      if (btnMucDown == null) {
        break missingId;
      }

      id = R.id.item_file_inco;
      ImageView itemFileInco = ViewBindings.findChildViewById(rootView, id);
      if (itemFileInco == null) {
        break missingId;
      }

      id = R.id.item_file_name;
      TextView itemFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemFileName == null) {
        break missingId;
      }

      id = R.id.item_file_type;
      TextView itemFileType = ViewBindings.findChildViewById(rootView, id);
      if (itemFileType == null) {
        break missingId;
      }

      id = R.id.ll_item_file;
      LinearLayout llItemFile = ViewBindings.findChildViewById(rootView, id);
      if (llItemFile == null) {
        break missingId;
      }

      id = R.id.muc_dateils_rl_pro;
      RelativeLayout mucDateilsRlPro = ViewBindings.findChildViewById(rootView, id);
      if (mucDateilsRlPro == null) {
        break missingId;
      }

      id = R.id.muc_dateils_size;
      TextView mucDateilsSize = ViewBindings.findChildViewById(rootView, id);
      if (mucDateilsSize == null) {
        break missingId;
      }

      id = R.id.muc_dateils_stop;
      ImageView mucDateilsStop = ViewBindings.findChildViewById(rootView, id);
      if (mucDateilsStop == null) {
        break missingId;
      }

      // Third-party progress bar type. The lookup casts to it and throws ClassCastException if the
      // view is of a different class.
      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // The action bar is found as a plain View because the nested binding decides its type.
      id = R.id.tb;
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind; any exception it throws propagates unchanged out
      // of this method.
      AViewActionbarBinding binding_tb = AViewActionbarBinding.bind(tb);

      // The cast requires a RelativeLayout root.
      return new ActivityMucDateilsBinding((RelativeLayout) rootView, btnMucDown, itemFileInco,
          itemFileName, itemFileType, llItemFile, mucDateilsRlPro, mucDateilsSize, mucDateilsStop,
          numberProgressBar, binding_tb);
    }
    // Reached only by a break; the resource name gives a readable form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
