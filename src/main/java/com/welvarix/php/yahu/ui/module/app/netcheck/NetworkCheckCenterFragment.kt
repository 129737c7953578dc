/*
 * Binds the network-check screen to NetworkCheckCenterViewModel. initViews sets up two lists,
 * domain lines and VPN servers, along with their test and expand buttons. observeViewModel then
 * collects three view-model flows while the view is at least STARTED. uiState redraws both lists
 * whole, while domainUpdate replaces only the row whose host matches. registerNetworkReceiver
 * switches the connectivity receiver on or off. The receiver reference is the state shared between
 * those steps and onDestroyView, which unregisters it with the view.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.adapter.ServerListRVAdapter
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.utils.OpenVpnHelper
import com.welvarix.php.yahu.ui.module.home.update.ConnectionChangeReceiver
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentNetworkCheckCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 网络检测中心: measures the app's domain lines and lists the VPN servers. While the lines are
 * measured the skeleton shows; each measured line updates its row. Without a network a receiver
 * waits for the connection to come back and the check runs again.
 */
@AndroidEntryPoint
@Route(path = "/app/networkCheck;Fragment")
class NetworkCheckCenterFragment : Hilt_NetworkCheckCenterFragment<FragmentNetworkCheckCenterBinding>() {

    private val viewModel: NetworkCheckCenterViewModel by viewModels()
    private val lineAdapter = NetworkCheckRvAdapter()
    private val serverAdapter = ServerListRVAdapter()
    /**
     * Non-null only after registerReceiver has run; it blocks a second registration and makes
     * unregistering repeatable.
     */
    private var networkReceiver: ConnectionChangeReceiver? = null

    override fun getCenterTitleRes(): Int = R.string.network_check

    override fun getTitleType(): Int = 1

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNetworkCheckCenterBinding {
        return FragmentNetworkCheckCenterBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // With no binding present, nothing is wired and no listeners are set.
        val binding = binding ?: return
        binding.rvNetworkConnected.layoutManager = LinearLayoutManager(context)
        binding.rvNetworkConnected.adapter = lineAdapter
        binding.rvVpnServers.layoutManager = LinearLayoutManager(context)
        binding.rvVpnServers.adapter = serverAdapter
        // Line rows respond to a tap on the whole item, server rows only to taps on their child
        // views.
        lineAdapter.setOnItemClickListener { _, _, position -> lineAdapter.selectPosition(position) }
        serverAdapter.setOnItemChildClickListener { _, _, position -> serverAdapter.selectItem(position) }
        binding.tvAppwebSpeedTest.setOnClickListener { viewModel.checkMainDomainInCurrent() }
        binding.tvVpnSpeedTest.setOnClickListener { viewModel.getVpnServerFromDoh() }
        binding.llAppwebServer.setOnClickListener { toggle(binding.rvNetworkConnected, binding.ivAppwebExpend) }
        binding.llVpnServer.setOnClickListener { toggle(binding.rvVpnServers, binding.ivVpnExpend) }
        // The checkbox can only disconnect; with no VPN connected, a click just refreshes the
        // status text.
        binding.cbVpnConnect.setOnClickListener {
            if (OpenVpnHelper.isVpnConnected()) OpenVpnHelper.disconnectVpn(requireContext())
            showVpnStatus()
        }
        showVpnStatus()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // restarts them when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch {
                    // The row is found by host; a host not in the list gives index -1 and the
                    // update is dropped, leaving other rows untouched.
                    viewModel.domainUpdate.collect { line ->
                        val position = lineAdapter.data.indexOfFirst { it.getDomainHost() == line.getDomainHost() }
                        if (position >= 0) lineAdapter.setData(position, line)
                    }
                }
                // true registers and false unregisters; both are no-ops when already in that
                // state, through networkReceiver.
                launch { viewModel.registerNetworkReceiver.collect { if (it) registerReceiver() else unregisterReceiver() } }
            }
        }
    }

    private fun render(state: NetworkCheckUiState) {
        val binding = binding ?: return
        binding.shimmerContainer.visibility = if (state.isDomainChecking) View.VISIBLE else View.GONE
        binding.rvNetworkConnected.visibility = if (state.showDomainList) View.VISIBLE else View.GONE
        // Both lists are replaced from the state on every emission, even when only the shimmer or
        // visibility flags changed.
        lineAdapter.setList(state.domainLines)
        serverAdapter.setList(state.vpnServers)
    }

    private fun toggle(list: View, arrow: View) {
        // The arrow follows the new visibility: 180 degrees when expanded, 0 when collapsed.
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        arrow.rotation = if (list.visibility == View.VISIBLE) 180f else 0f
    }

    private fun showVpnStatus() {
        val connected = OpenVpnHelper.isVpnConnected()
        // Reads the helper's connection state on every call instead of keeping a copy.
        binding?.tvVpnStatus?.setText(if (connected) R.string.state_connected else R.string.state_disconnected)
    }

    private fun registerReceiver() {
        if (networkReceiver != null) return
        networkReceiver = ConnectionChangeReceiver().also {
            // Registered on the hosting activity for the CONNECTIVITY_ACTION broadcast.
            activity?.registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    private fun unregisterReceiver() {
        networkReceiver?.let { activity?.unregisterReceiver(it) }
        networkReceiver = null
    }

    /** The activity hands the back key here: the screen closes. */
    fun handleBack() {
        activity?.finish()
    }

    override fun onDestroyView() {
        // Ties the receiver to the view's lifetime; a new view registers again only when the view
        // model asks.
        unregisterReceiver()
        super.onDestroyView()
    }
}
