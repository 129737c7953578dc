/*
 * Binds the activity_muc_file layout, rooted in a RelativeLayout, to eleven children: a frame
 * layout, a check box, four text views, two image views, a card view, a number progress bar and a
 * plain View. bind resolves them one by one from the given root. The first absent id stops the
 * search and is reported in a NullPointerException, while success yields a binding whose fields
 * are final and non-null. inflate only builds the tree and forwards its root to bind.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.bradetix.mtchat.R;

public final class ActivityMucFileBinding implements ViewBinding {
  /**
   * Root stored by bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final CheckBox itemFileCase;

  @NonNull
  public final TextView itemFileFrom;

  @NonNull
  public final ImageView itemFileInco;

  @NonNull
  public final TextView itemFileName;

  @NonNull
  public final ImageView itemFileOk;

  @NonNull
  public final TextView itemFileSize;

  @NonNull
  public final TextView itemFileTime;

  /**
   * Typed as CardView, so bind's lookup for ll_item_file must find that class or throw
   * ClassCastException.
   */
  @NonNull
  public final CardView llItemFile;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Plain View: a view of any class under the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public static ActivityMucFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMucFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.activity_muc_file, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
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
   * Private constructor. bind is its only caller in this class and passes all twelve references
   * non-null.
   */
  private ActivityMucFileBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull CheckBox itemFileCase, @NonNull TextView itemFileFrom,
      @NonNull ImageView itemFileInco, @NonNull TextView itemFileName,
      @NonNull ImageView itemFileOk, @NonNull TextView itemFileSize,
      @NonNull TextView itemFileTime, @NonNull CardView llItemFile,
      @NonNull NumberProgressBar numberProgressBar, @NonNull View view) {
    this.rootView = rootView;
    this.fl = fl;
    this.itemFileCase = itemFileCase;
    this.itemFileFrom = itemFileFrom;
    this.itemFileInco = itemFileInco;
    this.itemFileName = itemFileName;
    this.itemFileOk = itemFileOk;
    this.itemFileSize = itemFileSize;
    this.itemFileTime = itemFileTime;
    this.llItemFile = llItemFile;
    this.numberProgressBar = numberProgressBar;
    this.view = view;
  }

  @NonNull
  public static ActivityMucFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup, so on a break it names the view that was missing.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.item_file_case;
      CheckBox itemFileCase = ViewBindings.findChildViewById(rootView, id);
      if (itemFileCase == null) {
        break missingId;
      }

      id = R.id.item_file_from;
      TextView itemFileFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemFileFrom == null) {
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

      id = R.id.item_file_ok;
      ImageView itemFileOk = ViewBindings.findChildViewById(rootView, id);
      if (itemFileOk == null) {
        break missingId;
      }

      id = R.id.item_file_size;
      TextView itemFileSize = ViewBindings.findChildViewById(rootView, id);
      if (itemFileSize == null) {
        break missingId;
      }

      id = R.id.item_file_time;
      TextView itemFileTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFileTime == null) {
        break missingId;
      }

      id = R.id.ll_item_file;
      CardView llItemFile = ViewBindings.findChildViewById(rootView, id);
      if (llItemFile == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // Last of the eleven checks; passing it is the only way to reach the constructor.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMucFileBinding((RelativeLayout) rootView, fl, itemFileCase, itemFileFrom,
          itemFileInco, itemFileName, itemFileOk, itemFileSize, itemFileTime, llItemFile,
          numberProgressBar, view);
    }
    // Resolves the id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
