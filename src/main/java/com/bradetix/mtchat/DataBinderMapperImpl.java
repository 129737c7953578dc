/*
 * Maps the chat module's data-bound layouts to their generated binding classes for the data
 * binding runtime. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against that layout's
 * "layout/<name>_0" string before it builds the binding. getLayoutId goes the other way, from a
 * tag to a resource id, through InnerLayoutIdLookup. collectDependencies gives the runtime the
 * base adapters' mapper so that mapper is searched as well.
 */
package com.bradetix.mtchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradetix.mtchat.databinding.DialogCommonTipBindingImpl;
import com.bradetix.mtchat.databinding.DialogSelfInputFtpConfigBindingImpl;
import com.bradetix.mtchat.databinding.FragmentLoginAccountLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chat module's data binding mapper: its three data-bound layouts (tagged "layout/<name>_0")
 * to their binding classes; the rest of its layouts use view binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGCOMMONTIP = 1;

  private static final int LAYOUT_DIALOGSELFINPUTFTPCONFIG = 2;

  private static final int LAYOUT_FRAGMENTLOGINACCOUNTLOGIN = 3;

  /**
   * The capacity of 3 matches the three layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_input_ftp_config, LAYOUT_DIALOGSELFINPUTFTPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_account_login, LAYOUT_FRAGMENTLOGINACCOUNTLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, skips the block and returns null, so the
    // caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCOMMONTIP: {
          // The tag must match exactly: a known layout whose root carries any other tag throws
          // below instead of returning null.
          if("layout/dialog_common_tip_0".equals(tag)) {
            return new DialogCommonTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELFINPUTFTPCONFIG: {
          if("layout/dialog_self_input_ftp_config_0".equals(tag)) {
            return new DialogSelfInputFtpConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_self_input_ftp_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINACCOUNTLOGIN: {
          if("layout/fragment_login_account_login_0".equals(tag)) {
            return new FragmentLoginAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_account_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For every layout, known or not, this overload returns null; a known layout whose first view
    // has no tag throws before that.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the single dependency, so bindings it
    // knows are also reachable through this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other id gives null from SparseArray.get.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "not found" value the layout lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * As a nested holder class, its map is built on first access from getLayoutId, not when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_common_tip_0", R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_self_input_ftp_config_0", R.layout.dialog_self_input_ftp_config);
      sKeys.put("layout/fragment_login_account_login_0", R.layout.fragment_login_account_login);
    }
  }
}
