/*
 * Present variant of Ext; it carries its value in data.
 */
package com.norvonor.runtime.extension.android

class WithData<T>(val data: T) : Ext<T>(present = true)
