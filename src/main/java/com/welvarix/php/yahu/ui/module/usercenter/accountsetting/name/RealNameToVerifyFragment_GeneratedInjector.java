/*
 * Injector contract: injectFragment fills the members of a RealNameToVerifyFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name;

public interface RealNameToVerifyFragment_GeneratedInjector {
    void injectFragment(RealNameToVerifyFragment realNameToVerifyFragment);
}
