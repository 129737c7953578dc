/*
 * Holds one gift record from a list page, with the gift name, recipient, address, status and
 * source. Every field is a nullable String defaulting to null, so any value the source leaves out
 * stays null.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class ObjectGiftPageContent @JvmOverloads constructor(

        val id: String? = null,
        val activityName: String? = null,//活動名稱
        val addressee: String? = null,//收件人
        val company: String? = null,//供應商
        val contactPhone: String? = null,//聯絡電話
        val createTime: String? = null,//建立時間
        val matterName: String? = null,//贈品名稱
        val order: String? = null,//赠品编号
        val picturePathURL: String? = null,//实物图片
        val receivingAddress: String? = null,//收貨地址
        val status: String? = null,//领取状态
        val remark: String? = null,//赠品说明
        val norms: String? = null,//规格参数
        val source: String? = null //赠品来源

) : BaseProguard, Serializable
