/*
 * Turns a slot lobby query response into the four filter groups shown in the filter dialog and
 * sends filter queries to the lobby through SlotLobbySharedEvents. The two public query methods
 * both pass through notifySlotQuery, so reset, confirm and a platform switch emit the same event
 * with the selected platform code and the request.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter

import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.model.SlotFiltrateModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 筛选弹窗的业务：组装「筛选电子游戏」数据，并通知大厅按筛选条件查询。
 */
@HiltViewModel
class SlotFilterViewModel @Inject constructor(
    private val slotLobbySharedEvents: SlotLobbySharedEvents,
) : AppViewModel() {

    /**
     * The title comes first and the request second, the reverse of this method's parameter order.
     */
    private fun notifySlotQuery(request: SlotGameQueryRequest, categoryPlatSelectTitle: String?) {
        slotLobbySharedEvents.emitQuerySlot(categoryPlatSelectTitle, request)
    }

    /**
     * This behaves the same as switchCategory, and both send the request object as it is.
     */
    fun click2FilterGame(request: SlotGameQueryRequest, categoryPlatSelectTitle: String?) {

        notifySlotQuery(request, categoryPlatSelectTitle)

    }

    fun switchCategory(request: SlotGameQueryRequest, categoryPlatSelectTitle: String?) {
        notifySlotQuery(request, categoryPlatSelectTitle)
    }


    /**
     * Builds the groups in a fixed order: platform, feature, type, line. The dialog depends on
     * this order to map a tapped group to a request field. A null response gives null, and each of
     * the four lists must be non-null.
     */
    fun transformTigerSetFilterData(data: SlotGameQueryResponse?): List<SlotFiltrateModel>? {
        if (data == null) {
            return null
        }
        val list: MutableList<SlotFiltrateModel> = ArrayList()

        val filtrateModelPlat = SlotFiltrateModel()
        filtrateModelPlat.resId = R.drawable.games_lobby_icon_game_plat
        filtrateModelPlat.title ="游戏平台"
        val categoryList: List<SlotGameQueryResponse.CategoryListBean>? = data.categoryList
        // The capacity of 10 is only a starting size, and the list grows for longer lists.
        val categoryContents = ArrayList<SlotFiltrateModel.ContentBean?>(10)
        for (value in categoryList!!) {
            // Each item becomes ContentBean(itemCode, itemValue); the code goes into the request
            // and the value is used to match the platform.
            categoryContents.add(
                SlotFiltrateModel.ContentBean(
                    value.itemCode, value.itemValue
                )
            )
        }
        // The group gets its own copy of the built list.
        filtrateModelPlat.contents = ArrayList(categoryContents)
        list.add(filtrateModelPlat)

        val filtrateModelFeature: SlotFiltrateModel = SlotFiltrateModel()
        filtrateModelFeature.title ="游戏特点"
        filtrateModelFeature.resId = R.drawable.games_lobby_icon_game_feat
        val tagList: List<SlotGameQueryResponse.TagListBean>? = data.tagList
        val tagContents = ArrayList<SlotFiltrateModel.ContentBean?>(10)
        for (value in tagList!!) {
            tagContents.add(
                SlotFiltrateModel.ContentBean(
                    value.itemCode, value.itemValue
                )
            )
        }
        filtrateModelFeature.contents = ArrayList(tagContents)
        list.add(filtrateModelFeature)

        val filtrateModelType: SlotFiltrateModel = SlotFiltrateModel()
        filtrateModelType.title ="游戏类型"
        filtrateModelType.resId = R.drawable.games_lobby_icon_game_type
        val typeList: List<SlotGameQueryResponse.TypeListBean>? = data.typeList
        val typeContents = ArrayList<SlotFiltrateModel.ContentBean?>(10)
        for (value in typeList!!) {
            typeContents.add(
                SlotFiltrateModel.ContentBean(
                    value.itemCode, value.itemValue
                )
            )
        }
        filtrateModelType.contents = ArrayList(typeContents)
        list.add(filtrateModelType)

        val filtrateModelLine: SlotFiltrateModel = SlotFiltrateModel()
        filtrateModelLine.title ="赔钱线数"
        filtrateModelLine.resId = R.drawable.games_lobby_icon_game_line
        val lineList: List<SlotGameQueryResponse.LineListBean>? = data.lineList
        val lineContents = ArrayList<SlotFiltrateModel.ContentBean?>(10)
        for (value in lineList!!) {
            lineContents.add(
                SlotFiltrateModel.ContentBean(
                    value.itemCode, value.itemValue
                )
            )
        }
        filtrateModelLine.contents = ArrayList(lineContents)
        list.add(filtrateModelLine)

        return list
    }
}
