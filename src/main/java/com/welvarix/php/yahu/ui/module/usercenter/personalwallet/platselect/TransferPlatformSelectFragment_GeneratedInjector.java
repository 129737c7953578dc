/*
 * Injection entry point for TransferPlatformSelectFragment; the Hilt base casts its component to
 * this type and calls it once per fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

public interface TransferPlatformSelectFragment_GeneratedInjector {
    void injectTransferFragment(TransferPlatformSelectFragment transferFragment);
}
