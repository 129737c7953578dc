/*
 * Shows a paged list of moment items for one board, which arrives through routing as boardBean,
 * and opens a detail page when an item is tapped. The base class drives paging by calling
 * loadPage. Results come back from the view model's listResult, loadMoreFailed and refreshFinished
 * streams and are passed to loadPageData, onLoadMoreFailed and stopRefreshing. Taps on
 * advertisements send the ad's href to the view model.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.moment.entity.AdvertisementListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentInformationAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentRecommendInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/moment/infoSub")
class MomentInfoFragment :
  Hilt_MomentInfoFragment<FragmentMomentRecommendInfoBinding>() {

  /**
   * Filled by route injection under the key "typeValue". When it is null, loadPage passes a null
   * board id.
   */
  @JvmField
  @Autowired(name = "typeValue")
  var boardBean: MomentBoardBean? = null
  private val viewModel: MomentInfoViewModel by viewModels()

  override fun createBinding(
    inflater: LayoutInflater, container: ViewGroup?,
  ) = FragmentMomentRecommendInfoBinding.inflate(inflater, container, false)

  @Suppress("UNCHECKED_CAST")
  override fun createAdapter(): BaseQuickAdapter<Any, *> {
    val adapter = MomentInformationAdapter(this)
    // The cast assumes every clickable item is a MomentHotSpotMultiItemModel. As an example of the
    // route choice, an item with only videoUrl set opens liveDetail, and one with both urls empty
    // opens todayHotSpotDetail.
    adapter.setOnItemClickListener { adapter, _, position ->
      val detailModel = adapter.getItem(position) as MomentHotSpotMultiItemModel
      // items of type 4 do not open a detail page
      if (detailModel.itemTypeM == 4) return@setOnItemClickListener
      // items with a live or video url open the live detail page
      val uri = if (detailModel.liveUrl.isNullOrEmpty() && detailModel.videoUrl.isNullOrEmpty()) {
        "/moment/todayHotSpotDetail"
      } else {
        "/moment/liveDetail"
      }
      // The detail page receives the list position, a refresh flag set to true and the whole model
      // as a Serializable.
      buildPostcard(uri)
        .withInt("pos", position)
        .withBoolean("needRefreshData", true)
        .withSerializable("detailInfo", detailModel)
        .navigation()
    }
    adapter.setOnAdvertisementClickListener(object : MomentInformationAdapter.OnAdvertisementClickListener {
      override fun onAdvertisementClick(model: AdvertisementListBean) {
        viewModel.handleAdvertisementClick(model.hrefUrl)
      }
    })
    // The adapter's own item type differs from Any, so the unchecked cast is needed to satisfy the
    // base class signature.
    return adapter as BaseQuickAdapter<Any, *>
  }

  override fun getEmptyViewId() = R.layout.layout_moment_empty

  override fun loadPage(pageIndex: Int, pageSize: Int) {
    viewModel.loadPage(boardBean?.id, pageIndex, pageSize)
  }

  override fun observeViewModel() {
    collectUiEvents(viewModel)
    viewLifecycleOwner.lifecycleScope.launch {
      // The collectors are cancelled when the view drops below STARTED and are relaunched on
      // restart.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.listResult.collect {
            loadPageData(it.isFirstPage, it.hasMoreData, it.items)
            // Only a first-page result stops the refresh indicator here. Results for later pages
            // leave it as it is.
            if (it.isFirstPage) {
              stopRefreshing()
            }
          }
        }
        launch {
          viewModel.loadMoreFailed.collect {
            onLoadMoreFailed()
          }
        }
        launch {
          viewModel.refreshFinished.collect {
            stopRefreshing()
          }
        }
      }
    }
  }
}
