/*
 * Response holding an open type and an array of URL entries; equals and hashCode are overridden so
 * the array is compared by content, not by reference.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.data.source.entity.common.CommonUrlResponse

data class OnlinePayUrlResponse(
        var openType: String?,
        var onlinePayUrlListV2: Array<CommonUrlResponse>
) : BaseProguard {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlinePayUrlResponse

        if (openType != other.openType) return false
        if (!onlinePayUrlListV2.contentEquals(other.onlinePayUrlListV2)) return false

        return true
    }

    override fun hashCode(): Int {
        // openType is nullable, and Kotlin's hashCode extension returns 0 for null, so this does
        // not throw.
        var result = openType.hashCode()
        result = 31 * result + onlinePayUrlListV2.contentHashCode()
        return result
    }
}
