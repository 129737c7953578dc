/*
 * Holds three nullable strings, content, message and type, and being Serializable lets an instance
 * be passed as a serialized object.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class ExclusiveDepositRedReceiveData(
    val content: String? = null,
    val message: String? = null,
    val type: String? = null
) : Serializable,
    BaseProguard
