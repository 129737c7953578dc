/*
 * Shows the signed-in user's profile and sends each row tap to a follow-up page. Profile data
 * arrives through the view model's uiState flow and is drawn by renderUserInfo. One-off effects
 * from the same view model then patch single rows, such as the shipping-address count or the
 * nickname. Between updates the fragment keeps the address count as text and whether real-name
 * data is complete. The tap handlers read these, along with the labels' own text, to pick a
 * destination and fill its arguments.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPersonalInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/player/userinfo/setting;Fragment")
class PersonalInformationFragment :
    Hilt_PersonalInformationFragment<FragmentPersonalInformationBinding>() {

    /**
     * Obtained with viewModels(), so it is scoped to this fragment and outlives configuration
     * changes but not the fragment's removal.
     */
    private val viewModel: PersonalInformationViewModel by viewModels()

    /**
     * Address count as text. It is set from user info and from effects, and lowered by
     * decrementAddressNumber. It can be empty when the user info has no count, and the decrement
     * then treats it as zero.
     */
    private var addressNumber: String = "0"

    // True when both the account name and the identity number are present.
    private var realNameVerified: Boolean = false

    override fun getCenterTitleRes(): Int = R.string.personal_information

    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPersonalInformationBinding =
        FragmentPersonalInformationBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED. They are cancelled
            // below that state and restarted when the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // States without userInfo are skipped, so the rows already rendered stay on
                    // screen.
                    viewModel.uiState.collect { state ->
                        state.userInfo?.let { renderUserInfo(it) }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is PersonalInformationEffect.UpdateAddressNumber -> setAddressNumber(effect.number)
                            // A deleted address only lowers the local count by one; the count is
                            // not reloaded.
                            PersonalInformationEffect.DeletedAddress -> decrementAddressNumber()
                            is PersonalInformationEffect.RefreshNickname -> setNickname(effect.nickname)
                            PersonalInformationEffect.ShowUpdateSuccess -> showUpdateSuccess()
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // If the binding is already gone, no listeners are attached. The head image comes from the
        // repository's locally stored URL, not from the user info.
        val binding = binding ?: return
        binding.userHeaderIv!!.setImageURI(
            MomentRepository.getInstance().getLocalHeadIconUrl()
        )
        binding.llUserHead!!.setOnClickListener {
            navigateTo("/setting/personalHeadImage")
        }
        binding.llName!!.setOnClickListener { navigateRealName() }
        binding.personalInformationShippingAddressTv!!.setOnClickListener {
            navigateTo("/shipping/address")
        }
        binding.personalInformationNicknameTv!!.setOnClickListener {
            // The trimmed label text is passed along, or null when it is blank.
            val nickName = getNickname()
            navigateToSubSetting(1, nickName)
        }
        binding.personalInformationBirthdayTv!!.setOnClickListener {
            // Birthday sends no previous value.
            navigateToSubSetting(2, null)
        }
        binding.personalInformationWechatTv!!.setOnClickListener {
            // WeChat and QQ pass the label text, which renderUserInfo wrote after masking.
            navigateToSubSetting(3, getWechat())
        }
        binding.personalInformationQqTv!!.setOnClickListener {
            navigateToSubSetting(4, getQq())
        }
    }

    /**
     * Draws the whole profile from one UserInfo. ext1 goes to renderAccountName as the identity
     * argument, and that call sets realNameVerified for later taps.
     */
    private fun renderUserInfo(userInfo: UserInfo) {
        val binding = binding ?: return
        val loginName = userInfo.loginname
        val realName = userInfo.accountName
        val identityName = userInfo.ext1
        val shopNumber = userInfo.userAddressNumber
        val nickName = userInfo.aliasName
        val birthday = userInfo.birthday
        val wehat = userInfo.wechat
        val qq = userInfo.qq

        binding.personalInformationUserAccountTv!!.text = loginName
        renderAccountName(realName, identityName)
        // Null becomes an empty string. The label is cleared both for an empty count and for the
        // zero resource string. For example, "3" shows as "3" plus the number suffix, while ""
        // shows nothing.
        addressNumber = shopNumber ?: ""
        binding.personalInformationShippingAddressTv!!.text = if (!TextUtils.isEmpty(shopNumber) && !TextUtils.equals(getString(R.string.zero), shopNumber)) {
            shopNumber + getString(R.string.number)
        } else {
            null
        }
        // The raw count is also kept in the view's tag.
        binding.personalInformationShippingAddressTv!!.tag = shopNumber
        binding.personalInformationNicknameTv!!.text = nickName

        val initBirthday = getString(R.string.initialize_birthday)
        // A missing birthday, or one equal to the initial placeholder, gets an arrow and stays
        // tappable. Once a real date is set, the row is made non-clickable, so taps stop reaching
        // its listener.
        if (TextUtils.isEmpty(birthday) || TextUtils.equals(birthday, initBirthday)) {
            binding.personalInformationBirthdayTv!!.text = null
            val drawable = resources.getDrawable(R.drawable.arrow_right, null)
            binding.personalInformationBirthdayTv!!.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.personalInformationBirthdayTv!!.isClickable = true
        } else {
            binding.personalInformationBirthdayTv!!.text = birthday
            binding.personalInformationBirthdayTv!!.isClickable = false
        }

        // The two fields go through different masking helpers.
        binding.personalInformationWechatTv!!.text = UiUtils.maskSuffixAfterFour(wehat)
        binding.personalInformationQqTv!!.text = UiUtils.maskAfterFourChars(qq)
    }

    /**
     * Lowers the address count after a delete. For example, "3" becomes "2" and the label shows
     * "2" plus the number suffix. A count of "1", "0", empty or non-numeric falls to the else
     * branch, which stores the zero resource string and clears the label.
     */
    private fun decrementAddressNumber() {
        val binding = binding ?: return
        val number = addressNumber.toIntOrNull() ?: 0
        if (number > 1) {
            val next = number - 1
            addressNumber = next.toString()
            binding.personalInformationShippingAddressTv!!.text = next.toString() + getString(R.string.number)
            binding.personalInformationShippingAddressTv!!.tag = addressNumber
        } else {
            addressNumber = getString(R.string.zero)
            binding.personalInformationShippingAddressTv!!.text = null
            binding.personalInformationShippingAddressTv!!.tag = addressNumber
        }
    }

    private fun setNickname(nickName: String?) {
        binding?.personalInformationNicknameTv?.text = nickName
    }

    /**
     * Has three outcomes. With no account name, the name is cleared and the status label hidden. A
     * name with an identity value shows the label enabled with the verified text. A name without
     * one shows it disabled with the other text.
     */
    private fun renderAccountName(accountName: String?, identityName: String?) {
        val binding = binding ?: return
        realNameVerified = !TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(identityName)
        if (TextUtils.isEmpty(accountName)) {
            binding.personalInformationRealNameTv!!.text = null
            binding.tvNameStatus!!.visibility = View.GONE
        } else {
            binding.tvNameStatus!!.visibility = View.VISIBLE
            binding.personalInformationRealNameTv!!.text = accountName
            if (realNameVerified) {
                binding.tvNameStatus!!.text = "已实名"
                binding.tvNameStatus!!.isEnabled = true
            } else {
                binding.tvNameStatus!!.text = "未实名"
                binding.tvNameStatus!!.isEnabled = false
            }
        }
    }

    /**
     * Opens the shared field-editing route, where type picks the field. The callers here use 0 for
     * real name, 1 nickname, 2 birthday, 3 WeChat and 4 QQ. The serialized user info is always
     * included, and pre only when it is non-null.
     */
    private fun navigateToSubSetting(type: Int, pre: String?) {
        // Without user info JSON nothing opens, and getUserInfoJson has already shown an error
        // toast.
        val userInfoJson = getUserInfoJson() ?: return
        val bundle = Bundle().apply {
            putInt("type", type)
            putString("userInfo", userInfoJson)
            pre?.let { putString("pre", it) }
        }
        buildPostcard("/player/userInfo/subSet").with(bundle).navigation()
    }

    /**
     * Returns null instead of an empty string so that navigateToSubSetting leaves out the pre
     * extra.
     */
    private fun getNickname(): String? {
        val nickName = binding?.personalInformationNicknameTv?.text?.toString()?.trim().orEmpty()
        return if (TextUtils.isEmpty(nickName)) null else nickName
    }

    private fun getWechat(): String? {
        val wechat = binding?.personalInformationWechatTv?.text?.toString()?.trim().orEmpty()
        return if (TextUtils.isEmpty(wechat)) null else wechat
    }

    private fun getQq(): String? {
        val qq = binding?.personalInformationQqTv?.text?.toString()?.trim().orEmpty()
        return if (TextUtils.isEmpty(qq)) null else qq
    }

    private fun getUserInfoJson(): String? {
        val userInfo = viewModel.userInfoJson()
        // A null or empty string from the view model counts as failure.
        if (TextUtils.isEmpty(userInfo)) {
            showErrorToast(R.string.failed_to_get_user_info_then_refresh)
            return null
        }
        return userInfo
    }

    /**
     * Picks one of three routes using realNameVerified from the last render and the view model's
     * real name. When verified, it opens the certified page with both name and identity number. A
     * name without an identity value opens the certification page. No name opens the generic edit
     * page as type 0.
     */
    private fun navigateRealName() {
        if (realNameVerified) {
            val fragment = buildPostcard("/accountSettings/personalData/realNameCertified;Fragment")
                .withString("realName", viewModel.getRealName())
                .withString("identityNumber", viewModel.getIdentityNumber())
                .navigation() as Fragment
            // Both certification pages are pushed under the same tag.
            pushFragment(fragment, "realNameCertified")
        } else {
            if (TextUtils.isEmpty(viewModel.getRealName())) {
                navigateToSubSetting(0, null)
            } else {
                val fragment = buildPostcard("/accountSettings/personalData/realNameCertification;Fragment")
                    .withString("realName", viewModel.getRealName())
                    .navigation() as Fragment
                pushFragment(fragment, "realNameCertified")
            }
        }
    }

    /**
     * Sets the count from an effect. For example, 2 shows "2" plus the number suffix, while a
     * value whose text equals the zero resource string clears the label.
     */
    private fun setAddressNumber(number: Int) {
        val binding = binding ?: return
        val value = number.toString()
        addressNumber = value
        binding.personalInformationShippingAddressTv!!.text = if (!TextUtils.equals(getString(R.string.zero), value)) {
            value + getString(R.string.number)
        } else {
            null
        }
        binding.personalInformationShippingAddressTv!!.tag = value
    }

    /**
     * Shows the success dialog in the child fragment manager, then hides the soft keyboard for the
     * host activity.
     */
    private fun showUpdateSuccess() {
        OperationResultDialog.newInstance(true, getString(R.string.update_user_info_success))
            .showIn(childFragmentManager)
        KeyboardUtils.hideKeyboard(activity)
    }
}
