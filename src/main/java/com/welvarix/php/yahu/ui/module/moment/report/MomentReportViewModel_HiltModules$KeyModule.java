/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.moment.report;

public final class MomentReportViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
