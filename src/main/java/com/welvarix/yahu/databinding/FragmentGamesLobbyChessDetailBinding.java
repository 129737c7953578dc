/*
 * Inflates the chess detail layout and holds typed references to its LinearLayout root, a balance
 * TextView, a RecyclerView and a transfer button. inflate builds the tree detached, optionally
 * adds it to parent, then calls bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentGamesLobbyChessDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chessPlatBalanceTv;

  @NonNull
  public final RecyclerView chessSubRv;

  @NonNull
  public final Button chessTransferBtn;

  public FragmentGamesLobbyChessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chessPlatBalanceTv, @NonNull RecyclerView chessSubRv,
      @NonNull Button chessTransferBtn) {
    this.rootView = rootView;
    this.chessPlatBalanceTv = chessPlatBalanceTv;
    this.chessSubRv = chessSubRv;
    this.chessTransferBtn = chessTransferBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesLobbyChessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and no attach give a root with no parent and no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesLobbyChessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_games_lobby_chess_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesLobbyChessDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup leaves this block early. For example, if only chess_sub_rv were missing,
    // the balance view would be found first and the message would then name chess_sub_rv.
    missingId: {
      id = R.id.chess_plat_balance_tv;
      TextView chessPlatBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (chessPlatBalanceTv == null) {
        break missingId;
      }

      id = R.id.chess_sub_rv;
      RecyclerView chessSubRv = ViewBindings.findChildViewById(rootView, id);
      if (chessSubRv == null) {
        break missingId;
      }

      id = R.id.chess_transfer_btn;
      Button chessTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (chessTransferBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentGamesLobbyChessDetailBinding((LinearLayout) rootView, chessPlatBalanceTv,
          chessSubRv, chessTransferBtn);
    }
    // getResourceName converts the failing id into a package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
