/*
 * Edits one personal-information field, chosen by the integer "type" extra on the host activity's
 * intent. initViewsAndEvents reads the intent extras and sets up the title, the one input field
 * and the header save button for that type. The save button is enabled only while the input is
 * non-empty. onConfirm checks the input for the current type and then calls submitUpdate, which
 * sends the type, the input text, the trimmed ID text, userInfo and an optional MomentOperateType
 * to the view model. observeViewModel collects the view model's effects: it closes the activity
 * after a successful update and sends a type-0 update when asked to confirm.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.view.TimePickerView
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.DateUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.NameChangedConfirmDialog
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.widget.ClearableEditText
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPersonalInformationSubSetBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/player/userInfo/subSet;Fragment")
class PersonalInformationSubSetFragment :
    Hilt_PersonalInformationSubSetFragment<FragmentPersonalInformationSubSetBinding>() {

    private val viewModel by viewModels<PersonalInformationSubSetViewModel>()

    /**
     * Stays -1 when the intent has no extras; then no branch in the title setup or in onConfirm
     * matches, and pressing save does nothing.
     */
    private var editType: Int = -1 //0:实名认证 1:昵称
    /**
     * Parsed from the JSON "userInfo" extra, or taken from GlobalCache when that extra is empty.
     * Used for the "unmodified" checks and passed to every update call.
     */
    private var userInfo: UserInfo? = null
    /**
     * Built at most once, and only for type 2, by showBirthdayPicker.
     */
    private var pickerView: TimePickerView? = null
    override fun observeViewModel() {

        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and stops when it goes below.
            // Because the view lifecycle owner is used, nothing is collected after the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // Shows the success message and then closes the host activity.
                        PersonalInformationSubSetEffect.UpdateSuccess -> {
                            showErrorToast(R.string.set_successfully)
                            finishActivitySafely()
                        }
                        PersonalInformationSubSetEffect.ConfirmUpdateRealName -> {
                            // Passes 0 as a literal rather than editType, so this effect always
                            // sends a real-name update, with the current field text and ID text.
                            viewModel.updatePersonalInfo(
                                0,
                                getInputText(),
                                getTrimmedInput(),
                                userInfo,
                                getMomentOperateType()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Stops setup when no binding exists, so nothing below runs on a null binding.
        val binding = binding ?: return
        // The header's function button acts as the save button. It starts disabled and is enabled
        // by the text watcher below.
        val rightTv =
            requireView().findViewById<TextView>(R.id.common_header_function_tv).apply {
                visibility = View.VISIBLE
                setText(R.string.save)
                isEnabled = false
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_666666_cbac71_enable_selector))
            }
        //接收传递的参数值
        var preValue: String? = null
        // When there are no extras, preValue, userInfo and editType keep their defaults.
        activity?.intent?.extras?.let {
            // An empty default keeps the prefill for types 1, 3 and 4 from being null.
            preValue = it.getString("pre","")
            var preUserInfo = it.getString("userInfo")
            userInfo = if(!TextUtils.isEmpty(preUserInfo)){
                val gson = Gson()
                gson.fromJson(preUserInfo, UserInfo::class.java)
            }else{
                GlobalCache.getInstance().userInfo
            }

            editType = it.getInt("type",-1)
        }
        // The ID-number row is shown only for type 0; getTrimmedInput reads the text typed there.
        binding!!.vIdNum!!.visibility = if(editType == 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_title).apply {

            when(editType){
                0->{
                    setText(R.string.information_set_real_name)
                    binding.subSetTypeNameTv!!.setText(R.string.real_name)
                    binding.subSetTypeInputEt!!.hint = getString(R.string.pls_input_real_name)
                    // Limits the name field to 15 characters.
                    binding.subSetTypeInputEt!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                    binding.subSetTypeInputEt!!.inputType = InputType.TYPE_CLASS_TEXT
                }
                1->{
                    setText(R.string.information_set_nickname)
                    binding.setupTopTitleTv!!.visibility = View.VISIBLE
                    binding.subSetTypeNameTv!!.setText(R.string.nickname)
                    binding.subSetTypeInputEt!!.setText(preValue)
                    binding.subSetTypeInputEt!!.hint = getString(R.string.nick_hint)
                }
                2->{
                    // Builds the picker before the click listener that shows it is attached.
                    showBirthdayPicker(binding.subSetTypeInputEt!!)
                    binding.subSetDateIv!!.visibility = View.VISIBLE
                    setText(R.string.information_set_birthday)
                    binding.subSetTypeNameTv!!.setText(R.string.birthday)
                    binding.subSetTypeInputEt!!.hint = getString(R.string.pls_set_birthday)
                    // With no key listener the keyboard cannot edit the field, so its text only
                    // comes from the picker callback.
                    binding.subSetTypeInputEt!!.keyListener = null
                    binding.subSetTypeInputEt!!.setOnClickListener {
                        // Only opens the picker when it is not already showing, so repeated taps
                        // do not open it twice.
                        pickerView?.let {
                            if (!it.isShowing) {
                                it.show()
                            }
                        }
                    }
                }
                3->{
                    setText(R.string.information_set_wechat)
                    binding.subSetTypeNameTv!!.setText(R.string.wechat)
                    binding.subSetTypeInputEt!!.setText(preValue)
                    binding.subSetTypeInputEt!!.hint = getString(R.string.pls_input_wechat_account)
                }
                4->{
                    setText(R.string.information_set_qq)
                    binding.subSetTypeNameTv!!.setText(R.string.qq)
                    binding.subSetTypeInputEt!!.setText(preValue)
                    binding.subSetTypeInputEt!!.hint = getString(R.string.pls_input_qq_account)
                }
            }
        }


        // Attached after the prefill above, so those setText calls do not reach it; only later
        // edits or a picker selection update the text size and the save button.
        binding.subSetTypeInputEt!!.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?:""
                // Shows the hint at 14sp and entered text at 17sp.
                binding.subSetTypeInputEt!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, if(TextUtils.isEmpty(text)) 14f else 17f)
                rightTv.isEnabled = !TextUtils.isEmpty(text)
            }

        })
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener {
            finishActivitySafely()
        }
        rightTv.setOnClickListener {
            onConfirm()
        }
    }

    private fun showBirthdayPicker(inputEt: ClearableEditText) {
        if (pickerView == null) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Month 0 is January, so the range runs from 1 Jan 1950 to the moment endDate was
            // created. The initially selected date is also now.
            startDate.set(1950, 0, 1)
            pickerView = TimePickerBuilder(activity
            ) { date: Date?, v: View? ->
                inputEt.setText(DateUtils.dateToString(date, "yyyy-MM-dd"))
                inputEt.setClearIconVisible(false)
            }.setDate(Calendar.getInstance()).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_birthday_set_picker) { v ->
                    v.findViewById<View>(R.id.iv_cancel).setOnClickListener {
                        pickerView?.dismiss()
                    }
                    v.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                        // returnData runs the selection callback above with the chosen date, and
                        // only after that is the dialog dismissed.
                        pickerView?.returnData()
                        pickerView?.dismiss()
                    }
                }
                .isDialog(true) //是弹出窗口
                .setContentTextSize(18).setTextColorCenter(-0x304182).setTextColorOut(-0x555556)
                .setBgColor(-0xd6d0b9).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f) //选项距
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false).setDividerColor(0xFF333A55.toInt()).build()
        }
    }

    /**
     * Returns "" when the binding or its text is missing, so callers never get null.
     */
    private fun getInputText(): String {
        return binding?.subSetTypeInputEt?.text?.toString() ?: ""
    }

    /**
     * Trimmed text of the ID row. For types other than 0 that row is hidden, but its contents are
     * still sent.
     */
    private fun getTrimmedInput(): String {
        return binding?.subSetIdInputEt?.text?.toString()?.trim() ?: ""
    }

    private fun getMomentOperateType(): MomentOperateType? {
        // Returns null when the extra is absent or is not a MomentOperateType.
        val extra = activity?.intent?.getSerializableExtra("momentOperate")
        return if (extra is MomentOperateType) {
            extra
        } else {
            null
        }
    }

    companion object{
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPersonalInformationSubSetBinding {
        // Passes false for attach, so the fragment's view is added to the container later.
        return FragmentPersonalInformationSubSetBinding.inflate(inflater, container, false)
    }

    private fun onConfirm() {
        when(editType){
            0 -> {
                // An invalid name shows a tip and sends nothing.
                if (!UiUtils.isValidMiddleDotName(getInputText())) {
                    showErrorToast(R.string.name_tip)
                    return
                }
                //第一次输入姓名时点击保存，弹框提示确定更改信息
                if (TextUtils.isEmpty(userInfo?.accountName)) {
                    // This branch only opens the dialog with the typed name. The type-0 update is
                    // sent from the ConfirmUpdateRealName effect handler in observeViewModel.
                    NameChangedConfirmDialog.newInstance(getInputText())
                        .show(childFragmentManager.beginTransaction(), null)
                }
            }
            1 -> {
                // The "unmodified" check is skipped when no user info was found.
                if (userInfo != null) {
                    if (TextUtils.equals(getInputText(), userInfo?.aliasName)) {
                        showErrorToast(R.string.unmodified)
                        return
                    }
                }
                // Rejects nicknames longer than 10 characters; an 11-character name shows the
                // length tip.
                if(getInputText().length > 10) {
                    showErrorToast(R.string.nickname_lenght_tip)
                    return
                }

                submitUpdate()
            }
            // Type 2 goes straight to submit. Types 3 and 4 first compare the input with the
            // stored wechat or qq value.
            2, 3, 4 -> {
                if(editType == 3) {
                    if (TextUtils.equals(getInputText(), userInfo?.wechat)) {
                        showErrorToast(R.string.unmodified)
                        return
                    }
                }
                if(editType == 4) {
                    if (TextUtils.equals(getInputText(), userInfo?.qq)) {
                        showErrorToast(R.string.unmodified)
                        return
                    }
                }
                submitUpdate()
            }
        }
    }

    private fun submitUpdate() {
        // Sends editType as the field type, unlike the real-name effect handler, which passes 0.
        viewModel.updatePersonalInfo(editType, getInputText(), getTrimmedInput(), userInfo, getMomentOperateType())
    }
}
