/*
 * Shows the user's message inbox as a paged list and lets the user enter an edit mode to select
 * messages, then mark all as read or delete the selection. MessageInboxViewModel drives the list.
 * Each listUiState either rebuilds the adapter (showMessages) or appends a page (appendMessages),
 * oneShotEvents patch the current adapter data in place, and refreshFinished stops the refresh
 * indicator. Edit mode is not stored in a field. It is read from the visibility of the
 * read-all/delete bar and passed to the view model on every load, refresh and load-more. Selected
 * ids live in the view model, and list items ask for them through isMessageSelected.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel
import com.welvarix.php.yahu.ui.module.usercenter.message.readallordeletemessages.ReadAllOrDeleteMessagesDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MessageInboxFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/message/inbox;Fragment")
class MessageInboxFragment :
    Hilt_MessageInboxFragment<MessageInboxFragmentBinding>(),
    OnLoadMoreListener,
    MessageInboxItemLv0Provider.OnOpenMessageListener {

  private val viewModel: MessageInboxViewModel by viewModels()

  /**
   * Replaced by a new instance on each non-append state; every handler that uses it returns early
   * while it is still null.
   */
  private var inboxAdapter: MessageInboxAdapter? = null
  /**
   * When true the fragment sits inside chat: the right function is hidden, the title type is -1,
   * there is no status bar padding, and loadInitDataWithRetry only loads in this mode.
   */
  @Autowired(name = "fromChat")
  @JvmField
  var fromChat: Boolean = false

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = MessageInboxFragmentBinding.inflate(inflater, container, false)

  /**
   * Toggles on the bar's visibility; INVISIBLE matches neither branch, so nothing happens.
   */
  override fun onRightFunctionClick(view: View) {
    binding?.let { binding ->
      when (binding.messageInboxReadAllOrDeleteParentLl.visibility) {
        View.VISIBLE -> {
          exitEditMode()
          // Leaving edit mode through this button also drops the selection held in the view model.
          viewModel.removeAllIds()
        }

        View.GONE -> {
          enterEditMode()
        }

        else -> {}
      }
    }
  }

  override fun initViews() {
    collectUiEvents(viewModel)
    observeLoading(viewModel)
    viewLifecycleOwner.lifecycleScope.launch {
      // Declared outside repeatOnLifecycle so it survives stop/start. When collection restarts and
      // the flow hands back the same state object, the identity check skips it instead of
      // rebuilding the adapter or appending the same page twice.
      var lastAppliedResult: Any? = null
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.listUiState.collect { state ->
            if (state === lastAppliedResult) return@collect
            lastAppliedResult = state
            // A null state is still recorded as applied, so a later identical null is skipped too.
            if (state == null) return@collect
            if (state.isAppend) {
              appendMessages(
                state.items,
                state.hasMoreData,
              )
            } else {
              showMessages(
                state.items,
                state.hasMoreData,
              )
            }
          }
        }
        launch {
          viewModel.oneShotEvents.collect { event ->
            when (event) {
              is MessageInboxOneShotEvent.RemoveDeleted -> {
                removeDeletedMessages(event.ids)
              }
              MessageInboxOneShotEvent.ReadAllMail -> {
                markAllMessagesReaded()
              }
              MessageInboxOneShotEvent.LoadMoreFailed -> {
                scheduleLoadMoreFail()
              }
            }
          }
        }
        launch {
          // Each emission ends the pull-to-refresh indicator, whatever the result.
          viewModel.refreshFinished.collect {
            stopRefreshing()
          }
        }
      }
    }
  }

  private fun exitEditMode() {
    val adapter = inboxAdapter ?: return
    val data = adapter.data
    // Also runs while the bar is visible on an empty list, so edit mode can still be left after
    // every message was deleted.
    if (data.isNotEmpty() || isEditing()) {
      mRightFunctionTv?.setText(R.string.edit)
      binding?.let { binding ->
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 100
        animator.addUpdateListener { animation: ValueAnimator ->
          val value = animation.animatedValue as Float
          binding.messageInboxReadAllOrDeleteParentLl.alpha = value
          binding.messageInboxReadAllOrDeleteParentLl.visibility = View.GONE
        }
        animator.start()
        // Only top-level message items are flagged and rebound by position so their selection UI
        // hides; other node types stay untouched.
        data.forEachIndexed { index, node ->
          if (node is MessageInboxItemLv0ViewModel) {
            node.isOpenEdit = false
            adapter.notifyItemChanged(index)
          }
        }
      }

    }
  }

  private fun enterEditMode() {
    val adapter = inboxAdapter ?: return
    val data = adapter.data
    // Unlike exitEditMode, an empty list never enters edit mode, so the button does nothing there.
    if (data.isNotEmpty()) {
      mRightFunctionTv?.setText(R.string.cancel)
      binding?.let { binding ->
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 100
        animator.addUpdateListener { animation: ValueAnimator ->
          val value = animation.animatedValue as Float
          binding.messageInboxReadAllOrDeleteParentLl.alpha = value
          binding.messageInboxReadAllOrDeleteParentLl.visibility = View.VISIBLE
        }
        animator.start()
        data.forEachIndexed { index, node ->
          if (node is MessageInboxItemLv0ViewModel) {
            node.isOpenEdit = true
            adapter.notifyItemChanged(index)
          }
        }
      }
    }
  }

  /**
   * Selection is tracked by id alone; isReaded is not used here.
   */
  override fun onMessageSelectChanged(id: Int, isChecked: Boolean, isReaded: Boolean) {
    if (isChecked) {
      viewModel.addId(id)
    } else {
      viewModel.removeId(id)
    }
  }

  /**
   * Lets rebound items restore their checked state from the view model rather than from the node.
   */
  override fun isMessageSelected(messageId: Int): Boolean = viewModel.isSelected(messageId)

  override val rightTextRes: Int
    get() = R.string.edit

  override fun isRightFunctionVisible(): Boolean {
    return !fromChat
  }

  override fun getCenterTitleRes(): Int {
    return R.string.message
  }

  override fun getTitleType() = if (fromChat) {
    -1
  } else {
    1
  }

  override fun isStatusBarPaddingEnabled() = if (fromChat) {
    false
  } else {
    super.isStatusBarPaddingEnabled()
  }

  /**
   * Matches are collected first and removed afterwards, so the list is not modified while it is
   * iterated. Example: ids [3, 5] against items with ids 1 to 5 removes two nodes and redraws the
   * whole list.
   */
  private fun removeDeletedMessages(ids: ArrayList<Int>) {
    val adapter = inboxAdapter ?: return
    val data = adapter.data
    if (data.isNotEmpty()) {
      val deletingArray = ArrayList<BaseNode>()
      data.forEach { node ->
        if (node is MessageInboxItemLv0ViewModel) {
          if (ids.contains(node.id)) {
            deletingArray.add(node)
          }
        }
      }

      data.removeAll(deletingArray)
      // A full refresh, because removed positions may not be contiguous.
      adapter.notifyDataSetChanged()
    }
  }

  override fun onLoadMore() {
    viewModel.loadMoreData(isEditing())
  }

  override fun onOpenMessage(id: Int) {
    viewModel.openedMessage(id)
  }

  private fun markAllMessagesReaded() {
    val adapter = inboxAdapter ?: return
    val data = adapter.data
    if (data.isNotEmpty()) {
      data.forEachIndexed { index, node ->
        if (node is MessageInboxItemLv0ViewModel) {
          node.isReaded = true
          adapter.notifyItemChanged(index)
        }
      }
    }
  }

  /**
   * The items are copied into a new ArrayList, so later adapter changes such as addData or
   * removeAll do not touch the list held by the state. A new adapter is built on every call, so
   * the load-more wiring below is set up again each time.
   */
  private fun showMessages(arrayList: List<MessageInboxItemLv0ViewModel>, hasMoreData: Boolean) {
    val binding = binding ?: return
    val recyclerView = binding.messageInboxRv
    val dataSource = ArrayList(arrayList)
    inboxAdapter = MessageInboxAdapter(
      dataSource,
      this,
    ).apply {
      removeAllFooterView()
    }
    if (dataSource.isEmpty()) {
      // The empty view is inflated once and reused across rebuilds.
      if (emptyView == null) {
        emptyView = LayoutInflater.from(activity).inflate(
          R.layout.empty_view,
          recyclerView.parent as ViewGroup, false,
        )
        emptyView?.findViewById<TextView>(R.id.tv)?.apply {
          setText(R.string.no_data)
        }
        emptyView?.findViewById<Button>(R.id.bt)?.apply {
          visibility = View.INVISIBLE
        }
      }
      (emptyView?.parent as? ViewGroup)?.removeAllViews()
      emptyView?.let { inboxAdapter?.setEmptyView(it) }
    } else {
      // The load-more listener is only attached when another page exists; otherwise the footer
      // goes straight to its end state.
      if (hasMoreData) {
        inboxAdapter?.adapterAnimation = AlphaInAnimation()
        inboxAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        inboxAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
      } else {
        inboxAdapter?.loadMoreModule?.loadMoreEnd()
      }
    }

    recyclerView.adapter = inboxAdapter
  }

  private var emptyView: View? = null

  /**
   * An empty page only ends load-more and adds nothing. Example: a page of 10 items with
   * hasMoreData false adds the items, completes the load, then switches the footer to its end
   * state.
   */
  private fun appendMessages(items: List<MessageInboxItemLv0ViewModel>, hasMoreData: Boolean) {
    inboxAdapter?.let { adapter ->
      val viewModels = ArrayList(items)
      if (viewModels.isEmpty()) {
        adapter.loadMoreModule.loadMoreEnd()
        return
      }

      adapter.addData(viewModels)
      adapter.loadMoreModule.loadMoreComplete()
      if (!hasMoreData) {
        adapter.loadMoreModule.loadMoreEnd()
      }
    }
  }

  override fun setupRecyclerView(savedInstanceState: Bundle?) {
    super.setupRecyclerView(savedInstanceState)
    val binding = binding ?: return
    binding.messageInboxRv.layoutManager = LinearLayoutManager(activity)
    // A transparent 1 dp divider acts as spacing between rows.
    binding.messageInboxRv.addItemDecoration(
      HorizontalDividerItemDecoration.Builder(requireContext())
        .sizeResId(R.dimen.dp_1)
        .color(Color.TRANSPARENT).build(),
    )
    binding.messageInboxReadAllBtn.setOnClickListener {
      handleButtonClick(it)
    }
    binding.messageInboxDeleteBtn.setOnClickListener {
      handleButtonClick(it)
    }
  }

  private fun handleButtonClick(view: View) {
    when (view.id) {
      R.id.message_inbox_read_all_btn -> {
        val bundle = Bundle()
        // The key is the text of a string resource. Value 1 means read all and 2 means delete, the
        // same codes that performOperation handles.
        bundle.putInt(getString(R.string.read_all_or_delete_messages), 1)
        ReadAllOrDeleteMessagesDialog.newInstance(bundle).show(childFragmentManager.beginTransaction(), null)
      }

      R.id.message_inbox_delete_btn -> {
        val bundle = Bundle()
        bundle.putInt(getString(R.string.read_all_or_delete_messages), 2)
        ReadAllOrDeleteMessagesDialog.newInstance(bundle).show(childFragmentManager.beginTransaction(), null)
      }

      else -> {}
    }
  }

  private fun isEditing(): Boolean {
    // The single source of edit-mode state: the action bar is VISIBLE only in edit mode.
    return binding?.messageInboxReadAllOrDeleteParentLl?.visibility == View.VISIBLE
  }

  private fun scheduleLoadMoreFail() {
    // Posted to the RecyclerView's queue, so the failure state is set after the current
    // main-thread work instead of inside the collector.
    binding?.messageInboxRv?.post {
      inboxAdapter?.loadMoreModule?.loadMoreFail()
    }
  }

  fun performOperation(operationType: Int) {
    // 1 marks all mail as read, 2 deletes the chosen messages, and any other value is ignored.
    when (operationType) {
      1 -> {
        viewModel.readedAllMail()
      }

      2 -> {
        viewModel.deleteChosenMessages()
      }

      else -> {}
    }
  }

  override fun onRefreshData() {
    viewModel.onRefresh(isEditing())
  }

  fun refreshWhenEmbeddedInChat() {
    loadInitDataWithRetry(0)
  }

  // Retries every 16ms, at most 8 times, until the view has been created.
  private fun loadInitDataWithRetry(retryDepth: Int) {
    // Loads nothing when not embedded in chat, detached, or in edit mode. With retryDepth counting
    // from 0, up to 8 delayed retries run, about 128 ms in total, and then it gives up silently.
    if (!fromChat || !isAdded || isEditing()) {
      return
    }

    if (view == null) {
      if (retryDepth < 8) {
        // Uses the fragment's own lifecycleScope because the view lifecycle owner does not exist
        // yet while view is null.
        lifecycleScope.launch {
          delay(16L)
          loadInitDataWithRetry(retryDepth + 1)
        }
      }
      return
    }
    viewModel.loadInitData(isEditing())
  }

  override fun onResume() {
    super.onResume()
    // On each resume the view model gets the current edit state so it can decide whether an
    // initial load is still needed.
    viewModel.ensureInitialLoad(isEditing())
  }

}
