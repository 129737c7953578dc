/*
 * One-time report effects; ReportSuccess is the only case.
 */
package com.welvarix.php.yahu.ui.module.moment.report

sealed class MomentReportEffect {
    data object ReportSuccess : MomentReportEffect()
}
