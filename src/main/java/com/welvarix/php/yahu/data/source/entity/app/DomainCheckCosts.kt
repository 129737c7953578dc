/*
 * Records one domain check: its cost, which starts at 10000.0, whether it connected, and the
 * Config attached to it. Equality and hashing cover all four fields, so the hash follows the
 * current values of the mutable ones.
 */
package com.welvarix.php.yahu.data.source.entity.app

data class DomainCheckCosts @JvmOverloads constructor(
    private val domainHost: String,
    var costs: Double = 10000.0,
    var isConnected: Boolean = false,
    var config: Config? = null
) {
    /** Host with a trailing slash appended when missing. */
    fun getDomainHost(): String {
        // For example, "a.com" gives "a.com/", while "a.com/" comes back unchanged.
        return if (this.domainHost.endsWith("/")) {
            this.domainHost
        } else {
            "$domainHost/"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainCheckCosts) return false

        if (domainHost != other.domainHost) return false
        // Double comparison via compareTo counts NaN as equal to NaN and 0.0 as different from
        // -0.0, which matches how Double hashes.
        if (costs.compareTo(other.costs) != 0) return false
        if (isConnected != other.isConnected) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = domainHost.hashCode()
        result = 31 * result + costs.hashCode()
        result = 31 * result + isConnected.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DomainCheckCosts(domainHost=$domainHost, costs=$costs, isConnected=$isConnected, config=$config)"
    }


}
