/*
 * Declares the single call that injects dependencies into a MomentShareDialog.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog.share;

public interface MomentShareDialog_GeneratedInjector {
  void injectMomentShareDialog(MomentShareDialog momentShareDialog);
}
