/*
 * Loads the user's slot plats, splits them into liked and more lists, and submits the user's
 * changes. loadFavoritePlats picks the liked list from the saved comma-separated code string, or
 * from each plat's isCollect flag when that string is empty; every other plat goes into more, and
 * both lists are published through uiState. click2CommitManage sends the chosen codes and, on any
 * emitted value, queues ManageSuccess for effects. Both subscriptions go to addDisposable, and
 * errors are ignored, so state and effects stay unchanged on failure.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SlotPlatManageViewModel @Inject constructor(
    private val gameHallRepository: GameHallDataSource,
    private val slotLobbySharedEvents: SlotLobbySharedEvents
) : AppViewModel() {

    /**
     * Stays null until the first favorites response arrives.
     */
    private val _uiState = MutableStateFlow<SlotPlatManageUiState?>(null)
    val uiState: StateFlow<SlotPlatManageUiState?> = _uiState.asStateFlow()

    /**
     * With a buffered channel, send suspends only when the buffer is full. receiveAsFlow hands
     * each effect to just one collector, and effects sent while nothing collects wait in the
     * buffer.
     */
    private val effectsChannel = Channel<SlotPlatManageEffect>(Channel.BUFFERED)
    val effects: Flow<SlotPlatManageEffect> = effectsChannel.receiveAsFlow()

    // Plats marked with isCollect == "1" count as liked when the user has no saved list
    private fun filterDefaultLikedPlats(platInfo: List<SlotPlatInfoBean>?): List<SlotPlatInfoBean> {
        if (platInfo == null) {
            return emptyList()
        }
        val targetLikes: ArrayList<SlotPlatInfoBean> = ArrayList()
        for (bean in platInfo) {
            // TextUtils.equals treats a null isCollect as no match; the result keeps platInfo's
            // order.
            if (TextUtils.equals("1", bean.isCollect)) {
                targetLikes.add(bean)
            }
        }
        return targetLikes
    }

    // Keeps the order of the saved plat codes
    private fun transformLikedPlats(
        platFormList: ArrayList<String>, platInfo: List<SlotPlatInfoBean>?
    ): List<SlotPlatInfoBean> {
        if (platInfo == null) {
            return emptyList()
        }
        val targetLikes: ArrayList<SlotPlatInfoBean> = ArrayList()
        // Output follows the saved codes, not platInfo. For example, codes [B, A] and plats [A, B,
        // C] give [B, A]. A code with no matching plat is skipped, and a repeated code adds its
        // bean again.
        for (platForm in platFormList) {
            for (bean in platInfo) {
                // Exact, case-sensitive match, the same check the more list uses.
                if (TextUtils.equals(platForm, bean.platCode)) {
                    targetLikes.add(bean)
                    break
                }
            }
        }
        return targetLikes
    }

    private fun transformMorePlats(
        platFormList: String, platInfo: List<SlotPlatInfoBean>?
    ): List<SlotPlatInfoBean> {
        if (platInfo == null) {
            return emptyList()
        }
        val targetMores: ArrayList<SlotPlatInfoBean> = ArrayList()
        // Tokens are not trimmed, so each one must equal a platCode exactly. For example, "A,B"
        // with plats [A, B, C] leaves [C].
        val list = platFormList.split(",")
        for (bean in platInfo) {
            if (!list.contains(bean.platCode)) {
                targetMores.add(bean)
            }
        }
        return targetMores
    }

    fun click2CommitManage(lastCollectPlats: String?) {
        // A null argument becomes an empty string, so the request is still made.
        gameHallRepository.getPlatFormList(lastCollectPlats ?: "")
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<Any>() {
                override fun onComplete() {
                }

                // A failed save sends no effect, so the screen never gets ManageSuccess.
                override fun onError(t: Throwable) {
                }

                override fun onNext(nullData: Any) {
                    // send is a suspend call, so it needs a coroutine; the emitted value itself is
                    // ignored.
                    viewModelScope.launch {
                        effectsChannel.send(SlotPlatManageEffect.ManageSuccess)
                    }
                }
            })
            .also { addDisposable(it) }
    }

    fun loadFavoritePlats() {
        gameHallRepository.getFavoritePlats()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<SlotFavoritePlatsResponse>() {
                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                }

                override fun onNext(response: SlotFavoritePlatsResponse) {
                    var likes: List<SlotPlatInfoBean>
                    var more: List<SlotPlatInfoBean>
                    // platInfo may be null; then both helpers and the ?: fallback give empty
                    // lists.
                    response.platInfo.let { platInfo ->
                        val platFormList = response.platFormList
                        // isEmpty is true for both null and "", and either case falls back to the
                        // isCollect flags.
                        if (TextUtils.isEmpty(platFormList)) {
                            likes = filterDefaultLikedPlats(platInfo)
                            // Copies platInfo so the response list is not changed, then removes
                            // every element equal to a liked bean.
                            more = platInfo?.toCollection(java.util.ArrayList())?.apply {
                                removeAll(likes)
                            } ?: emptyList()
                        } else {
                            // isEmpty returned false, so platFormList is non-null here.
                            val list = platFormList!!.split(",")
                            likes = transformLikedPlats(list.toCollection(java.util.ArrayList()), platInfo)
                            more = transformMorePlats(platFormList, platInfo)
                        }
                    }
                    // Replaces both lists at once; StateFlow skips an update equal to the current
                    // value.
                    _uiState.value = SlotPlatManageUiState(likes, more)
                }
            })
            .also { addDisposable(it) }
    }

    fun notifyLikedSlotsUpdated(transferSlotTabs: ArrayList<Pair<String, String>>) {
        // Forwards the tab pairs unchanged to the shared lobby events.
        slotLobbySharedEvents.emitManageLikedSlotSuccess(transferSlotTabs)
    }
}
