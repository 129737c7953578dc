/*
 * Declares the injection entry point that fills IpLimitFragment's injected members.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit;

public interface IpLimitFragment_GeneratedInjector {
    void injectIpLimitFragment(IpLimitFragment ipLimitFragment);
}
