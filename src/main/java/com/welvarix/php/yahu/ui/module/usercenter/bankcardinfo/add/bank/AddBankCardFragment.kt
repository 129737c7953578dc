/*
 * Shows a form that binds either a bank card or, when bindAliPay is true, a payment account
 * together with a QR-code image, and passes the entries to AddBankCardViewModel. bindAliPay and
 * alipayAccountPair arrive as route arguments and decide the labels, the input type and which
 * submit path runs. initViewsAndEvents lays out the form for the mode, wires the listeners and
 * then asks the view model for user info. The view model answers through an effects flow,
 * collected while the view is started, which fills in the owner name, card type, bank icon and
 * error text and sets whether the bind button is enabled. In bank-card mode the number is looked
 * up when the field loses focus or the keyboard hides; in the other mode a camera or gallery image
 * is resolved to a local path in imagePath and Base64-encoded on submit.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.dialog.SelectImageTypeDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.ImageUtil
import com.welvarix.php.yahu.ui.utils.OnSoftKeyboardChangeListener
import com.welvarix.php.yahu.ui.utils.PermissionXUtil
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.SoftKeyboardUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.BankAddCardFrgBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/player/add/bankCard;Fragment")
class AddBankCardFragment : Hilt_AddBankCardFragment<BankAddCardFrgBinding>() {

    /**
     * Route argument "isBindAliPay"; every mode check in this class reads it.
     */
    @JvmField
    @Autowired(name = "isBindAliPay")
    var bindAliPay: Boolean = false

    /**
     * Route argument "alipayPair"; in bindAliPay mode its second value is shown masked and locked,
     * and submit sends only its first value with the image.
     */
    @JvmField
    @Autowired(name = "alipayPair")
    var alipayAccountPair: Pair<String, String>? = null

    /**
     * Local path of the chosen QR image, set from onActivityResult and showSelectedImage; the
     * re-upload link resets it to an empty string, which submit rejects.
     */
    private var imagePath: String? = null
    /**
     * Kept so that the SuccessfullyBind effect can dismiss the dialog opened by verifyThenBind.
     */
    private var verifyDialog: VerifyWithdrawalPwdAndPhoneDialog? = null
    private val viewModel by viewModels<AddBankCardViewModel>()
    /**
     * Passed to userBindCard; renderFormForMode sets 2 when bindAliPay is true and 1 otherwise.
     */
    private var bindType = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): BankAddCardFrgBinding {
        return BankAddCardFrgBinding.inflate(inflater, parent, false)
    }

    override fun getCenterTitleRes(): Int {
        return if (bindAliPay) {
            R.string.bind_alipay
        } else {
            R.string.bind_bank_card
        }
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection runs only while the view is at least STARTED and restarts when it returns, so
        // effects never render into a stopped view, and it ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect: AddBankCardEffect ->
                        when (effect) {
                            is AddBankCardEffect.RenderBankOwnerName -> {
                                renderOwnerName(effect.name)
                            }

                            is AddBankCardEffect.RenderCardTypeView -> {
                                renderCardType(
                                    effect.isSuccess,
                                    effect.type,
                                    effect.errorMsg
                                )
                            }

                            is AddBankCardEffect.RenderBankCardInfo -> {
                                binding?.bankIconIv?.setImageURI(effect.icon)
                            }

                            is AddBankCardEffect.RenderErrorMsg -> {
                                renderError(effect.errorMsg, effect.queryBankFailed)
                            }

                            is AddBankCardEffect.SetButtonClick -> {
                                binding?.bindBtn?.isEnabled = effect.clickable
                            }

                            // Closes any open verification dialog, shows the success text through
                            // showErrorMessage, then leaves the activity.
                            AddBankCardEffect.SuccessfullyBind -> {
                                verifyDialog?.dismiss()
                                showErrorMessage(getString(R.string.bind_success))
                                finishActivitySafely()
                            }

                            AddBankCardEffect.VerifyOrSetWithdrawalSuccess2CommitBind -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Strips the spaces that formatBankCardInput inserts, so "6222 0200 1234" gives
     * "622202001234"; with a null binding the chain yields the text "null".
     */
    private fun getCardNumber(): String {
        return binding?.numberEt?.text.toString().trim().replace(" ", "")
    }

    private fun getOwnerName(): String {
        return binding?.accountOwnerEt?.text.toString().trim()
    }

    /**
     * In bindAliPay mode this is the ali_pay string, otherwise the card type text written by
     * renderCardType; getBankNameForBind below computes the same value.
     */
    private fun getBankName(): String {
        return if (bindAliPay) {
            getString(R.string.ali_pay)
        } else {
            binding?.bankCardTypeTv?.text.toString().trim()
        }
    }

    private fun getBankNameForBind(): String {
        return if (bindAliPay) {
            getString(R.string.ali_pay)
        } else {
            binding?.bankCardTypeTv?.text.toString().trim()
        }
    }

    /**
     * Streams the content URI into a new temp file and returns its path only if the file exists
     * and is non-empty; null comes back when the stream cannot be opened or any exception is
     * thrown.
     */
    private fun copyUriToLocalFile(uri: Uri): String? {
        return try {
            val inputStream = requireActivity().contentResolver
                .openInputStream(uri) ?: return null

            val tempFile = createTempImageFile()

            inputStream.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // 验证文件
            if (tempFile.exists() && tempFile.length() > 0) {
                return tempFile.absolutePath
            }
            null
        } catch (e: Exception) {
            Log.e("AddBankCard", "copyUriToLocalFile error", e)
            null
        }
    }

    /**
     * The name uses the current milliseconds; if getExternalFilesDir returns null, File(null,
     * name) gives a path relative to the process working directory.
     */
    private fun createTempImageFile(): File {
        val timestamp = System.currentTimeMillis()
        val fileName = "ALIPAY_QR_${timestamp}.jpg"
        val storageDir = requireActivity().getExternalFilesDir("temp_images")
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, fileName)
    }

    /**
     * Order: an existing file-scheme path is returned as is; for content URIs, isHuaweiDevice
     * devices copy at once, others try the MediaStore DATA path if that file exists and copy
     * otherwise; any other scheme or an exception ends in a copy, which may itself return null.
     */
    private fun resolveRealPath(uri: Uri): String? {
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.scheme, true)) {
                val path = uri.path
                if (!path.isNullOrEmpty() && File(path).exists()) {
                    return path
                }
            }
            if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, true)) {
                if (isHuaweiDevice()) {
                    return copyUriToLocalFile(uri)
                }
                // 尝试从 MediaStore 查询
                val realPath = queryImagePathFromMediaStore(uri)
                if (realPath != null && File(realPath).exists()) {
                    return realPath
                }
                // 作为备用方案，复制到本地
                return copyUriToLocalFile(uri)
            }
        } catch (e: Exception) {
            Log.e("AddBankCard", "getRealPathFromUri error", e)
        }
        return copyUriToLocalFile(uri)
    }

    /**
     * 打开系统相机
     */
    private fun openCamera() {
        // The captured image comes back to onActivityResult under code 909 and is read with
        // obtainSelectorList.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(909)
    }

    /**
     * Case-insensitive substring match of either listed name against both Build.MANUFACTURER and
     * Build.BRAND.
     */
    private fun isHuaweiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        return manufacturer.contains("huawei") || brand.contains("huawei") ||
                manufacturer.contains("honor") || brand.contains("honor")
    }

    /**
     * Bank-card mode hands off to verifyThenBind first; after that a tap within 1500 ms of the
     * previous one returns early, and only bindAliPay mode goes on to the image checks.
     */
    private fun submitBind() {
        if (!bindAliPay) {
            verifyThenBind()
        }
        if (ClickUtils.isFastClick(1500)) {
            return
        }
        if (bindAliPay) {
            if (TextUtils.isEmpty(imagePath)) {
                showErrorToast(R.string.zfb_qrcode_empty_tip)
                return
            }
            // The isEmpty check above rules out null here, so the !! cannot throw for a missing
            // path.
            val base64Str = ImageUtil.encodeImage(imagePath!!)
            alipayAccountPair?.let {
                // With an existing account pair only its first value and the encoded image are
                // sent, so the masked text in numberEt is never submitted.
                viewModel.onlyUploadAlipayQrcode(it.first, base64Str)
            } ?: run {
                // The number and bank name are passed twice, filling the last two parameters as
                // well.
                viewModel.bindUserAlipay(
                    getOwnerName(),
                    getCardNumber(),
                    getBankName(),
                    base64Str,
                    getCardNumber(),
                    getBankNameForBind(),
                )
            }
        }
    }

    /**
     * 打开系统相册选择图片
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // This request code must match the 188 branch in onActivityResult. 909 likewise pairs with
        // openCamera.
        startActivityForResult(intent, 188)
    }

    /**
     * Reads the DATA column of the first row; no row, a missing column (getColumnIndexOrThrow
     * throws and is caught) or any query error yields null, and the return inside use still closes
     * the cursor.
     */
    private fun queryImagePathFromMediaStore(uri: Uri): String? {
        return try {
            val cursor: Cursor? = requireActivity()
                .contentResolver
                .query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    return it.getString(columnIndex)
                }
            }
            null
        } catch (e: Exception) {
            Log.e("AddBankCard", "queryMediaStore error", e)
            null
        }
    }

    /**
     * An empty name leaves the field editable for manual entry; a non-empty name is filled in and
     * locked.
     */
    private fun renderOwnerName(name: String?) {
        if (TextUtils.isEmpty(name)) {
            binding?.accountOwnerEt?.isEnabled = true
        } else {
            binding?.accountOwnerEt?.isEnabled = false
            binding?.accountOwnerEt?.setText(name)
        }
    }

    /**
     * On success the bind button is enabled only if type is non-empty; on failure the type row
     * turns INVISIBLE, keeping its space, and the button state is left as it was.
     */
    private fun renderCardType(isSuccess: Boolean, type: String?, errorMsg: String?) {
        if (isSuccess) {
            binding?.bankTypeLl?.visibility = View.VISIBLE
            binding?.bankCardTypeTv?.text = type
            binding?.bindBtn?.isEnabled = !TextUtils.isEmpty(type)
            binding?.errorTv?.visibility = View.GONE
        } else {
            binding?.bankTypeLl?.visibility = View.INVISIBLE
            binding?.errorTv?.visibility = View.VISIBLE
            binding?.errorTv?.text = errorMsg
        }
    }

    /**
     * Always disables binding; binding!! throws if the view has already been destroyed.
     */
    private fun renderError(errorMsg: String?, queryBankFailed: Boolean) {
        binding?.bankTypeLl?.visibility = View.INVISIBLE
        binding!!.errorTv.visibility = View.VISIBLE
        binding!!.errorTv.text = errorMsg
        binding?.bindBtn?.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, such as a cancelled pick, leave imagePath and the preview
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    data?.let {
                        try {
                            val uri = it.data
                            if (uri != null) {
                                // A null or empty resolved path ends in the failure toast instead
                                // of a preview.
                                val realPath = resolveRealPath(uri)

                                if (!TextUtils.isEmpty(realPath)) {
                                    imagePath = realPath
                                    showSelectedImage(realPath)
                                } else {
                                    Log.e(
                                        "AddBankCard",
                                        "Failed to get real path from URI: $uri"
                                    )
                                    showToast("图片处理失败，请重试")
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("AddBankCard", "onActivityResult error", e)
                            showToast("图片处理异常: ${e.message}")
                        }
                    }
                }

                909 -> {
                    // Only the first selected item is used, preferring its compressed path when
                    // that is non-empty and otherwise its original path.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.isNotEmpty()) {
                        val media = selectList[0]
                        val imagePath = media.compressPath.takeIf { !it.isNullOrEmpty() }
                            ?: media.path

                        // 保存路径
                        this.imagePath = imagePath
                        // The local imagePath shadows the field; showSelectedImage writes the
                        // field again.
                        showSelectedImage(imagePath)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * A null path is ignored; otherwise the preview loads from a file URI and binding is enabled
     * only if the owner name is also filled.
     */
    private fun showSelectedImage(imagePath: String?) {
        imagePath?.let {
            this.imagePath = it
            binding?.alipayUploadIv?.setImageURI(Uri.fromFile(File(it)))
            binding?.alipayUploadAgainTv?.visibility = View.VISIBLE
            binding?.bindBtn?.isEnabled =
                !TextUtils.isEmpty(getOwnerName()) && !TextUtils.isEmpty(it)
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Runs before bindListeners, so text set here does not reach the card-number TextWatcher.
        renderFormForMode()
        bindListeners()

        // A keyboard hide triggers the card type lookup in bank-card mode even when the number is
        // empty, unlike the focus listener, which checks first.
        activity?.let { SoftKeyboardUtil.setListener(it, object : OnSoftKeyboardChangeListener {
            override fun keyBoardShow(height: Int) {}

            override fun keyBoardHide(height: Int) {
                if (bindAliPay) {
                    return
                }
                viewModel.getBankCardType(getCardNumber())
            }
        }) }
        // Caps the owner name at 15 characters.
        binding!!.accountOwnerEt.filters = arrayOf(InputFilter.LengthFilter(15))
        viewLifecycleOwner.lifecycleScope.launch {
            // yield() suspends once on the main dispatcher, so loadUserInfo runs only after the
            // current setup work has finished.
            yield()
            viewModel.loadUserInfo()
        }
    }

    private fun renderFormForMode() {
        if (bindAliPay) {
            binding?.whichBanksTv?.visibility = View.GONE
        } else {
            binding?.whichBanksTv?.visibility = View.VISIBLE
        }
        bindType =
            if (bindAliPay) {
                2
            } else {
                1
            }

        binding?.typeTitleTv?.text = String.format(
            "为了您资金安全，请添加您本人的%s",
            if (bindAliPay) "支付宝" else "银行卡"
        )

        binding?.ownerTitleTv?.text = if (bindAliPay) "真实姓名" else "持卡人"
        binding?.accountOwnerEt?.hint = if (bindAliPay) "支付宝已认证实名" else "请填写您的真实姓名"

        binding?.bankOrAlipayTitleTv?.text = if (!bindAliPay) "银行卡号" else "支付宝"
        binding?.numberEt?.hint = if (bindAliPay) "请输入您的支付宝账号" else "请输入您的银行卡号"

        // The phone input class gives a numeric keypad for card numbers; account entry uses plain
        // text.
        binding?.numberEt?.inputType =
            if (!bindAliPay) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT

        binding?.alipayCodeRl?.visibility =
            if (bindAliPay) View.VISIBLE else View.GONE
        // An account that contains "@" is masked as an email local part, anything else as a phone
        // number, and the owner name comes from the cached user info.
        alipayAccountPair?.let {
            if (bindAliPay) {
                binding?.bindBtn?.setText(R.string.please_add_zfb_payment_qrcode)
                binding?.accountOwnerEt?.setText(GlobalCache.getInstance().userInfo?.accountName)
                val account = it.second
                binding?.numberEt?.setText(
                    if (account.contains("@")) {
                        EncryptUtils.maskEmailLocalPart(account)
                    } else {
                        EncryptUtils.maskPhoneNumber(account)
                    }
                )
                binding?.numberEt?.isEnabled = false
            }
        }
    }

    private fun bindListeners() {
        binding?.numberEt?.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (activity == null || !isResumed()) {
                    return@OnFocusChangeListener
                }
                if (!hasFocus && !bindAliPay) {
                    val cardNo = getCardNumber()
                    if (!TextUtils.isEmpty(cardNo)) {
                        viewModel.getBankCardType(cardNo)
                    }
                }
            }
        binding?.numberEt?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || bindAliPay) {
                    return
                }
                // Trims every character up to and including space before formatBankCardInput
                // rewrites the field's text.
                val content = s.toString().trim { it <= ' ' }
                UiUtils.formatBankCardInput(content, binding?.numberEt)
            }
        })

        // Tapping the scroll area takes focus off numberEt, which fires the focus listener and its
        // card type lookup.
        binding?.scrollView?.setOnClickListener { v: View? ->
            binding?.numberEt?.clearFocus()
            binding?.scrollView?.requestFocus()
            binding?.scrollView?.requestFocusFromTouch()
        }

        binding?.accountUserTipIv?.setOnClickListener { v: View? ->
            val dialog = CommonTipDialog.Builder()
                .setTitle(getString(if (bindAliPay) R.string.real_name_title else R.string.card_owner_title))
                .setContent(
                    if (!bindAliPay) (getString(R.string.bind_card_user_tips)) else (getString(
                        R.string.bind_alipay_wallet_user_tips
                    ))
                )
                .setGravity(Gravity.START)
                .setRightButtonText(getString(R.string.i_knew))
                .build()
            dialog.show(childFragmentManager, null)
        }

        binding?.bindBtn?.setOnClickListener { submitBind() }

        binding?.whichBanksTv?.setOnClickListener { v: View? ->
            navigateTo("/player/supportBanks")
        }

        // The guide page is built from the cached API domain plus a fixed path.
        binding?.alipayPaymentGuideTv?.setOnClickListener { v: View? ->
            openBrowser(
                "webview",
                GlobalCache.getInstance().getApiDomain() + "mobile/zfb_course.jsp?openApp=true",
                getString(R.string.add_alipay_zfb_tutorial)
            )
        }

        binding?.alipayUploadIv?.setOnClickListener { view ->
            val select = SelectImageTypeDialog.create()
            // The camera path first requests the CAMERA permission and shows the denied list
            // through the dialog's toast; the gallery path opens without a request.
            select.setSelectionListener { isCamera ->
                // 判断是打开相机还是相册
                if (isCamera) {
                    PermissionXUtil.requestPermissions(
                        this@AddBankCardFragment,
                        arrayOf(Manifest.permission.CAMERA)
                    ) { allGranted, deniedList ->
                        if (allGranted) {
                            openCamera()
                        } else {
                            select.showToast("您拒绝了如下权限：$deniedList")
                        }
                    }
                } else {
                    openGallery()
                }
            }
            showDialog(select, "choose_image_type")
        }
        binding?.alipayUploadAgainTv?.setOnClickListener { v: View? ->
            imagePath = ""
            binding?.alipayUploadIv?.setImageResource(R.drawable.img_zfb_upload)
            binding?.alipayUploadAgainTv?.visibility = View.GONE
            binding?.bindBtn?.isEnabled = false
        }
    }

    fun verifyThenBind() {
        // For isAgent, binding waits for the verification dialog and sends its SMS code; otherwise
        // userBindCard is called at once with bindType.
        if (isAgent()) {
            verifyDialog = VerifyWithdrawalPwdAndPhoneDialog.newInstance(true)
            val dialog = verifyDialog
            dialog?.setOnConfirm { smsCode: String, pwd: String? ->
                viewModel.agentBindCard(
                    getCardNumber(),
                    getBankNameForBind(),
                    getOwnerName(),
                    smsCode,
                    getCardNumber(),
                    getBankNameForBind()
                )
            }
            verifyDialog?.show(childFragmentManager, "verify_phone")
        } else {
            viewModel.userBindCard(
                getOwnerName(),
                bindType,
                getCardNumber(),
                getBankName(),
                getCardNumber(),
                getBankNameForBind()
            )
        }
    }

    private fun showToast(text: String) {
        // requireActivity throws if the fragment is no longer attached.
        Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT).show()
    }
}
