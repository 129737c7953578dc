/*
 * Shows the client apps handed over in the host activity's "clients" intent extra as a vertical
 * list with thin dividers, and opens an item's download link when its download button is tapped.
 * The list is read once in setupRecyclerView and shared by the adapter and the click handler, so a
 * click at position n reads the same element the adapter shows at n. If the extra is missing or is
 * not a List, the adapter gets null and clicks do nothing.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.adapter.PlatClientsRvAdapter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentClientGameBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
@Route(path = "/game/platform/client;Fragment")
class ClientGameFragment : Hilt_ClientGameFragment<FragmentClientGameBinding>() {
	
	companion object {
		/**
		 * Only the download button reacts: the element at position is cast to HomeClientBean, and
		 * its downloadUrl is opened through BrowserUtils.openByFlag with the flag true.
		 */
		private fun onDownloadItemClick(list: List<*>?, fragment: ClientGameFragment, _adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
			when (view.id) {
				R.id.item_download_btn ->     //app下载
					if (list != null) {
						BrowserUtils.openByFlag(
								fragment.activity,
								true,
								(list[position] as HomeClientBean).downloadUrl
						)
					}
			}
		}
	}
	
	override fun getCenterTitleRes(): Int = R.string.plat_client

	override fun getTitleType(): Int = 1
	
	override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentClientGameBinding =
			FragmentClientGameBinding.inflate(inflater, parent, false)
	
	
	override fun setupRecyclerView(savedInstanceState: Bundle?) {
		super.setupRecyclerView(savedInstanceState)
		binding?.gameList?.let { recyclerView ->
			recyclerView.layoutManager = LinearLayoutManager(activity)
			recyclerView.itemAnimator = DefaultItemAnimator()
			recyclerView.addItemDecoration(
					HorizontalDividerItemDecoration.Builder(activity)
							.sizeResId(R.dimen.dp_half)
							.color(0x1A979797)
							.build()
			)
			val serializable: Serializable? = activity?.intent?.getSerializableExtra("clients")
			// A missing extra, or one that is not a List, becomes null here rather than failing
			// the cast below.
			val list: List<*>? =
					if (serializable is List<*>) {
						serializable
					} else {
						null
					}
			@Suppress("UNCHECKED_CAST")
			val adapter = PlatClientsRvAdapter(list as List<HomeClientBean>?)
			adapter.setOnItemChildClickListener { adapter1, view, position ->
				onDownloadItemClick(list, this@ClientGameFragment, adapter1, view, position)
			}
			recyclerView.adapter = adapter
		}
	}
	

	
}
