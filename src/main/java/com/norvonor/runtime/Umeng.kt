/*
 * Sends analytics events and page-stay durations through MobclickAgent using the package-level app
 * context. Sending happens on the QYApp executor, so QYApp.init and Engine.init must both have
 * run. Device id and model are loaded once, on first use, and reused in every duration text.
 */
package com.norvonor.runtime

import com.blankj.utilcode.util.DeviceUtils
import com.umeng.analytics.MobclickAgent
import timber.log.Timber

object Umeng {
    private val deviceModelLazy = lazy { loadDeviceModel() }
    private val deviceIdLazy = lazy { loadDeviceId() }


    val deviceId get() = deviceIdLazy.value
    val deviceModel get() = deviceModelLazy.value

    @JvmStatic
    fun recordEvent(
        eventId: String,
        label: Any? = null,
        event: Any? = null,
        arguments: HashMap<String, Any>? = null
    ) {

        val executor = QYApp.getInstance().executor
        executor.execute {
            // Runs off the caller's thread; the caller returns before the event is sent.
            sendEvent(arguments, label, event,eventId)
        }
    }

    private fun sendEvent(
        map: HashMap<String, Any>?,
        label: Any?,
        event: Any?,
        eventId: String

    ) {
        try {
            // A non-empty map is sent as is, and label and event are dropped. Otherwise a fresh
            // map holds whichever of them is non-null and may be sent empty.
            if (map != null && map.isNotEmpty()) {

                MobclickAgent.onEventObject(app, eventId, map)
            } else {

                val map = HashMap<String, Any>()
                if (label != null) {
                    map["Um_Key_Label"] = label
                }
                if (event != null) {
                    map["Um_Key_Event"] = event

                }
                MobclickAgent.onEventObject(app, eventId, map)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    // Durations are in seconds; stays shorter than a minute are not reported.
    @JvmStatic
    fun recordPageDuration(eventId: String, label: String?, duration: Int) {
    if (duration<60){
        return
    }
        try {
            val map = HashMap<String, String>()
            if (label != null) {
                map["Um_Key_Label"] = label
            }

            // Integer division truncates: 150 s reports 2 minutes, 7300 s reports 2 hours and
            // 200000 s reports 2 days. A null label appears as null in the text while its own key
            // is left out.
            when (duration) {
                in 60..3599 -> {
                    val s = duration / 60
                    val value =
                        "[在$label]页面停留了=[${s}分钟]_设备信息=[${deviceId}(${deviceModel})]"
                    map["Um_Key_Duration"] = value

                }
                in 3600..86399 -> {
                    val s = duration / 60 / 60
                    val value =
                        "-[在$label]页面停留了=[${s}小时]_设备信息=[${deviceId}(${deviceModel})]"
                    map["Um_Key_Duration"] = value
                }
                else -> {
                    val s = duration / 60 / 60 / 24
                    val value =
                        "--[在${label}页面]停留了=[${s}天]_设备信息=[${deviceId}(${deviceModel})]"
                    map["Um_Key_Duration"] = value
                }


            }

            // The text is built here on the caller's thread; this try only covers building and
            // submitting, not the send on the executor.
            val executor = QYApp.getInstance().executor
            executor.execute {
                sendEventValue(eventId, map, duration)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    private fun sendEventValue(eventId: String, map: HashMap<String, String>, duration: Int) {
        // duration, in seconds, goes along as the event's numeric value beside the map.
        MobclickAgent.onEventValue(app, eventId, map, duration)
    }

    private fun loadDeviceId(): String = DeviceUtils.getUniqueDeviceId()
    private fun loadDeviceModel(): String = DeviceUtils.getModel()
}
