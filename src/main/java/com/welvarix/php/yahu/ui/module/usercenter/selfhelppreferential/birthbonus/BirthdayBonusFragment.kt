/*
 * Shows the birthday-bonus screen and turns the view model's effects into UI: either a claimable
 * bonus with its amount, birthday and platform picker, or a blocked state chosen by the text of
 * the server message. Each render sets the depositDialog, platSelectDialog and button tag, and the
 * commit button's click handler reads them to decide what to show. When no birthday is set, the
 * date text opens a tip dialog and then a date picker. The picked date goes to
 * viewModel.updateBirthday and comes back as UpdateUserInfoSuccess. A successful claim opens the
 * success page and closes this one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus

import ando.widget.pickerview.builder.TimePickerBuilder
import com.welvarix.php.yahu.ui.utils.UiUtils
import ando.widget.pickerview.view.TimePickerView
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.DateUtils
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.DepositProgressDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.GamePlatMapper
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPreferentialBirthdayBonusBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Every handler reaches views through binding!!, so it must only run while the view binding
 * exists.
 */
@AndroidEntryPoint
@Route(path = "/preferential/birthBonus;Fragment")
class BirthdayBonusFragment :
    Hilt_BirthdayBonusFragment<FragmentPreferentialBirthdayBonusBinding>() {

    override fun getCenterTitleRes() = R.string.birthday_bonus

    override fun getTitleType() = 1

    private val viewModel by viewModels<BirthdayBonusViewModel>()

    /**
     * The two tip dialogs and the picker are built once during setup. The deposit and platform
     * dialogs are replaced on each render, and whether they are null decides what receiveBonus
     * does.
     */
    private var birthdayTipDialog: CommonTipDialog? = null
    private var depositTipDialog: CommonTipDialog? = null
    private var depositDialog: DepositProgressDialog? = null
    private var platSelectDialog: PlatSelectDialog? = null
    private var timePicker: TimePickerView? = null

    /**
     * Holds the money string from the last RenderBonusAndPlats and is passed to the success page;
     * it stays empty until that effect arrives.
     */
    private var balance: String = ""

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ) = FragmentPreferentialBirthdayBonusBinding.inflate(inflater, parent, false)

    override fun observeViewModel() {
        this.collectUiEvents(viewModel)
        this.observeLoading(viewModel)
        // Collection is bound to the view lifecycle and restarts each time the view reaches
        // STARTED, so the handlers touch views only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is BirthdayBonusEffect.RenderBonusAndPlats -> renderBonusInfo(effect.birthday, effect.money, effect.list)
                        is BirthdayBonusEffect.CantBirthdayBonus -> renderBonusState(effect.birthday, effect.msg, effect.amount, effect.buttonText)
                        is BirthdayBonusEffect.OnGetSuccess -> navigateReceiveSuccess(effect.plat)
                        is BirthdayBonusEffect.UpdateUserInfoSuccess -> updateBirthdayText(effect.birthday)
                        // NavigateDeposit opens the deposit route directly, while OpenDepositUrl
                        // hands the URL and its open type to the browser helper.
                        BirthdayBonusEffect.NavigateDeposit -> ARouter.getInstance().build("/player/deposit").navigation()
                        is BirthdayBonusEffect.OpenDepositUrl -> {
                            BrowserUtils.openByType(requireContext(), effect.openType, effect.url, "deposit")
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the amount and disables the button before navigating, then leaves via onBackClick.
     * The success page receives the balance captured at render time, the chosen platform and type
     * 3.
     */
    private fun navigateReceiveSuccess(plat: String) {
        binding!!.birthdayBonusBalanceTv?.text = ""
        binding!!.birthdayBonusCommitBtn?.isEnabled = false
        binding!!.birthdayBonusCommitBtn?.setText(R.string.got_has)
        buildPostcard("/preferential/getSuc")
            .withString("balance", balance)
            .withString("plat", plat)
            .withString("resultTitle", "领取生日礼金成功")
            .withString("discount", "")
            .withInt("type", 3)
            .navigation()
        onBackClick()
    }

    @SuppressLint("SetTextI18n")
    private fun renderBonusInfo(birthday: String, money: String, list: List<BirthdayMoneyResponse.PlatformInfoBean>) {
        // Kept so navigateReceiveSuccess can forward it later.
        balance = money
        // In this state the birthday is already known, so tapping the date must not open the
        // birthday tip dialog.
        binding!!.birthdayBonusDateTv?.isClickable = false
        binding!!.birthdayBonusDateTv?.text =
            SpanUtils().append(formatBirthday(birthday))
                .setForegroundColor(Color.parseColor("#ffffff")).create()

        // Drops everything from "元" on, for example "88元" gives indexOf 2 and shows "¥88". A value
        // without "元" is shown as is, and an empty one shows just "¥".
        if (!TextUtils.isEmpty(money) && money.contains("元")) {
            val indexOf = money.indexOf("元")
            binding!!.birthdayBonusBalanceTv?.text = "¥${money.substring(0, indexOf)}"
        } else {
            binding!!.birthdayBonusBalanceTv?.text = "¥$money"
        }

        binding!!.birthdayBonusCommitBtn?.isEnabled = true
        // A new picker is built on each render from the mapped platforms. Choosing one calls
        // getBirthdayBonus, whose success comes back as OnGetSuccess.
        platSelectDialog =
            PlatSelectDialog.newInstance(GamePlatMapper.fromBirthdayMoneyPlatforms(list)).apply {
                setOnPlatSelectedListener { platform ->
                    viewModel.getBirthdayBonus(platform)
                }
            }
        binding!!.birthdayBonusCommitBtn?.isEnabled = true
    }

    private fun updateBirthdayText(birthday: String) {
        binding!!.birthdayBonusDateTv?.text = formatBirthday(birthday)
    }

    @SuppressLint("SetTextI18n")
    private fun renderBonusState(
        birthday: String,
        msg: String,
        amount: String?,
        buttonText: String?
    ) {
        // Reset first so a deposit dialog from an earlier state doesn't survive into a state
        // without a deposit requirement, since receiveBonus acts on any non-null dialog.
        depositDialog = null
        if (!TextUtils.isEmpty(msg)) {
            when {
                // Branches are tested in order and the first match wins. A "抱歉" message keeps the
                // button enabled and stores the text in the tag, which receiveBonus shows instead
                // of the picker.
                msg.contains("抱歉") -> {
                    binding!!.birthdayBonusCommitBtn?.isEnabled = true
                    binding!!.birthdayBonusCommitBtn?.tag = msg
                }

                // A deposit message containing "#" is passed whole to the progress dialog, whose
                // callback opens deposit through the view model.
                msg.contains("存款") && msg.contains("#") -> {
                    binding!!.birthdayBonusCommitBtn?.isEnabled = true
                    binding!!.birthdayBonusClaimNoticeTv?.visibility = View.VISIBLE
                    depositDialog = DepositProgressDialog.newInstance(false, msg) {
                        viewModel.openDeposit()
                    }
                }

                else -> {
                    // Any other non-empty message disables the button. If the message contains
                    // both "已领取" and "内领取" with a buttonText, the later check runs last, so its
                    // text and gray background win.
                    binding!!.birthdayBonusCommitBtn?.isEnabled = false
                    binding!!.birthdayBonusClaimNoticeTv?.visibility = View.GONE
                    if (msg.contains("已领取"))
                        binding!!.birthdayBonusCommitBtn?.text = "已领取"
                    if (msg.contains("内领取") && !buttonText.isNullOrEmpty()) {
                        binding!!.birthdayBonusCommitBtn?.text = buttonText
                        binding!!.birthdayBonusCommitBtn?.setBackgroundResource(R.drawable.commit_disable_gray_bg)
                        binding!!.birthdayBonusClaimNoticeTv?.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // No message at all also leaves the button disabled with the notice hidden.
            binding!!.birthdayBonusCommitBtn?.isEnabled = false
            binding!!.birthdayBonusClaimNoticeTv?.visibility = View.GONE
        }
        // With no amount, falls back to the host activity's "bonus" extra parsed as a float. For
        // example "50" shows "¥50.0", while a missing or non-numeric extra shows "¥".
        binding!!.birthdayBonusBalanceTv?.text = "¥${if (amount.isNullOrEmpty()) getBonusFromIntent()?.toFloatOrNull() ?: "" else amount}"
        // Only the literal "未设置" counts as no birthday. Only then is the date text clickable,
        // showing an underlined prompt that opens the birthday tip dialog.
        val birthdayEmpty = TextUtils.equals(birthday, "未设置")
        binding!!.birthdayBonusDateTv?.isClickable = birthdayEmpty
        if (birthdayEmpty) {
            binding!!.birthdayBonusDateTv?.text =
                SpanUtils().append(getString(R.string.input_birthday))
                    .setForegroundColor(Color.parseColor("#ffc964")).setUnderline().create()
        } else {
            binding!!.birthdayBonusDateTv?.text =
                SpanUtils().append(formatBirthday(birthday))
                    .setForegroundColor(Color.parseColor("#ffffff")).create()
        }
    }

    /**
     * Only strings containing "-" are reformatted, for example "1990-05-01" becomes "1990.05.01".
     * Other strings, and any that make the conversion throw, are returned unchanged.
     */
    private fun formatBirthday(birthday: String): String {
        return try {
            if (birthday.contains("-")) {
                DateUtils.formatDateCustom(birthday, "yyyy-MM-dd", "yyyy.MM.dd")
            } else {
                birthday
            }
        } catch (e: Exception) {
            birthday
        }
    }

    private fun getBonusFromIntent(): String? {
        // Null when the fragment is detached or the extra is absent.
        return activity?.intent?.getStringExtra("bonus")
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Dialogs and the picker are created before the click listener is attached, so the commit
        // and date clicks have something to show.
        initTipDialogs()
        initDatePicker()

        binding!!.birthdayBonusCommitBtn?.setOnClickListener(::receiveBonus)
    }

    private fun receiveBonus(v: View) {
        // Priority is the pending deposit dialog, then any stored error tag, then the platform
        // picker. The isAdded check avoids showing the same dialog twice. Before any render both
        // dialogs are null, so a tap does nothing.
        if (depositDialog != null && depositDialog?.isAdded == false) {
            depositDialog?.show(childFragmentManager, "deposit_invalid")
            return
        }
        val errorMsg = binding!!.birthdayBonusCommitBtn?.tag
        if (errorMsg is String && errorMsg.isNotEmpty()) {
            showErrorMessage(errorMsg)
            return
        }
        platSelectDialog?.show(childFragmentManager, "plat_birth_select_dialog")
    }

    private fun initTipDialogs() {
        // 充值弹窗
        depositTipDialog =
            CommonTipDialog.Builder()
                .setTitle("提示")
                .setContent("充值满100元才可以领取哦～")
                .setRightButtonText("立即充值")
                .setCancelable(false)
                .setCloseIconVisible(true)
                .setRightButtonListener {
                    // Deposit opens only when checkLogin(true) returns true.
                    if (checkLogin(true)) {
                        viewModel.openDeposit()
                    }
                }
                .build()

        // 生日填写弹窗
        birthdayTipDialog =
            CommonTipDialog.Builder()
                .setTitle("您尚未填写生日")
                .setContent("没有生日信息无法领取礼金哦～")
                .setRightButtonText("立即填写")
                .setCloseIconVisible(true)
                .setCancelable(false)
                .setRightButtonListener { timePicker?.show() }
                .build()

        // 日期选择触发
        binding!!.birthdayBonusDateTv?.setOnClickListener { birthdayTipDialog?.show(childFragmentManager, null) }
    }

    private fun initDatePicker() {
        // Guarded so the picker is built only once even if setup runs again.
        if (timePicker == null) {
            timePicker = TimePickerBuilder(activity) { date, _ ->
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                viewModel.updateBirthday(format.format(date))
            }.apply {
                setLayoutRes(R.layout.layout_custom_pick_time) { v ->
                    v.findViewById<TextView>(R.id.custom_picker_cancel_tv).setOnClickListener { timePicker?.dismiss() }
                    // The custom layout supplies its own buttons. Finish calls returnData, which
                    // fires the select callback above, and then dismisses the picker.
                    v.findViewById<TextView>(R.id.custom_picker_finish_tv).setOnClickListener {
                        timePicker?.returnData()
                        timePicker?.dismiss()
                    }
                }
                isCenterLabel(false)
                // Flags enable only the year, month and day wheels.
                setType(booleanArrayOf(true, true, true, false, false, false))
                setContentTextSize(16)
                setDividerColor(UiUtils.getColorById(R.color.time_pick_color))
                setBgColor(UiUtils.getColorById(R.color.time_pick_color))
                setTextColorCenter(UiUtils.getColorById(R.color.white))
            }.build()
        }
    }
}
