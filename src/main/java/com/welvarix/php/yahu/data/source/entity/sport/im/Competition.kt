/*
 * Describes one sport competition for a pinyin-indexed list, a tag layout and a multi-type
 * adapter, with competitionName used as both tag text and index target.
 */
package com.welvarix.php.yahu.data.source.entity.sport.im

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.ui.widget.TagLayout
import com.welvarix.php.yahu.ui.widget.indexBar.bean.BaseIndexPinyinBean

import java.io.Serializable

data class Competition(
    val competitionId: Int,
    val competitionName: String,
    val sportId: Int?
) : BaseIndexPinyinBean(), TagLayout.TagData, Serializable, MultiItemEntity, BaseProguard {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isChecked = false

    /**
     * Always 1, so every Competition shares one adapter view type.
     */
    override val itemType: Int
        get() = 1

    override fun isNeedToPinyin() = true

    override fun isShowSuspension() = true

    override fun getTagString(): String = competitionName

    override fun getTarget(): String = competitionName

}
