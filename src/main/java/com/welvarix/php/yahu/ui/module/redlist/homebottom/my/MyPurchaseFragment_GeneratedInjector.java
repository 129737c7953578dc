package com.welvarix.php.yahu.ui.module.redlist.homebottom.my;

/**
 * Implemented by the component from generatedComponent(); called once per fragment instance by injectIfNecessary.
 */
public interface MyPurchaseFragment_GeneratedInjector {
  void inject(MyPurchaseFragment myPurchaseFragment);
}
