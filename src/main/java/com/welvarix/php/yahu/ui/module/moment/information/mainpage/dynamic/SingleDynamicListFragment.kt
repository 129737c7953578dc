/*
 * Shows one user's moments as a paged list and switches between own-profile and other-profile
 * behaviour by comparing the "userId" argument with the repository's current moment user id. Page
 * requests go from loadPage to the view model, and observeViewModel feeds the results back through
 * loadPageData and stopRefreshing. The adapter's click callbacks first check login and nickname,
 * then open the delete, report or share dialog or ask the view model to like. Like and delete
 * results arrive as effects that update or remove a single row.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.module.moment.adapter.DynamicAdapter
import com.welvarix.php.yahu.ui.module.moment.callback.SimpleDynamicAdapterViewClickListener
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentDeleteDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentReportConfirmDialog
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentSingleDynamicBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 单用户动态分页列表 **/
@AndroidEntryPoint
class SingleDynamicListFragment : Hilt_SingleDynamicListFragment<FragmentMomentSingleDynamicBinding>() {

	companion object {

		/**
		 * Only "userId" is read back in this class, through getUserId; a null id is stored as it
		 * is.
		 */
		fun newInstance(loginName: String?, momentUserId: String?): SingleDynamicListFragment {
			val fragment = SingleDynamicListFragment()
			val args = Bundle()
			args.putString("userName", loginName)
			args.putString("userId", momentUserId)
			fragment.arguments = args
			return fragment
		}
	}

	val viewModel: SingleDynamicListViewModel by viewModels()

	fun getUserId(): String? = arguments?.getString("userId")

	/**
	 * This is recomputed on each access, so it is also true when both the argument and the
	 * repository id are null.
	 */
	private val isOwnProfile: Boolean
		get() = getUserId() == MomentRepository.getInstance().momentUserId

	private var dynamicAdapter: DynamicAdapter? = null

	override fun observeViewModel() {
		collectUiEvents(viewModel)
		(viewLifecycleOwner.lifecycleScope).launch {
			// The collectors are cancelled when the view drops below STARTED and restarted when it
			// returns. Each flow gets its own launch so that one collect cannot block the others.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.listResult.collect { result ->
						loadPageData(result.isFirstPage, result.hasMoreData, result.items)
						// Only a first-page result ends the refresh indicator here; later pages
						// leave it alone, and refreshFinished can also end it.
						if (result.isFirstPage) stopRefreshing()
					}
				}
				launch {
					viewModel.loadMoreFailed.collect { onLoadMoreFailed() }
				}
				launch {
					viewModel.refreshFinished.collect { stopRefreshing() }
				}
				launch {
					// A like only redraws the row at its position, while a delete removes the row
					// entirely.
					viewModel.effects.collect { effect ->
						when (effect) {
							is SingleDynamicListEffect.LikeSuccess -> dynamicAdapter?.notifyItemChanged(effect.position)
							is SingleDynamicListEffect.DeleteSuccess -> onItemDeleted(effect.pos)
						}
					}
				}
			}
		}
	}

	override fun loadPage(pageIndex: Int, pageSize: Int) {
		viewModel.loadPage(
			momentUserId = getUserId(),
			isSelf = isOwnProfile,
			page = pageIndex,
			pageSize = pageSize,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun createAdapter(): BaseQuickAdapter<Any, *> {
		// 3: own profile, 4: another user's profile
		val type = if (isOwnProfile) 3
		else 4
		val baseAdapter = DynamicAdapter(type, this)
		baseAdapter.setOnDynamicAdapterViewClickListener(object : SimpleDynamicAdapterViewClickListener() {
			override fun onDynamicItemClick(pos: Int, model: MomentDynamicModel) {
				super.onDynamicItemClick(pos, model)
				// The login check runs first. A true result from ensureNickSet stops the handler,
				// so no dialog is opened in that case.
				if (!checkLogin(true)) return
				if (ensureNickSet()) return
				if (isOwnProfile) {
					val deleteDialog = MomentDeleteDialog.newInstance()
					deleteDialog.setDeleteListener { showDeleteConfirm(pos, model) }
					deleteDialog.show(childFragmentManager, "delete_dialog")
				} else {
					val reportConfirmDialog = MomentReportConfirmDialog.newInstance()
					reportConfirmDialog.setConfirmListener {
						buildPostcard("/moment/report")
							.withString("idValue", model.circleId)
							.withBoolean("booleanValue", true)
							.navigation()
					}
					reportConfirmDialog.show(childFragmentManager, "report_confirm_dialog")
				}
			}

			override fun onDynamicLikeChanged(isLike: Boolean, pos: Int, item: MomentDynamicModel?) {
				super.onDynamicLikeChanged(isLike, pos, item)
				// Items whose checkStatus is "1" ignore like taps before the login check, so no
				// login prompt appears for them.
				if (item?.checkStatus == "1") return
				if (!checkLogin(true)) return
				if (ensureNickSet()) return
				// A null item passes the checks above but still never reaches likeDynamic.
				val targetModel = item ?: return
				viewModel.likeDynamic(isLike, pos, targetModel)
			}

			override fun onDynamicCommentClick(model: MomentDynamicModel?) {
				super.onDynamicCommentClick(model)
				// A null model also takes this branch and shows the message, so model is known to
				// be non-null in the rest of the method.
				if (model?.checkStatus != "0") {
					showErrorMessage("未审核通过不可分享")
					return
				}
				if (!checkLogin(true)) return
				if (ensureNickSet()) return
				val momentShareDialog = MomentShareDialog.newInstance(model)
				momentShareDialog.onTypeSelected = { handleShareOperation(it) }
				momentShareDialog.show(childFragmentManager, "share_dialog")
			}
		})
		dynamicAdapter = baseAdapter
		return baseAdapter as BaseQuickAdapter<Any, *>
	}

	/**
	 * True ends the calling handler; the lambda opens the user settings page.
	 */
	private fun ensureNickSet(): Boolean =
		MomentEmptyNickShowDialogUtil.checkNicknameAndShow(true, childFragmentManager) { openUserSettings() }

	private fun openUserSettings() {
		// The route carries an int "type" of 1 in its bundle.
		val runnable = {
			val p = buildPostcard("/player/userInfo/subSet")
			val bundle = Bundle()
			bundle.putInt("type", 1)
			p.with(bundle).navigation()
		}
		runnable.invoke()
	}

	private fun showDeleteConfirm(position: Int, model: MomentDynamicModel) {
		// The confirmation opens 200 ms after the delete option is chosen, not at once.
		// Position and model are the ones captured when the item was clicked.
		viewLifecycleOwner.lifecycleScope.launch {
			delay(200)
			// After the delay the dialog waits until the view is resumed. If the view is destroyed
			// first, lifecycleScope cancels the coroutine and no dialog appears.
			viewLifecycleOwner.whenResumed {
				val confirmDeleteDialog = CommonTipDialog.Builder().apply {
					setTitle(getString(R.string.confirm_to_delete))
					setLeftButtonText(getString(R.string.cancel))
					setRightButtonText(getString(R.string.confirm))
					setRightButtonTextColor(getColorRes(R.color.color_e1e9ff))
					// If circleId is null, confirming does nothing and commitDelete is not called.
					setRightButtonListener {
						// 确认删除
						model.circleId?.let { viewModel.commitDelete(position, it) }
					}
				}.build()
				confirmDeleteDialog.show(childFragmentManager, "delete_confirm_dialog")
			}
		}
	}

	override fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?,
	): FragmentMomentSingleDynamicBinding = FragmentMomentSingleDynamicBinding.inflate(inflater, parent, false)

	/**
	 * This one empty layout is used for both own and other profiles.
	 */
	override fun getEmptyViewId(): Int = R.layout.layout_moment_dynamic_empty_other

	private fun onItemDeleted(pos: Int) {
		// Without a context the toast is skipped, but the row is still removed.
		context?.let { CommonToast.showToast(it, 1, getString(R.string.delete_success)) }
		// The item at this position is removed from the adapter's data and the row is notified.
		dynamicAdapter?.removeAt(pos)
	}
}
