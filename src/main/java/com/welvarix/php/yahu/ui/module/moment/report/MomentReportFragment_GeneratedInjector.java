/*
 * Declares the one method that injects a MomentReportFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.report;

public interface MomentReportFragment_GeneratedInjector {
    void injectMomentReportFragment(MomentReportFragment momentReportFragment);
}
