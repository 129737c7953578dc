/*
 * Shows a bottom sheet with a two-column grid of game platforms taken from the fragment arguments,
 * lets the user pick one, and passes the pick to a listener when confirm is pressed. After the
 * first layout, the same list goes to the view model to fetch balances. Each balance effect it
 * emits is written into the matching row, and that row is redrawn. The chosen row index survives
 * recreation through the saved state bundle, while the chosen item itself is held in the confirm
 * button's tag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.databinding.DialogPlatSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlatSelectDialog : Hilt_PlatSelectDialog<DialogPlatSelectBinding>() {
    private val viewModel: PlatSelectViewModel by viewModels()
    /**
     * Null until a row is tapped or a saved index is restored; a restored -1 means no index was
     * saved and is ignored when the list is bound.
     */
    private var selectedPosition: Int? = null
    /**
     * Set only through setOnPlatSelectedListener and called at most once, on confirm, just before
     * dismissing.
     */
    private var onPlatSelected: ((GamePlatBalanceInfo) -> Unit)? = null

    override fun isBottomSheetStyle() = true

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogPlatSelectBinding = DialogPlatSelectBinding.inflate(inflater, container, false)

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        savedInstanceState?.let {
            // A missing key reads as -1.
            selectedPosition = it.getInt("pos", -1)
        }

        binding!!.platList.run {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    context, 2, 10f,
                    true,
                    10f,
                    true,
                    true
                )
            )
            adapter = PlatSelectRvAdapter().apply {
                setOnItemClickListener { clickedAdapter, _, pos ->
                    // Update the selected position and enable the confirm button
                    binding!!.commitButton.tag = clickedAdapter.data[pos] as GamePlatBalanceInfo
                    updateSelectedPosition(pos)
                    this@PlatSelectDialog.selectedPosition = pos
                    binding!!.commitButton.isEnabled = true
                }
            }
        }
        val plats = arguments?.getSerializable("list") as? ArrayList<GamePlatBalanceInfo>
        plats?.let {
            (binding!!.platList.adapter as PlatSelectRvAdapter).apply {
                setNewInstance(it)
                // Reapplies the saved highlight once the data is in place, since highlighting an
                // index before the list is set has nothing to draw.
                this@PlatSelectDialog.selectedPosition?.takeIf { pos -> pos >= 0 }
                    ?.let { pos -> updateSelectedPosition(pos) }
            }
            // Balances are requested only once, after the first layout pass
            binding!!.platList.viewTreeObserver.addOnGlobalLayoutListener {
                // The listener is never removed and runs on every layout pass, so the true tag on
                // the list is what keeps the balance request from repeating.
                if (binding!!.platList.tag != true) {
                    loadPlatBalances(it)
                    binding!!.platList.tag = true
                }
            }
        }

        // Before any row is tapped the tag is null, so the button does nothing.
        binding!!.commitButton.setOnClickListener {
            (it.tag as? GamePlatBalanceInfo)?.let { selectedPlat ->
                onPlatSelected?.invoke(selectedPlat)
                dismiss()
            }
        }

        binding!!.cancelText.setOnClickListener {
            dismiss()
        }
    }

    private fun loadPlatBalances(plats: ArrayList<GamePlatBalanceInfo>) {
        viewModel.handleLoadPlatBalances(plats)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    applyBalanceEffect(it.position, it.balance, it.error, it.platCode)
                }
            }
        }
    }

    private fun applyBalanceEffect(position: Int, balance: String?, error: String?, platCode: String?) {
        updatePlatBalance(position, balance, error, platCode)
    }

    private fun updatePlatBalance(position: Int, balance: String?, error: String?, platCode: String?) {
        val adapter = binding!!.platList.adapter as? PlatSelectRvAdapter ?: return
        val item = adapter.getItem(position)
        // Drops an effect whose row no longer holds the platform it was fetched for; for example,
        // an effect for position 1 with code "A" is ignored if row 1 now holds "B".
        if (item.platCode == platCode) {
            item.balance = balance
            item.error = error
            adapter.notifyItemChanged(position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only once a row has been chosen, so an unchosen dialog restores as -1.
        selectedPosition?.let {
            outState.putInt("pos", it)
        }
    }

    fun setOnPlatSelectedListener(listener: (GamePlatBalanceInfo) -> Unit) {
        onPlatSelected = listener
    }

    companion object {
        fun newInstance(
            list: ArrayList<GamePlatBalanceInfo>,
        ): PlatSelectDialog =
            PlatSelectDialog().apply {
                // The list travels as a Serializable argument and is read back under the same
                // "list" key.
                arguments = bundleOf("list" to list)
            }
    }
}
