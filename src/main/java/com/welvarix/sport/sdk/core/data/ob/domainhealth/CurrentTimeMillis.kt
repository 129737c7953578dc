/*
 * Supplies wall-clock milliseconds as an injectable () -> Long clock.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * 真实时钟：返回 System.currentTimeMillis()，可作为默认时钟注入。
 */
internal object CurrentTimeMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
