/*
 * Links the fragment_my_exclusive_cs layout to typed references for its scroll-view root and five
 * named child views. Both inflate overloads build the view tree and pass it to bind, which callers
 * may also call on a tree inflated elsewhere. Bind finds every child before it builds the object,
 * so any binding it returns holds all six references, and the final fields never change
 * afterwards.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvarix.php.yahu.ui.widget.SimpleIndicatorView;
import com.welvarix.yahu.R;

public final class FragmentMyExclusiveCsBinding implements ViewBinding {
  /**
   * Holds the same object bind receives and getRoot returns, so the layout's top element must be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView businessTimeTv;

  @NonNull
  public final RecyclerView exclusiveMoreRv;

  @NonNull
  public final TextView exclusiveWebContactTv;

  @NonNull
  public final SimpleIndicatorView serviceSiv;

  @NonNull
  public final ViewPager serviceVp;

  public FragmentMyExclusiveCsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView businessTimeTv, @NonNull RecyclerView exclusiveMoreRv,
      @NonNull TextView exclusiveWebContactTv, @NonNull SimpleIndicatorView serviceSiv,
      @NonNull ViewPager serviceVp) {
    this.rootView = rootView;
    this.businessTimeTv = businessTimeTv;
    this.exclusiveMoreRv = exclusiveMoreRv;
    this.exclusiveWebContactTv = exclusiveWebContactTv;
    this.serviceSiv = serviceSiv;
    this.serviceVp = serviceVp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExclusiveCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExclusiveCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached by the inflater. Adding
    // happens separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_exclusive_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExclusiveCsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.business_time_tv;
      TextView businessTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (businessTimeTv == null) {
        break missingId;
      }

      id = R.id.exclusive_more_rv;
      RecyclerView exclusiveMoreRv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveMoreRv == null) {
        break missingId;
      }

      id = R.id.exclusive_web_contact_tv;
      TextView exclusiveWebContactTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveWebContactTv == null) {
        break missingId;
      }

      id = R.id.service_siv;
      SimpleIndicatorView serviceSiv = ViewBindings.findChildViewById(rootView, id);
      if (serviceSiv == null) {
        break missingId;
      }

      id = R.id.service_vp;
      ViewPager serviceVp = ViewBindings.findChildViewById(rootView, id);
      if (serviceVp == null) {
        break missingId;
      }

      // This cast runs only after all five children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new FragmentMyExclusiveCsBinding((NestedScrollView) rootView, businessTimeTv,
          exclusiveMoreRv, exclusiveWebContactTv, serviceSiv, serviceVp);
    }
    // getResourceName gives a package:type/entry string, so a missing service_vp is reported with
    // a name ending in id/service_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
