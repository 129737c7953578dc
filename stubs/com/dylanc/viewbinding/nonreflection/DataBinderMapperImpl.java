// Stand-in for ViewBindingKTX's generated data-binding mapper (com.dylanc.viewbinding.nonreflection, not
// served by any registry). The app's mapper lists it among its dependencies; the library has no
// data-binding layouts of its own, so it maps nothing.
package com.dylanc.viewbinding.nonreflection;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
