/*
 * Recursive row with a title, a float weight and a nullable list of child rows of the same type.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

class CommonSheetData(val title: String, val weight: Float, val content: List<CommonSheetData>?) : BaseProguard {
}
