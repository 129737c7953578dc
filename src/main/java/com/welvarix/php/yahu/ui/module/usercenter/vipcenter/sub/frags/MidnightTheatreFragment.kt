/*
 * Shows the midnight theatre page of the VIP center. It inflates its layout, then turns its one
 * button into an enabled link. A click on the button is handed to the view model it shares with
 * its parent fragment, which decides where to go.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipMidnightTheatreBinding

/**
 * 深夜剧场页
 */
class MidnightTheatreFragment : MvvmFragment<FragmentVipMidnightTheatreBinding>() {

    companion object {
        /**
         * A null level leaves the Bundle empty rather than storing a value under "level".
         */
        fun newInstance(level: Int?) = MidnightTheatreFragment().apply {
            arguments = Bundle().apply {
                level?.let { putInt("level", level) }
            }
        }
    }

    // ======= ViewModel =======
    // Shared with the parent fragment
    val viewModel: VipSubContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVipMidnightTheatreBinding {
        return FragmentVipMidnightTheatreBinding.inflate(inflater, parent, false)
    }


    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding!!.gotoClickButton.run {
            text = "前往深夜剧场"
            isEnabled = true
            // The view model is resolved lazily on the first click, so requireParentFragment
            // throws only then if this fragment has no parent fragment.
            setOnClickListener { viewModel.gotoMidnightTheatre() }
        }
    }

}
