package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount;

public interface SelfDepositDiscountFragment_GeneratedInjector {
    /**
     * Cast target of generatedComponent() in Hilt_SelfDepositDiscountFragment, used during attach.
     */
    void inject(SelfDepositDiscountFragment selfDepositDiscountFragment);
}
