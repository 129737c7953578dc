/*
 * Declares the Hilt entry that injects the transfer-in dialog fragment.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer;

public interface PlatTransferInDialogFragment_GeneratedInjector {
  void injectFragment(PlatTransferInDialogFragment platTransferInDialogFragment);
}
