/*
 * Plays short haptic feedback. getVibrator resolves the platform vibrator through the application
 * context. vibrate issues a one-shot effect and does nothing when no vibrator exists. vibrateShort
 * is a fixed 50 ms tap at the default strength.
 */
package com.norvonor.sport.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat

object VibrationUtils {
    private val doublePulsePattern = longArrayOf(0, 80, 100, 80) // 等待0ms, 震动80ms, 等待100ms, 震动80ms
    private val multiPulsePattern = longArrayOf(0, 50, 50, 50, 50, 50) // 等待0ms, 震动50ms, 等待50ms, 震动50ms, 等待50ms, 震动50ms
    
    fun getVibrator(context: Context): Vibrator? {
        val applicationContext = context.applicationContext
        // From S (API 31) on, the default vibrator comes from VibratorManager; before that,
        // Vibrator is fetched directly. Either lookup may yield null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 及更高版本使用 VibratorManager
            ContextCompat.getSystemService(applicationContext, VibratorManager::class.java)?.defaultVibrator
        } else {
            // Android 12 以下版本使用传统 Vibrator
            ContextCompat.getSystemService(applicationContext, Vibrator::class.java)
        }
    }
    
    /**
     * 发起一次震动
     * @param context
     * @param duration 震动时长（毫秒）
     * @param amplitude 振幅（1-255），或 VibrationEffect.DEFAULT_AMPLITUDE 使用设备的默认强度
     */
    fun vibrate(context: Context, duration: Long, amplitude: Int) {
        getVibrator(context)?.let { vibrator ->
            if (vibrator.hasVibrator()) {
                // Exceptions are printed and swallowed so callers never see a failure. Examples
                // are createOneShot rejecting a duration of 0 or an amplitude outside 1–255 that
                // is not DEFAULT_AMPLITUDE, or vibrate lacking permission.
                try {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(duration, amplitude)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    
    /**
     * 快速点击反馈震动（50ms）
     * @param context
     */
    fun vibrateShort(context: Context) {
        vibrate(context, 50, VibrationEffect.DEFAULT_AMPLITUDE)
    }
    
}
