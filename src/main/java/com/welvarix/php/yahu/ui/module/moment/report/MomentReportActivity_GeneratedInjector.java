/*
 * Declares the one method that injects a MomentReportActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.report;

public interface MomentReportActivity_GeneratedInjector {
    void injectMomentReportActivity(MomentReportActivity momentReportActivity);
}
