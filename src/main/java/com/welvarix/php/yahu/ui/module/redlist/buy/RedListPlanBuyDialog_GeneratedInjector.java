package com.welvarix.php.yahu.ui.module.redlist.buy;

// Implemented by the fragment's generated component to inject the fragment.
public interface RedListPlanBuyDialog_GeneratedInjector {
  // Injection method used to inject members into the given instance of the fragment.
  void injectRedListPlanBuyDialog(RedListPlanBuyDialog dialog);
}
