/*
 * Shows the user's shipping addresses in a list and turns taps on list rows into delete, edit,
 * set-default and add actions. The view model supplies the whole list as one flow and separate
 * success effects after a delete or a default change. The fragment collects both while its view is
 * started. The first list emission builds the adapter and its click handler, and later emissions
 * replace the adapter's data. Success effects patch the adapter's current data in place instead of
 * waiting for a fresh list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.adapter.ShippingAddressRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.ShippingAddressModel
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentShippingAddressBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/shipping/address;Fragment")
class ShippingAddressFragment :
    Hilt_ShippingAddressFragment<FragmentShippingAddressBinding>() {

    private val viewModel: ShippingAddressViewModel by viewModels()
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentShippingAddressBinding {
        return FragmentShippingAddressBinding.inflate(inflater, parent, false)
    }
    /**
     * Stays null until the first list emission; after that, later emissions and success effects
     * reuse this adapter.
     */
    private var addressAdapter: ShippingAddressRvAdapter? = null

    override fun observeViewModel() {
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so
            // list updates and effects are only applied while the view exists and is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends; with one
                // sequential block, the second flow would never be collected.
                launch { viewModel.addressList.collect { models -> showAddresses(models) } }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is ShippingAddressEffect.DeleteSuccess -> removeAddress(effect.id)
                            is ShippingAddressEffect.SetupDefaultSuccess -> updateDefaultAddress(effect.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early if the binding is null. The transparent 5dp divider works only as spacing
     * between rows.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        (binding ?: return).let { binding ->
            requireView().findViewById<TextView>(R.id.tv_title).setText(R.string.shipping_address)
            requireView().findViewById<View>(R.id.iv_back).setOnClickListener { finishActivitySafely() }
            binding.shippingAddressRv.layoutManager = LinearLayoutManager(activity)
            binding.shippingAddressRv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(SizeUtils.dp2px(5f))
                    .color(Color.TRANSPARENT)
                    .build()
            )
        }
    }

    /**
     * On the first call this builds the adapter and its click handling; on later calls it only
     * swaps the data.
     */
    private fun showAddresses(models: List<ShippingAddressModel>) {
        (binding ?: return).let { binding ->
            addressAdapter.let { adapter ->
                if (adapter == null) {
                    val newAdapter = ShippingAddressRvAdapter(models)
                    newAdapter.setOnItemChildClickListener { adapter, view, position ->
                        val item = adapter.getItemViewType(position)
                        // View type 0 is an address entry, 1 is the "add address" entry
                        when (item) {
                            0 -> {
                                // The cast relies on rows of type 0 holding a ShippingAddressModel
                                // at the same position in the adapter's data.
                                val model = adapter.data[position] as ShippingAddressModel
                                when (view.id) {
                                    R.id.item_delete_tv -> {
                                        val bundle = Bundle()
                                        // The id is stored under a key taken from a string
                                        // resource, so whatever reads this bundle must use the
                                        // same resource.
                                        bundle.putInt(
                                            getString(R.string.deleted_id),
                                            model.id
                                        )
                                        ShippingAddressDeleteConfirmDialog.newInstance(bundle)
                                            .show(childFragmentManager.beginTransaction(), null)
                                    }

                                    R.id.item_edit_tv -> {
                                        val bundle = Bundle()
                                        // Edit uses the same route as add (see the type 1 branch)
                                        // but also passes the whole model; add navigates with no
                                        // bundle.
                                        bundle.putSerializable(
                                            getString(R.string.shipping_address_model),
                                            model
                                        )
                                        buildPostcard("/shipping/address/addOrModify")
                                            .with(bundle)
                                            .navigation()
                                    }

                                    R.id.item_set_default_ll -> {
                                        // Tapping an entry that is already the default sends no
                                        // request.
                                        if (!model.isDefault) {
                                            viewModel.setupDefaultAddress(model.id)
                                        }
                                    }
                                }
                            }

                            1 -> {
                                when (view.id) {
                                    R.id.item_add_root_ll -> {
                                        navigateTo("/shipping/address/addOrModify")
                                    }
                                }
                            }
                        }
                    }
                    binding.shippingAddressRv.adapter = newAdapter
                    addressAdapter = newAdapter
                } else {
                    // toMutableList hands the adapter its own copy, so removeAddress can delete
                    // rows from adapter.data without touching the emitted list.
                    adapter.setNewInstance(models.toMutableList())
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Removes only the first address row whose id matches, then returns at once, which keeps the
     * index loop valid after removeAt. Example: data [A id 3, B id 7, add entry] with id 7 removes
     * index 1 and notifies only that row.
     */
    private fun removeAddress(id: Int) {
        addressAdapter.let { adapter ->
            if (adapter == null || adapter.itemCount == 0) {
                return
            }
            val data = adapter.data
            for (i in 0 until data.size) {
                val model = data[i]
                if (model.itemType == 0 && model.id == id) {
                    data.removeAt(i)
                    adapter.notifyItemRemoved(i)
                    return
                }
            }
        }
    }

    /**
     * Only forwards the request. The list shrinks later, when the view model reports
     * DeleteSuccess.
     */
    fun deleteAddress(id: Int) {
        viewModel.deleteAddress(id)
    }

    /**
     * Every address row gets isDefault = (its id == id), so at most one matching id stays true and
     * rows of type 1 are left alone. Example: id 7 over [A id 3 default, B id 7] gives A false and
     * B true. If no id matches, every address row becomes false. The full refresh is used because
     * two rows can change at once.
     */
    private fun updateDefaultAddress(id: Int) {
        addressAdapter.let { adapter ->
            if (adapter == null || adapter.itemCount == 0) {
                return
            }
            adapter.data.forEach { model ->
                if (model.itemType == 0) {
                    model.isDefault = model.id == id
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
