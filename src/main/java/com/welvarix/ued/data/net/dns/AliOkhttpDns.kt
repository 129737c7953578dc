/*
 * Resolves hostnames for OkHttp through the Alibaba DNSResolver, but only for hosts matching one
 * of the domain URLs from ApiUtils.getAliDnsDomainList(). Every other host goes to Dns.SYSTEM, as
 * does any host the resolver yields nothing for.
 */
package com.welvarix.ued.data.net.dns

import com.alibaba.pdns.DNSResolver
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils
import java.net.InetAddress
import java.net.URI
import okhttp3.Dns
import timber.log.Timber

class AliOkhttpDns : Dns {

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance() still build only one
         * instance.
         */
        private val lazyInstance: Lazy<AliOkhttpDns> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        @JvmStatic
        fun getInstance(): AliOkhttpDns {
            return lazyInstance.value
        }

        private fun createInstance(): AliOkhttpDns {
            return AliOkhttpDns()
        }
    }

    private val resolver: DNSResolver = DNSResolver.getInstance()

    override fun lookup(hostname: String): List<InetAddress> {
        Timber.tag("").d("AliDNS lookup: $hostname")
        val alidnsDomainUrls = ApiUtils.getAliDnsDomainList()
        if (alidnsDomainUrls.isEmpty() || !matchesTxtRecord(hostname, alidnsDomainUrls)) {
            Timber.tag("").d("Not match TXT records, fallback to system DNS: $hostname")
            return Dns.SYSTEM.lookup(hostname)
        }
        // The second resolver call runs only when the first returns null or an empty array.
        var lookupAddresses = resolver.t(hostname, true)
        if (lookupAddresses == null || lookupAddresses.size == 0) {
            lookupAddresses = resolver.r(hostname)
        }
        val resolvedAddresses = if (lookupAddresses != null && lookupAddresses.size != 0) {
            val inetAddressList = mutableListOf<InetAddress>()
            lookupAddresses.forEach {
                Timber.tag("").d("AliDNS lookup result: $hostname - $it")
                // If a result string cannot be turned into an InetAddress, the
                // UnknownHostException leaves lookup with no system-DNS fallback.
                val inetAddress = InetAddress.getByName(it)
                inetAddressList.add(inetAddress)
            }
            inetAddressList
        } else {
            emptyList()
        }
        return if (resolvedAddresses.isNotEmpty()) {
            resolvedAddresses
        } else {
            Timber.tag("").d("AliDNS return empty, fallback to system DNS: $hostname")
            Dns.SYSTEM.lookup(hostname)
        }
    }

    fun matchesTxtRecord(hostname: String, urlList: List<String>): Boolean {
        var result = false
        if (urlList != null && urlList.isEmpty()) {
            return result
        }
        urlList.forEach {
            try {
                if (hostname.contains(URI(it).host, false)) {
                    result = true
                    // This labelled return ends only the current lambda call, so later entries are
                    // still checked, and result stays true once set.
                    return@forEach
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
        return result
    }
}
