/*
 * Inflates the slot lobby guide layout and holds typed references to its LinearLayout root and
 * nine children. These are four ImageView and TextView pairs for collect, filter, manage and
 * transfer, plus one button. inflate builds the tree detached, optionally adds it to parent, and
 * calls bind. bind looks up each child by id in field order and throws a NullPointerException
 * naming the first id it cannot find, so a binding returned by bind has every field set.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbySlotGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final Button knownBtn;

  @NonNull
  public final ImageView manageIv;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final ImageView transferIv;

  @NonNull
  public final TextView transferTv;

  /**
   * The constructor only stores the references and checks nothing; bind is where the views are
   * verified to exist.
   */
  public FragmentGamesLobbySlotGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIv, @NonNull TextView collectTv, @NonNull ImageView filterIv,
      @NonNull TextView filterTv, @NonNull Button knownBtn, @NonNull ImageView manageIv,
      @NonNull TextView manageTv, @NonNull ImageView transferIv, @NonNull TextView transferTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.collectTv = collectTv;
    this.filterIv = filterIv;
    this.filterTv = filterTv;
    this.knownBtn = knownBtn;
    this.manageIv = manageIv;
    this.manageTv = manageTv;
    this.transferIv = transferIv;
    this.transferTv = transferTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesLobbySlotGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and no attach give a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesLobbySlotGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_games_lobby_slot_guide, parent, false);
    // The addView call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesLobbySlotGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each pair is looked up image first, then text, and the first null breaks out of this block.
    // If filter_tv and transfer_iv were both missing, only filter_tv would be named, because the
    // later lookups never run.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.known_btn;
      // The generic lookup is cast to Button on assignment, so a view of another class under
      // known_btn throws ClassCastException rather than taking the missing-id path.
      Button knownBtn = ViewBindings.findChildViewById(rootView, id);
      if (knownBtn == null) {
        break missingId;
      }

      id = R.id.manage_iv;
      ImageView manageIv = ViewBindings.findChildViewById(rootView, id);
      if (manageIv == null) {
        break missingId;
      }

      id = R.id.manage_tv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.transfer_iv;
      ImageView transferIv = ViewBindings.findChildViewById(rootView, id);
      if (transferIv == null) {
        break missingId;
      }

      id = R.id.transfer_tv;
      TextView transferTv = ViewBindings.findChildViewById(rootView, id);
      if (transferTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed layout root throws
      // ClassCastException.
      return new FragmentGamesLobbySlotGuideBinding((LinearLayout) rootView, collectIv, collectTv,
          filterIv, filterTv, knownBtn, manageIv, manageTv, transferIv, transferTv);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
