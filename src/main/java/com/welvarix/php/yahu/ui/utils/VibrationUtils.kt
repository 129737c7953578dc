/*
 * Plays short one-shot vibrations. getVibrator finds the device vibrator through the application
 * context, using VibratorManager on Android 12 and later and the older Vibrator service before
 * that. vibrate checks that vibrator hardware exists and then plays a single effect, and
 * vibrateShort is a 50 ms call at the default strength.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.core.content.ContextCompat

/**
 * 震动工具类
 */
object VibrationUtils {

    // ==================== 预设震动模式 ====================

    /**
     * 双击反馈（两次80ms短震动）
     * 可用于：操作成功、确认按钮
     */
    private val DOUBLE_PATTERN = longArrayOf(0, 80, 100, 80)

    /**
     * 滴答声（3次短震动，规律）
     * 可用于：倒计时、计数器
     */
    private val TICK_PATTERN = longArrayOf(0, 50, 50, 50, 50, 50)

    // ==================== 核心方法 ====================

    /**
     * 获取震动器实例
     */
    private fun getVibrator(context: Context): Vibrator? {
        val appContext = context.applicationContext
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = ContextCompat.getSystemService(
                appContext,
                VibratorManager::class.java
            )
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            ContextCompat.getSystemService(
                appContext,
                Vibrator::class.java
            )
        }
    }

    // ==================== 参数化震动方法 ====================

    /**
     * 单次震动
     * @param duration 震动时长（毫秒）
     * @param amplitude 震动强度 1-255，-1为系统默认
     */
    fun vibrate(
        context: Context,
        duration: Long,
        amplitude: Int
    ) {
        // Returns quietly when there is no vibrator service or no vibrator hardware.
        val vibrator = getVibrator(context) ?: return
        if (!vibrator.hasVibrator()) return

        // createOneShot throws IllegalArgumentException when the duration is not positive or when
        // the amplitude is neither the default nor within 1 to 255. Such errors are caught and
        // printed.
        try {
            val effect = VibrationEffect.createOneShot(duration, amplitude)
            vibrator.vibrate(effect)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vibrateShort(context: Context) = vibrate(context, 50L, VibrationEffect.DEFAULT_AMPLITUDE)

}
