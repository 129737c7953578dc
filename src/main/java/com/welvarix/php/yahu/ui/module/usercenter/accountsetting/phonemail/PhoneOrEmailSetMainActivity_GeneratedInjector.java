/*
 * Injector contract: injectActivity fills the members of a PhoneOrEmailSetMainActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

public interface PhoneOrEmailSetMainActivity_GeneratedInjector {
    void injectActivity(PhoneOrEmailSetMainActivity phoneOrEmailSetMainActivity);
}
