/*
 * Lifecycle observer that tracks whether the device has an internet-capable network and publishes
 * changes through netWorkState. On resume it reads the current state and registers a network
 * callback once. On destroy it unregisters it, so the callback lives from the first resume until
 * destroy. The callback flips isConnected, posts true or false and records when connectivity was
 * lost, while capability changes are only logged.
 */
package com.norvonor.runtime.widget.networkmonitoring

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvarix.sport.sdk.core.network.utils.logVerbose
import timber.log.Timber

class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager
) : DefaultLifecycleObserver {

    private val networkState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Values arrive through postValue, so observers receive them on the main thread.
     */
    val netWorkState: LiveData<Boolean> = networkState

    /**
     * Stops repeated resumes from registering the same callback twice, and stops destroy from
     * unregistering one that was never registered.
     */
    private var registered = false

    // 是否已连接
    var isConnected: Boolean = true
    /**
     * Milliseconds since the epoch at the last loss of all networks, or -1 if none has been seen.
     */
    var lostTimestamp: Long = -1

    @SuppressLint("MissingPermission")
    override fun onResume(owner: LifecycleOwner) {
        try {
            // Read on every resume, so the flag matches the active network even before the
            // callback fires.
            isConnected = hasInternetCapability()
            if (!registered) {
                val networkRequest =
                    NetworkRequest.Builder()
                        .addCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET
                        )
                        .build()
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                registered = true
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * 检测连接是否有互联网
     */
    fun hasInternetCapability(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network the capabilities are null, which counts as not connected.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            registered = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        /**
         * 网络可用的回调
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            // Nothing is posted while already connected unless false was posted before. For
            // instance, the first onAvailable after registration, with isConnected true and no
            // value yet, returns here, so true is posted only after a false.
            if (isConnected && netWorkState.value != false) return
            networkState.postValue(true)
            isConnected = true
        }

        /**
         * 一个网络连接的网络功能已更改。
         * 这可能包括例如，从GSM切换到WiFi的更改。
         */
        override fun onCapabilitiesChanged(network: Network,
                                           networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // 通过capabilities判断网络类型
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    //wifi
                    logVerbose("wifi已经连接")
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    //数据流量
                    logVerbose("数据流量已经连接")
                } else {
                    //其他网络
                    logVerbose("其他网络已经连接")
                }
            }
        }

        /**
         * 网络消失的回调
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            // 不会受其他网络影响， 只有全部都断开了才会回调
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
                lostTimestamp = System.currentTimeMillis()
                isConnected = false
                networkState.postValue(false)
            }
        }
    }

}
