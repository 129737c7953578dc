/*
 * Carries one optional bank code flag string, null by default.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class LimitConfigs (val bankCodeFlag:String? = null)
