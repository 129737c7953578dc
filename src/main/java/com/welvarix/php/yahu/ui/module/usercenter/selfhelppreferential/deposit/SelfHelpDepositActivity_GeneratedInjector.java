package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit;

public interface SelfHelpDepositActivity_GeneratedInjector {
    /**
     * Cast target of generatedComponent() in Hilt_SelfHelpDepositActivity, called once per activity.
     */
    void inject(SelfHelpDepositActivity selfHelpDepositActivity);
}
