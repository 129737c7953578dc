/*
 * Sealed result type; present tells a WithData value from Otherwise.
 */
package com.norvonor.runtime.extension.android

sealed class Ext<out T>(val present: Boolean)
