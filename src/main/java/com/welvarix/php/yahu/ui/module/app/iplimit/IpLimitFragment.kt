/*
 * Shows the IP-restriction page once the base class has set up the view. It hides the back button,
 * sets the title, reads a serializable LimitBean from the hosting activity's intent, shows the
 * bean's IP and city, and makes the contact button open the bean's customer-service URL.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentIpLimitBinding
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/ip/limit;Fragment")
@AndroidEntryPoint
class IpLimitFragment : Hilt_IpLimitFragment<FragmentIpLimitBinding>() {

    var limitBean: ResponseInfo.LimitBean? = null

    override fun getTitleType(): Int = 2

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentIpLimitBinding {
        return FragmentIpLimitBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // Without a binding the method returns early, so the page gets no location text and no
        // click handler.
        val binding = this.binding ?: return

        // 隐藏返回按钮，不允许返回
        requireView().findViewById<ImageView?>(R.id.iv_back)?.visibility = View.GONE

        // 设置标题
        requireView().findViewById<TextView?>(R.id.tv_title)?.setText(R.string.ip_limit_title)

        // 获取 LimitBean 数据
        @Suppress("DEPRECATION")
        limitBean = activity?.intent?.getSerializableExtra("LimitBean") as? ResponseInfo.LimitBean

        limitBean?.let { bean ->
            binding.tvIpLocation.text = String.format("%s（%s）", bean.ip, bean.city)
        }

        binding.btContactOnlineCustomer.setOnClickListener { openCustomerService(it) }
    }

    private fun openCustomerService(view: View) {
        // When no LimitBean came with the intent, the click does nothing.
        limitBean?.let { bean ->
            BrowserUtils.openByType(context, bean.openType, bean.cs_url)
        }
    }
}
