/*
 * Declares the view holder for the score board item: a bindable ScoreBoard field plus home and
 * away score TextViews. The inflate overloads inflate R.layout.item_score_board, using
 * DataBindingUtil's default component unless one is given. The forms without a parent pass null
 * and do not attach the result.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.data.ScoreBoard;

public abstract class ItemScoreBoardBinding extends ViewDataBinding {
  /**
   * Public and non-final, so it can be assigned directly; a plain assignment here does not itself
   * request a rebind.
   */
  @Bindable
  public ScoreBoard mScoreBoard;

  @NonNull
  public final TextView homeScoreView;

  @NonNull
  public final TextView awayScoreView;

  public ItemScoreBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeScoreView, TextView awayScoreView) {
    // Keeps only the two score views; the superclass receives the root view through _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeScoreView = homeScoreView;
    this.awayScoreView = awayScoreView;
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreBoardBinding>inflateInternal(inflater, R.layout.item_score_board, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the binding's root to a view
    // hierarchy.
    return ViewDataBinding.<ItemScoreBoardBinding>inflateInternal(inflater, R.layout.item_score_board, null, false, component);
  }
}
