/*
 * Builds an ErrorReporter that tags every report with the given type string.
 */
package com.welvarix.php.yahu.executor

fun createErrorReporter(type: String) = ErrorReporter(type)
