/*
 * Absent variant of Ext; one shared fallback instance serves every use.
 */
package com.norvonor.runtime.extension.android

internal class Otherwise : Ext<Nothing>(present = false) {
    companion object {
        val fallback: Ext<Nothing> = Otherwise()
    }
}
