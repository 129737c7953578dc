/*
 * Turns a list of percent entries into screen state, taking the list either from the caller or
 * from the friend-gift bonus data source. Both paths end in renderPercentList, which splits off
 * the last entry as the max rate and publishes the remaining entries as rows through a read-only
 * StateFlow. The network path wraps the request in loading flags; an error only clears the flag
 * and leaves the current state unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class InviteFriendRulesViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
) : AppViewModel() {
    private val _uiState = MutableStateFlow(InviteFriendRulesUiState())
    val uiState: StateFlow<InviteFriendRulesUiState> = _uiState.asStateFlow()

    // The last entry supplies the max rate; the remaining entries become the table rows.
    private fun renderPercentList(bonus: String?, list: MutableList<FriendInvitedRuleResponse.PercentBean>) {
        // An empty list leaves the previous state untouched; a single entry gives a max rate with
        // zero rows.
        if (list.isNotEmpty()) {
            // This mutates the list it is given, which is why both callers pass a copy. For
            // example, four entries become three rows, and the fourth entry's value becomes the
            // max rate.
            val last = list.removeAt(list.lastIndex)
            _uiState.update {
                InviteFriendRulesUiState(
                    bonus = bonus,
                    maxRate = last.value,
                    commissionRows = list,
                )
            }
        }
    }

    /**
     * The copy keeps the caller's list, here the one taken from the intent, from losing its last
     * entry.
     */
    fun applyPercentList(bonus: String?, sourceList: List<FriendInvitedRuleResponse.PercentBean>) {
        renderPercentList(bonus, sourceList.toMutableList())
    }

    fun loadInvitedProfitRate(bonus: String?) {
        val flow = friendGiftBonusDataSource
            .fetchFriendInvitedRule(false)
            .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<FriendInvitedRuleResponse>() {
            override fun onStart() {
                super.onStart()
                // onStart runs on subscription before any item arrives, so the loading indicator
                // shows before the request result.
                setLoading(true)
            }

            override fun onNext(response: FriendInvitedRuleResponse) {
                setLoading(false)
                // A response without vipList clears loading but publishes no state, so the screen
                // stays empty.
                val list = response.vipList ?: return
                val mutable = list.toMutableList()
                renderPercentList(bonus, mutable)
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() {
            }
        }
        // The subscriber is registered with the view model's disposables before subscribing, so it
        // is tracked from the moment the request starts.
        addDisposable(subscriber)
        flow.subscribe(subscriber)
    }
}
