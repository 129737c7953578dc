/*
 * Runs a search page that keeps two child fragments in one container: a content page for history
 * and hot leagues, and a result page. Typed text is debounced and passed to performSearch.
 * performSearch stores the key in the activity-scoped view model and then either brings back the
 * content page or starts an events or leagues query. Results come back through showEventsResult
 * and showLeagueResult. Both do nothing until isContentReady reports that all three bindings
 * exist. A separate TextWatcher switches to the result page as soon as the input is longer than
 * one character, ahead of the debounced query.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.norvonor.runtime.utils.KeyboardUtils
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.detail.subscribeSafely
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
import com.norvonor.sport.ui.pages.searchfilter.resetSoftInput
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.rx.observeOnUI
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.concurrent.TimeUnit

class SearchFragment : BaseFragment() {

  lateinit var binding: FragmentSearchBinding

  /**
   * Scoped to the activity, so any fragment of the same activity that asks for this view model
   * gets the same instance and the same search state.
   */
  val viewModel: SearchAndFilterViewModel by viewModels(
    ownerProducer = { this.requireActivity() }
  )

  val weakHandler: WeakHandler by lazy {
    WeakHandler()
  }

  val keyboardUtils: KeyboardUtils by lazy {
    KeyboardUtils()
  }

  /**
   * Reuses an instance the child fragment manager already holds, such as one restored after
   * recreation, so initViews does not add a second copy; a new one is created only when none is
   * found.
   */
  val contentFragment: SearchContentFragment by lazy {
    childFragmentManager.fragments.filterIsInstance<SearchContentFragment>().firstOrNull() ?: SearchContentFragment()
  }

  val resultFragment: SearchResultFragment by lazy {
    childFragmentManager.fragments.filterIsInstance<SearchResultFragment>().firstOrNull() ?: SearchResultFragment()
  }

  var pageIndex = 1

  /**
   * The cast requires the factory to return the Search variant for the current platform; any other
   * result throws on first access, which is in initViews.
   */
  val searchHelper by lazy {
    UiHelperFactory
      .create(DataManager.getCurrentPlatform(), this) as SearchAndFilterUiHelper.Search
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onDestroyView() {
    weakHandler.removeMessages(0)
    keyboardUtils.detachFromActivity(activity)
    PollingHandler.getInstance().destroy(this, "polling_all_sport_tab_api")
    super.onDestroyView()
  }

  override fun onStop() {
    // keyboardVisible is tracked by the listener attached in bindSearchInput and detached only in
    // onDestroyView, so it is still live here.
    if (keyboardUtils.keyboardVisible) {
      resetInput()
    }
    super.onStop()
    searchHelper.release()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initViews()
    bindSearchInput()
  }

  private fun bindSearchInput() {
    // listen input
    val searchInput = binding.searchInput
    keyboardUtils.attachToActivity(activity)
    // Searches fire only after typing pauses for 500 ms, are delivered on the UI thread, and the
    // stream is disposed at the view's ON_DESTROY.
    val toBeObserver = searchInput.binding.input
      .afterTextChangeEvents()
      .debounce(500, TimeUnit.MILLISECONDS)
      .observeOnUI()
      .`as`(
        AutoDispose.autoDisposable(
          AndroidLifecycleScopeProvider.from(viewLifecycleOwner.lifecycle, Lifecycle.Event.ON_DESTROY)
        )
      )

    toBeObserver
      .subscribeSafely {
        val text = searchInput.binding.input.text.toString().trim()
        performSearch(text, viewModel.isHotLeague.get())
      }

    searchInput.binding.actionClear.throttleClick {
      // Clearing also resets the hot-league flag, unlike typed searches, which keep the view
      // model's current value.
      performSearch("", false)
    }

    searchInput.binding.input.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The same threshold as performSearch, so the result page only appears for input that will
        // actually be queried.
        if (s != null && s.length > 1) {
          showResultPage()
        }

        // 只在有输入时自动获取焦点
        if (s != null && s.isNotEmpty()) {
          searchInput.binding.input.requestFocus()
        }

        // Moves the cursor to the end of the range that was just inserted or replaced.
        searchInput.binding.input.setSelection(start + count)
      }
    })
  }


  private fun initViews() {
    searchHelper.bindHost(this)

    // add fragments
    val transaction = childFragmentManager.beginTransaction()
    // The isAdded checks stop a restored fragment from being added twice into the container.
    if (!contentFragment.isAdded) {
      transaction.add(R.id.fragment_container, contentFragment, contentFragment.tag)
    }
    if (!resultFragment.isAdded) {
      transaction.add(R.id.fragment_container, resultFragment, resultFragment.tag)
    }
    // commitNow applies the adds synchronously, so the show and hide calls in later methods see
    // fragments that are already added.
    transaction.commitNow()
  }

  fun performSearch(searchKey: String, isHotLeague: Boolean) {
    viewModel.searchContent.set(searchKey)
    viewModel.isHotLeague.set(isHotLeague)
    // Empty key: show the content page, hide the result page and dismiss the keyboard. A
    // one-character key updates the view model, but neither branch runs, so no query is sent.
    if (searchKey.isEmpty()) {
      val transaction = childFragmentManager.beginTransaction()
      if (contentFragment.isHidden) {
        transaction.show(contentFragment)
      }

      if (resultFragment.isAdded && resultFragment.isVisible) {
        // The loading state is set before the result page is hidden, so the next time it is shown
        // it starts from loading instead of old results.
        resultFragment.binding.state.showLoading(refresh = false)
        transaction.hide(resultFragment)
        resetInput()
      }
      transaction.commitNow()
    } else if (searchKey.length > 1) {
      if (DataManager.getCurrentPlatform() == PlatformIdentifier.OB)
      {
        // query events
        val eventsRequest = searchHelper.createEventsSearchRequest(searchKey)
        // The !! throws if the helper returns no request for this key.
        viewModel.fetchSearchByKeyWordsForOB(eventsRequest!!, searchKey, true, viewModel.isHotLeague.get())
      } else {
        // query leagues
        val eventsRequest = searchHelper.createLeaguesRequest(searchKey)
        viewModel.fetchSearchByKeyWords(eventsRequest!!, searchKey, true)
      }

    }
  }

  fun isContentReady(): Boolean {
    // Results can arrive before this view or the child views have bound, so all three bindings are
    // checked before anything is touched.
    return this::binding.isInitialized &&
      contentFragment.isBindingInitialized() &&
      resultFragment.isBindingInitialized
  }

  fun showHotLeagues(items: List<HotLeagueResponse>) {
    if (isContentReady().not()) {
      return
    }
    contentFragment.updateHotLeagues(items)
  }

  fun showEventsResult(result: Pair<String, EventsAndMarketsUiModel>) {
    if (isContentReady().not()) {
      return
    }
    contentFragment.updateHistory(viewModel.history)
    resultFragment.searchKeyWords = result.first

    val trueData = result.second.items
    // A null item list and an empty one are both shown as an empty league result.
    if (trueData != null) {
      if (trueData.isEmpty()) {
        resultFragment.showLeagues(null)
      } else {
        resultFragment.showEvents(result.second)
      }
    } else {
      resultFragment.showLeagues(null)
    }

  }

  fun showLeagueResult(result: Pair<String, List<LeagueUiModel>>) {
    if (isContentReady().not()) {
      return
    }
    contentFragment.updateHistory(viewModel.history)
    resultFragment.searchKeyWords = result.first
    resultFragment.showLeagues(result.second)
  }

  fun loadHotLeagues() {
    viewModel.fetchHotLeagues()
  }

  fun resetInput() {
    binding.searchInput.resetSoftInput()
  }

  fun showResultPage() {
    // This reads the result fragment's binding before the transaction, so that fragment must
    // already have created its view.
    resultFragment.binding.state.showLoading(refresh = false)
    val transaction = childFragmentManager.beginTransaction()
    if (contentFragment.isAdded && contentFragment.isVisible) {
      transaction.hide(contentFragment)
    }

    // A result page already in the manager is shown in place; otherwise it is added to the same
    // container as the content page.
    if (resultFragment.isAdded || resultFragment.isHidden) {
      transaction.show(resultFragment)
    } else {
      transaction.add(R.id.fragment_container, resultFragment, resultFragment.tag)
    }
    transaction.commitNow()
  }
}
