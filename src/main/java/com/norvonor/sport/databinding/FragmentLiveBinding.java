/*
 * Gives typed access to the views of the fragment_live layout (a root LinearLayout, a progress
 * bar, the video player container, player view and controller, a web view and two plain views). It
 * also declares two bindable variables, a DataManager and a MatchDetailViewModel. The concrete
 * subclass supplies the setters. The static inflate overloads create that subclass for
 * R.layout.fragment_live, fetching DataBindingUtil's default component when the caller passes
 * none.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LollipopFixedWebView;
import com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlVideoPlayerContainer;

  @NonNull
  public final View statusView;

  @NonNull
  public final VideoPlayerController videoPlayerController;

  @NonNull
  public final LayoutVideoPlayer videoPlayerView;

  @NonNull
  public final View visibleWhenNightMode;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Both fields are public, are written by setDataManager and setViewModel in the subclass, and
   * may be null.
   */
  @Bindable
  public DataManager mDataManager;

  @Bindable
  public MatchDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed objects; the concrete class passes 0, so neither
   * variable here is observed for changes.
   */
  public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ProgressBar progressBar, ConstraintLayout rlVideoPlayerContainer,
      View statusView, VideoPlayerController videoPlayerController,
      LayoutVideoPlayer videoPlayerView, View visibleWhenNightMode,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.rlVideoPlayerContainer = rlVideoPlayerContainer;
    this.statusView = statusView;
    this.videoPlayerController = videoPlayerController;
    this.videoPlayerView = videoPlayerView;
    this.visibleWhenNightMode = visibleWhenNightMode;
    this.webView = webView;
  }

  public abstract void setDataManager(@Nullable DataManager dataManager);

  public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root supplies the layout params while the
    // caller still attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout params from the layout are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }
}
