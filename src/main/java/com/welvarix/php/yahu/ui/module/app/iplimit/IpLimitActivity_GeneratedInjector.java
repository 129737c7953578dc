/*
 * Declares the injection entry point that fills IpLimitActivity's injected members.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit;

public interface IpLimitActivity_GeneratedInjector {
    void injectIpLimitActivity(IpLimitActivity ipLimitActivity);
}
