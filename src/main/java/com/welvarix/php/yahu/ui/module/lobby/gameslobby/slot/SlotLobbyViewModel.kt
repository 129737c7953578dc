/*
 * Loads the slot lobby's category tabs and filter data and hands the results to the screen as
 * SlotLobbyEffect values through a buffered channel. When the user is logged in, loadHome fetches
 * the favorite platforms first, then always calls querySlotCategories. That query stores the
 * response, emits ShowFilter if getGameFilterData asked for it, emits RenderTabs ordered by
 * favorites, and saves the response. Shared events are collected for the view model's lifetime and
 * turned into effects by SlotLobbyEventCollector.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SlotLobbyViewModel @Inject constructor(
		private val gameHallRepository: GameHallDataSource, private val slotLobbySharedEvents: SlotLobbySharedEvents
) : AppViewModel() {
	/**
	 * receiveAsFlow lets each effect reach only one collector, and the buffer holds effects sent
	 * before the screen starts collecting.
	 */
	private val effectsChannel = Channel<SlotLobbyEffect>(Channel.BUFFERED)
	val effects: Flow<SlotLobbyEffect> = effectsChannel.receiveAsFlow()
	
	private var slotGameQueryResponse: SlotGameQueryResponse? = null
	/**
	 * Set when getGameFilterData had nothing cached, so the next successful query also emits
	 * ShowFilter.
	 */
	private var isInitFilterData = false
	private var customFavoritePlatRes: SlotFavoritePlatsResponse? = null
	
	init {
		viewModelScope.launch {
			slotLobbySharedEvents.events.collect(SlotLobbyEventCollector(this@SlotLobbyViewModel))
		}
	}
	
	internal fun emitEffect(effect: SlotLobbyEffect) {
		viewModelScope.launch {
			effectsChannel.send(effect)
		}
	}
	
	/**
	 * Builds (itemCode, itemValue) tabs in the order of the comma-separated favorites, matching
	 * codes case-insensitively. A favorites string without a comma is not split, and if nothing
	 * matches, every category becomes a tab. Example: favorites "b,a" over categories a, b, c give
	 * tabs b, a.
	 */
	private fun filterSlotTabs(categoryList: List<SlotGameQueryResponse.CategoryListBean>, favoritePlats: String?): ArrayList<Pair<String, String>> {
		val transferSlotTabs = ArrayList<Pair<String, String>>()
		if (!TextUtils.isEmpty(favoritePlats)) {
			if (favoritePlats!!.contains(",")) {
				val names = favoritePlats.split(",")
				for (name in names) {
					for (categoryListBean in categoryList) {
						if (name.equals(categoryListBean.itemCode, ignoreCase = true)) {
							transferSlotTabs.add(Pair(categoryListBean.itemCode, categoryListBean.itemValue))
						}
					}
				}
			}
		}
		if (transferSlotTabs.isEmpty()) {
			for (categoryListBean in categoryList) {
				transferSlotTabs.add(Pair(categoryListBean.itemCode, categoryListBean.itemValue))
			}
		}
		return transferSlotTabs
	}
	
	/**
	 * Returns the cached response, or returns null after starting a query whose result will arrive
	 * as ShowFilter.
	 */
	fun getGameFilterData(): SlotGameQueryResponse? {
		if (slotGameQueryResponse == null) {
			isInitFilterData = true
			querySlotCategories()
			return null
		}
		return slotGameQueryResponse
	}
	
	fun loadHome() {
		if (AccountRepository.obtain().hasToken()) {
			val favoritePlatsFlowable = gameHallRepository.getFavoritePlats().compose(SchedulersTransformer())
			favoritePlatsFlowable.subscribe(object : DisposableSubscriber<SlotFavoritePlatsResponse>() {
				override fun onNext(slotFavoritePlatsResponse: SlotFavoritePlatsResponse) {
					// An empty favorites list leaves any earlier favorites in place.
					if (!TextUtils.isEmpty(slotFavoritePlatsResponse.platFormList)) {
						customFavoritePlatRes = slotFavoritePlatsResponse
					}
					querySlotCategories()
				}
				
				// On failure the categories are still queried, and the tabs fall back to favorites
				// already held or to all categories.
				override fun onError(t: Throwable) {
					querySlotCategories()
				}
				
				override fun onComplete() {
				}
				
			}.also {
				addDisposable(it)
			})
		} else {
			querySlotCategories()
		}
	}
	
	fun querySlotCategories() {
		val gameCategoryRequest = SlotGameQueryRequest()
		gameCategoryRequest.gameCategory = "QT"
		gameCategoryRequest.gameCName = "at"
		val slotGameQueryResponseFlow = gameHallRepository.querySlotGames(gameCategoryRequest).compose(SchedulersTransformer())
		slotGameQueryResponseFlow.subscribe(object : DisposableSubscriber<SlotGameQueryResponse>() {
			override fun onNext(slotGameQueryResponse: SlotGameQueryResponse) {
				this@SlotLobbyViewModel.slotGameQueryResponse = slotGameQueryResponse
				if (isInitFilterData) {
					emitEffect(SlotLobbyEffect.ShowFilter(slotGameQueryResponse))
					isInitFilterData = false
				}
				val categoryList = slotGameQueryResponse.categoryList
				// Without categories there are no tabs and the response is not saved, though it
				// stays cached for getGameFilterData.
				if (categoryList.isNullOrEmpty()) {
					return
				}
				val favoritePlats = customFavoritePlatRes?.platFormList
				emitEffect(SlotLobbyEffect.RenderTabs(filterSlotTabs(categoryList, favoritePlats)))
				gameHallRepository.saveSlotGameList(TAG_CATEGORY, slotGameQueryResponse)
			}
			
			// An error shows its message, and isInitFilterData stays set, so the next successful
			// query shows the filter.
			override fun onError(t: Throwable) {
				sendToast(t.message ?: "")
			}
			
			override fun onComplete() {
			}
			
		}.also {
			addDisposable(it)
		})
	}
	
	companion object {
		private const val TAG_CATEGORY = "tag_category"
	}
}
