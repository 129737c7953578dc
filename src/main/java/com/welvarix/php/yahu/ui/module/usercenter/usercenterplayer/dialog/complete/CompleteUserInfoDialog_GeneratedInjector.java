/*
 * Declares the single call through which Hilt_CompleteUserInfoDialog, after casting its Hilt
 * component to this type, fills a CompleteUserInfoDialog's injected fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete;

public interface CompleteUserInfoDialog_GeneratedInjector {
  void injectCompleteUserInfoDialog(CompleteUserInfoDialog completeUserInfoDialog);
}
