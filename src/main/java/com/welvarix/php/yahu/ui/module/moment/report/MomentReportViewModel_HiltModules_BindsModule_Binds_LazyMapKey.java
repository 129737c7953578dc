package com.welvarix.php.yahu.ui.module.moment.report;

// Map key naming the view model class.
public final class MomentReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must equal MomentReportViewModel's fully qualified name, package included.
     */
    public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.report.MomentReportViewModel";
}
