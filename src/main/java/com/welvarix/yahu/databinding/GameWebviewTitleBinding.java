/*
 * Holds the controls of the game_webview_title layout: five image buttons and a title text below
 * an ExpandableLayout root. The inflate overloads build that layout and pass its root to bind.
 * bind looks each child up by id, stops at the first one missing and reports its resource name in
 * a NullPointerException. The root is stored twice, once as rootView and once as expandableLayout.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.php.yahu.ui.widget.expandablelayout.ExpandableLayout;
import com.welvarix.yahu.R;

public final class GameWebviewTitleBinding implements ViewBinding {
  @NonNull
  public final ExpandableLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton jumpToBrowserButton;

  @NonNull
  public final ImageButton refreshButton;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so no
   * separate id is needed for it.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton transferButton;

  public GameWebviewTitleBinding(@NonNull ExpandableLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton fullScreenButton,
      @NonNull ImageButton jumpToBrowserButton, @NonNull ImageButton refreshButton,
      @NonNull ExpandableLayout expandableLayout, @NonNull TextView titleText,
      @NonNull ImageButton transferButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullScreenButton = fullScreenButton;
    this.jumpToBrowserButton = jumpToBrowserButton;
    this.refreshButton = refreshButton;
    this.expandableLayout = expandableLayout;
    this.titleText = titleText;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_webview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWebviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: the constant game_webview_back_ib fills backButton, so
      // renaming an id in the layout means changing the constant here, not the field.
      id = R.id.game_webview_back_ib;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.game_webview_full_screen_ib;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.game_webview_jump_to_browser_ib;
      ImageButton jumpToBrowserButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpToBrowserButton == null) {
        break missingId;
      }

      id = R.id.game_webview_refresh_ib;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Cast before the title and transfer lookups, so a root that is not an ExpandableLayout
      // throws ClassCastException even when those views are missing, and the missing-view message
      // is not reached.
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

      id = R.id.game_webview_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.game_webview_transfer_ib;
      ImageButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; the two fields end up holding one reference.
      return new GameWebviewTitleBinding((ExpandableLayout) rootView, backButton, fullScreenButton,
          jumpToBrowserButton, refreshButton, expandableLayout, titleText, transferButton);
    }
    // Reached only through a break; id still holds the failed lookup, resolved to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
