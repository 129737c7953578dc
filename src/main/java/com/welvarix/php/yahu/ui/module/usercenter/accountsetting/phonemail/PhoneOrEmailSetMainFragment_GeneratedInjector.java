/*
 * Injector contract: injectFragment fills the members of a PhoneOrEmailSetMainFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail;

public interface PhoneOrEmailSetMainFragment_GeneratedInjector {
    void injectFragment(PhoneOrEmailSetMainFragment phoneOrEmailSetMainFragment);
}
