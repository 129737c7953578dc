/*
 * Presents a bottom-sheet grid of platforms, lets the user pick at most one, and passes the pick
 * to a registered listener when the confirm button is tapped. The platform list comes from route
 * arguments and backs ChoosePlatformRvAdapter. Selection flags and balances are written onto the
 * adapter's items, and a row shows them once it is redrawn. After the first layout pass the view
 * model is asked for each platform's balance, and its effects write each balance back into the
 * matching row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.widget.bubbletip.BubbleDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ChoosePlatformDialogBinding
import android.widget.TextView
import kotlinx.coroutines.launch

@Route(path = "/preferential/choosePlatformDialogFragment")
class ChoosePlatformDialog : Hilt_ChoosePlatformDialog<ChoosePlatformDialogBinding>() {

    /**
     * Optional heading text; when it is null or empty the layout's own title text is kept.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    /**
     * Items shown in the grid; without it the adapter starts with no data and no balances are
     * requested.
     */
    @Autowired(name = "platformList", required = true)
    @JvmField
    var platformList: ArrayList<PlatformViewModel>? = null

    private var itemSelectListener: OnItemSelectListener? = null
    /**
     * The single item currently marked selected, or null when nothing is marked; read by the
     * confirm button.
     */
    private var selectedPlatform: PlatformViewModel? = null
    /**
     * Guards the balance request so repeated layout passes trigger it just once per dialog
     * instance.
     */
    private var needsBalanceLoad = true
    private var adapter: ChoosePlatformRvAdapter? = null
    private val viewModel: ChoosePlatformViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ChoosePlatformDialogBinding.inflate(inflater, parent, false)

    override fun isBottomSheetStyle(): Boolean = true

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        // All view setup needs the binding, so nothing is wired when it is absent.
        val viewBinding = binding ?: return

        // Keeps a tap outside the sheet from closing it.
        dialog?.setCanceledOnTouchOutside(false)
        if (!TextUtils.isEmpty(title)) {
            viewBinding.titleTv.text = title
        }

        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        UiUtils.addGridSpacing(viewBinding.recyclerView, 2, 20, 20, true)
        adapter = ChoosePlatformRvAdapter(platformList).also { platformAdapter ->
            platformAdapter.setOnItemClickListener { adapter, _, position ->
                val rvData = adapter.data as List<PlatformViewModel>
                // Selection is exclusive: the tapped item toggles and any other selected item is
                // cleared. With item 0 selected, tapping item 1 clears 0 and selects 1; tapping 1
                // again clears it and sets selectedPlatform to null.
                val size = rvData.size
                for (pos in 0 until size) {
                    val item = rvData[pos]
                    if (pos == position) {
                        item.isSelected = !item.isSelected
                        adapter.notifyItemChanged(position)
                        selectedPlatform = if (item.isSelected) item else null
                    } else {
                        if (item.isSelected) {
                            item.isSelected = false
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
            platformAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id== R.id.choose_platform_hint_ib){
                    // The hint button is only registered for child clicks, so this branch shows
                    // the item's hint text in a bubble above the tapped button.
                    val model = adapter.data[position] as PlatformViewModel
                    val hintText = model.hintText
                    val contentView = TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        text = hintText
                        setTextColor(Color.WHITE)
                        textSize = 14f
                    }
                    BubbleDialog(requireContext()).apply {
                        setBubbleContentView(contentView)
                            .setClickedView(view)
                            .setPosition(BubbleDialog.Position.TOP)
                            .setOffsetY(5)
                            .setTransParentBackground()
                            .setThroughEvent(false, true)
                    }.show()
                }
            }
        }
        viewBinding.recyclerView.adapter = adapter
        // Balances are requested once, after the list has been laid out
        viewBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            // The global layout callback fires on every layout, so the flag is cleared before the
            // request to make later passes no-ops.
            if (needsBalanceLoad) {
                needsBalanceLoad = false
                platformList?.let { list ->
                    viewModel.requestPlatsBalance(list)
                }
            }
        }
        viewBinding.closeTv.setOnClickListener {
            dismiss()
        }
        // With a listener and no selection, a toast is shown and the dialog stays open; with no
        // listener, the dialog closes whether or not anything is selected.
        viewBinding.sureTv.setOnClickListener {
            itemSelectListener?.let {
                val platform = selectedPlatform
                if (platform == null) {
                    showToastByResId(R.string.transfer_to_platform_hint)
                    return@setOnClickListener
                }
                it.onItemSelected(platform)
            }
            dismiss()
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least started, and collection
            // restarts when it returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    updateItemBalance(effect.platCode, effect.balance, effect.pos)
                }
            }
        }
    }

    /**
     * An effect is applied only when the row at pos still has the same code, so a balance never
     * lands on a different platform; an out-of-range pos changes nothing.
     */
    private fun updateItemBalance(platCode: String?, balance: String?, pos: Int) {
        for (i in 0 until (adapter?.data?.size ?: 0)) {
            if (i == pos) {
                val item = adapter?.data?.get(i) ?: continue
                if (TextUtils.equals(item.code, platCode)) {
                    item.balance = balance
                    adapter?.notifyItemChanged(pos)
                }
                break
            }
        }
    }

    /**
     * Must be set for the confirm button to deliver a selection.
     */
    fun setOnItemSelectListener(itemSelectListener: OnItemSelectListener?) {
        this.itemSelectListener = itemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelected(bean: PlatformViewModel)
    }
}
