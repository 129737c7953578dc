package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit;

public interface SelfHelpDepositFragment_GeneratedInjector {
    /**
     * Cast target of generatedComponent() in Hilt_SelfHelpDepositFragment, called once per attach cycle.
     */
    void inject(SelfHelpDepositFragment selfHelpDepositFragment);
}
