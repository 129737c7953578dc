/*
 * Shows the registration success screen as a routed fragment. The `account` and `password` fields
 * are filled from the route arguments before setup runs. Setup sets the header title and a save
 * icon, and shows a coloured account line when an account was passed. It then wires three buttons:
 * exit, which closes the activity; save, which stores the content view as an image; and the
 * user-center button, which routes to the main screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.success

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterSuccessBinding

@Route(path = "/register/registerSuccess")
class RegisterSuccessFragment : MvvmTitleFragment<FragmentRegisterSuccessBinding>() {

    @JvmField
    @Autowired(name = "account")
    var account: String? = null

    @JvmField
    @Autowired(name = "password")
    var password: String? = null

    override fun getContentLayoutId(): Int = R.layout.common_header_exit

    override fun getTitleType(): Int = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterSuccessBinding {
        return FragmentRegisterSuccessBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // `requireView()` throws if the view is not created yet, so these header lookups rely on
        // setup running after view creation.
        val titleTv = requireView().findViewById<TextView>(R.id.common_title_tv)
        val saveView = requireView().findViewById<ImageView>(R.id.common_exit_right_iv)
        val exitView = requireView().findViewById<View>(R.id.common_exit_iv)
        titleTv.text = "新人福利"
        saveView.setImageResource(R.drawable.header_icon_save)
        // If the binding is null, setup stops here, with the title and icon set but no click
        // listeners attached.
        val binding = binding ?: return
        // `TextUtils.isEmpty` treats both null and "" as empty. In either case the account row
        // keeps the visibility its layout gives it.
        if (!TextUtils.isEmpty(account)) {
            binding.accountGroup.visibility = View.VISIBLE
            // `SpanUtils` applies `setForegroundColor` to the last appended segment, so only the
            // account text is coloured, not the label before it.
            binding.accountAccountTv.text = SpanUtils()
                .append("您的账号：")
                .append(account ?: "")
                .setForegroundColor(UiUtils.getColorById(R.color.color_ffc964))
                .create()
        }


        exitView.setOnClickListener {
            finishActivitySafely()
        }
        saveView.setOnClickListener {
            // Adding the current time in milliseconds gives each save its own name, for example
            // "register_1700000000000".
            val file = UiUtils.saveViewAsImage(
                binding.rootCtl,
                "register_${System.currentTimeMillis()}"
            )
            // The message is shown only when a file comes back; a null result shows nothing.
            if (file != null) showErrorMessage("已保存至相册")

        }
        binding.toUserCenterTv.setOnClickListener {
            // Routes to the main screen with `main_type` set to 4.
            buildPostcard("/main/main").withInt("main_type", 4).navigation()
        }

    }

}
