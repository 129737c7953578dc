/*
 * Declares the typed view holder for the match-detail info layout: each named view from that
 * layout is held in a final field, plus a bindable MatchDetailViewModel. A concrete subclass
 * supplies the views through the constructor and implements setViewModel. Every static inflate
 * variant passes the layout id to ViewDataBinding.inflateInternal. The two short variants fall
 * back to DataBindingUtil's default component.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;

public abstract class LayoutMatchDetailMatchInfoBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is assigned exactly once in the constructor from the mapped
   * views. Its identity is fixed for the binding's lifetime.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final Space space;

  public final ConstraintLayout constraintContainer;

  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final FrameLayout frameLayout3;

  public final FrameLayout frameLayout4;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final RecyclerView recyclerView;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final ImageView imageView4;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  @Bindable
  public MatchDetailViewModel mViewModel;

  /**
   * Views arrive in the order the subclass passes them. _localFieldCount tells the base class how
   * many observable slots to reserve for this layout's expressions.
   */
  public LayoutMatchDetailMatchInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView1, TextView textView2, Space space,
      ConstraintLayout constraintContainer, FrameLayout frameLayout1, FrameLayout frameLayout2,
      FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, RecyclerView recyclerView, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, ImageView imageView4, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13) {
    // The base class must be set up before the fields are assigned; all field assignments follow
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.space = space;
    this.constraintContainer = constraintContainer;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.imageView4 = imageView4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  /**
   * Left to the concrete binding, which decides how a new view model marks the layout for
   * rebinding.
   */
  public abstract void setViewModel(MatchDetailViewModel viewModel);

  public static LayoutMatchDetailMatchInfoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout file.
    return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMatchDetailMatchInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchDetailMatchInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true, the inflated root is added to parent. Either way the binding
    // for the layout_match_detail_match_info root is returned.
    return ViewDataBinding.<LayoutMatchDetailMatchInfoBinding>inflateInternal(
            inflater, R.layout.layout_match_detail_match_info, parent, attachToParent, component);
  }

  @Deprecated
  public static LayoutMatchDetailMatchInfoBinding inflateWithoutParent(
      LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attach, so the inflated view is returned detached and
    // must be added by the caller.
    return ViewDataBinding.<LayoutMatchDetailMatchInfoBinding>inflateInternal(
            inflater, R.layout.layout_match_detail_match_info, null, false, component);
  }
}
