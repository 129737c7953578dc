/*
 * Holds an upload result as three non-null strings: file name, video image and absolute path.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MomentUploadImgResponse(
    val fileName: String,
    val videoImg: String,
    val absolutePath: String
): BaseProguard{
}
