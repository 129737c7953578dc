/*
 * Injector contract: injectFragment fills the members of a RealNameVerifiedFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name;

public interface RealNameVerifiedFragment_GeneratedInjector {
    void injectFragment(RealNameVerifiedFragment realNameVerifiedFragment);
}
