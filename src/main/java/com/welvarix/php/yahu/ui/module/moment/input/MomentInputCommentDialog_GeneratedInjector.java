/*
 * Declares the one method a component uses to inject a MomentInputCommentDialog.
 */
package com.welvarix.php.yahu.ui.module.moment.input;

public interface MomentInputCommentDialog_GeneratedInjector {
  void injectMomentInputCommentDialog(MomentInputCommentDialog momentInputCommentDialog);
}
