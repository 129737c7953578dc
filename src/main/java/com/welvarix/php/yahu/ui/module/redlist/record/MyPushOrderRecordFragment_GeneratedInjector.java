/*
 * Declares the injection call that Hilt_MyPushOrderRecordFragment.inject makes once.
 */
package com.welvarix.php.yahu.ui.module.redlist.record;

public interface MyPushOrderRecordFragment_GeneratedInjector {
  void injectMyPushOrderRecordFragment(MyPushOrderRecordFragment myPushOrderRecordFragment);
}
