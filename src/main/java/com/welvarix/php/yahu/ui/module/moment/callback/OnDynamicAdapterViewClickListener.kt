/*
 * Callbacks a moment list adapter raises, most of them with the item's position: item taps, like
 * toggles, comment taps, and a vote option selection with the chosen item strings.
 */
package com.welvarix.php.yahu.ui.module.moment.callback

import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

// 动态列表点击监听器
interface OnDynamicAdapterViewClickListener {

    fun onDynamicItemClick(pos:Int,model: MomentDynamicModel)

    fun onDynamicLikeChanged(isLike:Boolean,pos:Int,item:MomentDynamicModel?)

    fun onDynamicCommentClick(model:MomentDynamicModel?)

    fun onVoteItemSelected(pos:Int,vote:VoteThemeBean,items:ArrayList<String>?)
}
