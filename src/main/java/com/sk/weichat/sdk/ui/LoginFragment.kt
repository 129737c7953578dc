/*
 * Runs the account-and-password login screen. It fills in saved credentials, checks the input,
 * runs a captcha, then sends the login request and passes the decoded result to a registered
 * callback. Each username edit posts a delayed message to a main-thread handler. Once typing has
 * paused for a second, that handler asks the server whether the account needs an extra code, and
 * shows or hides that field. The isInnerAccount flag links that check to the login call.
 * setCallback must be called before a login succeeds, or the result reaches no one.
 */
package com.sk.weichat.sdk.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.mt.chat.internal.FlowableWrapper
import com.sk.weichat.bean.EncryptedData
import com.sk.weichat.bean.LoginRegisterResult
import com.sk.weichat.db.dao.UserDao
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.helper.LoginRegisterHelper
import com.sk.weichat.helper.LoginSecureHelper
import com.sk.weichat.net.NetRepository
import com.sk.weichat.net.ResponseThrowable
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.BaseFragment
import com.sk.weichat.util.Base64
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.sk.weichat.util.NetEaseCaptchaUtil
import com.sk.weichat.util.PreferenceUtils
import com.sk.weichat.util.secure.LoginPassword
import com.sk.weichat.util.watcher.SimpleTextWatcher
import com.bradetix.mtchat.R
import com.bradetix.mtchat.databinding.FragmentLoginAccountLoginBinding
import com.trello.rxlifecycle4.android.FragmentEvent

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

/**
 * 账号登录
 */
@SuppressLint("NonConstantResourceId")
class LoginFragment : BaseFragment<FragmentLoginAccountLoginBinding>() {

    /* 最后一次输入用户名的时间戳 */
    private var lastInputTime = 0L

    //是否是内部账号
    var isInnerAccount = false

    //获取来自哪个页面
    private val fromPageIntType: Int
        get() = arguments?.getInt("type") ?: -1

    /**
     * Debounces the inner-account check. Every username edit queues a message one second ahead,
     * and only a message that arrives after a full second with no newer edit triggers a server
     * call.
     */
    @SuppressLint("HandlerLeak")
    private var mVerifyInnerAccountHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example: typing "a" at 0 ms and "ab" at 300 ms queues messages due at 1000 and 1300.
            // At 1000 only 700 ms have passed since the last edit, so that message is ignored. At
            // 1300 exactly 1000 ms have passed, so "ab" is checked.
            if (System.currentTimeMillis() - lastInputTime >= 1000L && !requireActivity().isFinishing) {
                //上次输入用户名已超过1s，才判断是否为内部账号
                isInnerAccount(msg.obj as String)
            }
        }
    }

    /**
     * Asks the server whether the account is inner, then updates the isInnerAccount property and
     * the Google code field. The request is tied to the fragment's DESTROY event, so a reply after
     * that is not delivered.
     */
    private fun isInnerAccount(account: String) {
        FlowableWrapper.wrap(NetRepository.isInnerAccount(UserStorage.storage.accessToken, account))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseSubscriber<Boolean?>(false, requireActivity()) {
                override fun onSuccess(aBoolean: Boolean?, resultMsg: String?) {
                    super.onSuccess(aBoolean, resultMsg)
                    // A null reply counts as not inner, the same as false.
                    isInnerAccount = aBoolean == true
                    // Skips the UI update when the fragment is no longer attached, since
                    // requireActivity would throw then.
                    if (this@LoginFragment.activity != null) {
                        requireActivity().runOnUiThread {
                            binding?.editTextEnterGoogleCode?.visibility =
                                if (isInnerAccount) View.VISIBLE else View.GONE
                            // The code field is cleared on every reply, so a code typed for an
                            // earlier account is never sent with a new one.
                            binding?.editTextEnterGoogleCode?.text = null
                        }
                    }
                }

                // On failure the field is hidden and isInnerAccount stays false from onStart, so
                // login will not ask for a Google code.
                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    binding?.editTextEnterGoogleCode?.visibility = View.GONE
                    binding?.editTextEnterGoogleCode?.text = null
                }

                // Resets the flag when each check begins, so a login started while the check is
                // pending is treated as a normal account.
                override fun onStart() {
                    super.onStart()
                    isInnerAccount = false
                }

            })
    }

    //登录
    fun startAccountLogin(
        username: String?, password: String?, isInnerAccount: Boolean,
        googleVerifyCoed: String?, validateCode: String, digitalCode: String?
    ) {
        //判断用户名和密码
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
            // The both-empty case is checked first so the user gets one combined message instead
            // of only the username prompt.
            ToastUtils.showShort(R.string.please_input_account_and_password)
            return
        }
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort(R.string.please_input_account)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.input_pass_word)
            return
        }

        // A Google code is required only when the last server check marked the account as inner.
        if (isInnerAccount) {
            if (TextUtils.isEmpty(googleVerifyCoed)) {
                ToastUtils.showShort(R.string.input_google_password)
                return
            }
        }
        LoginPassword.encodeMd5(password)
        // The progress dialog is closed in both onSuccess and onFailure below.
        DialogHelper.showDefaultMessageProgressDialog(activity)
        val params: MutableMap<String, String> = HashMap()
        params["xmppVersion"] = "1"
        // Builds "versionName(versionCode)". For example, version name 1.2.0 with code 12 gives
        // "1.2.0(12)".
        var versionName = String.format(
            Locale.getDefault(), "%s(%d)",
            AppUtils.getAppVersionName(), AppUtils.getAppVersionCode()
        )
        params["apiVersion"] = versionName
        params["model"] = DeviceUtils.getModel()
        params["osVersion"] = DeviceUtils.getSDKVersionName()
        params["serial"] = AppStorage.getStorage().deviceId

        // 集群区域
        if (AppStorage.getStorage().isOpenCluster) {
            // The area parameter is added only when clustering is on and a non-empty area is
            // stored. Otherwise the key is left out.
            val deviceArea = AppStorage.getStorage().extraClusterArea
            if (!TextUtils.isEmpty(deviceArea)) {
                params["area"] = deviceArea
            }
        }
        // 登录类型
        params["loginType"] = "0"
        // 产品名称
        params["productName"] = "qy"

        Timber.tag(TAG).d("login params:$params")
        // The !! operators cannot fail here because the empty checks above return early. The fifth
        // argument is the Google code for inner accounts and digitalCode otherwise.
        FlowableWrapper.wrap(
            NetRepository.accountLoginUpdate(
                "86",
                username!!, password!!, validateCode,
                if (isInnerAccount) googleVerifyCoed else digitalCode, params
            )
        )
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<EncryptedData?>(true, requireActivity()) {
                override fun onSuccess(
                    t: EncryptedData?,
                    resultMsg: String?
                ) {
                    super.onSuccess(t, resultMsg)
                    Timber.tag("accountLoginUpdate")
                    DialogHelper.dismissProgressDialog()
                    // If the response has no data, or decoding yields an empty string, nothing
                    // follows except closing the progress dialog.
                    if (t != null && t.data != null) {
                        val loginResult = LoginSecureHelper.decodeLoginResult(t.code, t.data)
                        if (!TextUtils.isEmpty(loginResult)) {
                            val loginRegisterResult = GsonUtils.fromJson(
                                loginResult,
                                LoginRegisterResult::class.java
                            )
                            Timber.tag(TAG).d("secure login finish -->")
                            // With no callback registered, the parsed result is dropped.
                            callBack?.onLoginSuccess(loginRegisterResult)
                        }
                    }
                }

                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    Timber.tag("accountLoginUpdate")
                        .d("登录失败：%s", e.message)
                    DialogHelper.dismissProgressDialog()
                    // 仅以下错误码弹窗提示
                    if (e.code == 1040102 || e.code == 1040113 || e.code == 1040112) {
                        val msg = e.message
                        val builder = AlertDialog.Builder(requireContext())
                        val view =
                            View.inflate(activity, R.layout.dialog_new_login_base, null)
                        builder.setView(view)
                        val dialog = builder.create()
                        // Touching outside does not close the dialog, so the user must tap a
                        // button.
                        dialog.setCanceledOnTouchOutside(false)
                        val textViewContent =
                            view.findViewById<TextView>(R.id.text_view_content)
                        // The dialog shows the server's error message as it arrived.
                        textViewContent.text = msg
                        val viewVertivalScreenshots =
                            view.findViewById<View>(R.id.view_vertical_divider)
                        val textViewNo = view.findViewById<TextView>(R.id.text_view_no)
                        val textViewYes = view.findViewById<TextView>(R.id.text_view_yes)
                        // Codes 1040102 and 1040112 show a single confirm button. Code 1040113
                        // shows both cancel and confirm. Every button only dismisses the dialog.
                        when (e.code) {
                            1040102 -> {
                                Timber.tag(TAG).e("secure login onError: account error <--")
                                // Hiding the No button and the divider leaves one full-width
                                // button.
                                textViewNo.visibility = View.GONE
                                viewVertivalScreenshots.visibility = View.GONE
                                textViewYes.setText(R.string.confirm)
                                textViewYes.setOnClickListener { dialog.dismiss() }
                            }

                            1040112 -> {
                                Timber.tag(TAG).e("secure login onError: password error 5 <--")
                                textViewNo.visibility = View.GONE
                                viewVertivalScreenshots.visibility = View.GONE
                                textViewYes.setText(R.string.confirm)
                                textViewYes.setOnClickListener { dialog.dismiss() }
                            }

                            1040113 -> {
                                Timber.tag(TAG).e("secure login onError: password error 4 <--")
                                // Both buttons do the same thing here: each one only closes the
                                // dialog.
                                textViewNo.setText(R.string.cancel)
                                textViewNo.setOnClickListener { dialog.dismiss() }
                                textViewYes.setText(R.string.confirm)
                                textViewYes.setOnClickListener { dialog.dismiss() }
                            }

                            else -> {}
                        }
                        dialog.show()
                    }
                }
            })
    }

    override val layoutId: Int
        get() = R.layout.fragment_login_account_login

    override fun initViewAndEvents(savedInstanceState: Bundle?) {
        super.initViewAndEvents(savedInstanceState)
        // Uses the same "name(code)" format that is sent as apiVersion.
        binding?.tvVersion?.let {
            it.text = String.format(
                Locale.getDefault(), "%s(%d)",
                AppUtils.getAppVersionName(), AppUtils.getAppVersionCode()
            )
        }
        binding?.editTextEnterPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Login is enabled only when both the password and the username are non-empty. The
                // username watcher applies the same rule from its side.
                if (s.isNotEmpty()) {
                    binding?.imageViewClear?.visibility = View.VISIBLE
                    binding?.imageViewHide?.visibility = View.VISIBLE
                    // Reads the username without trimming, so a username made only of spaces still
                    // enables the button. startAccountLogin later gets the trimmed value.
                    binding?.buttonLogin?.isEnabled = !TextUtils.isEmpty(
                        binding?.editTextEnterUsername?.text
                    )
                } else {
                    binding?.imageViewClear?.visibility = View.INVISIBLE
                    binding?.imageViewHide?.visibility = View.INVISIBLE
                    binding?.buttonLogin?.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An empty password field uses 14sp so the hint fits. Any text switches it to
                // 20sp.
                binding?.editTextEnterPassword?.textSize = if (s.isEmpty()) 14f else 20f
            }
        })
        binding?.editTextEnterUsername?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                // Trimming drops every character up to and including the space, which means
                // control characters as well as spaces.
                val username = s.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(username)) {
                    lastInputTime = System.currentTimeMillis()
                    val msg = Message.obtain()
                    msg.what = 0
                    msg.obj = username
                    // Messages are never cancelled on a new edit. They all stay queued, and the
                    // time check in handleMessage discards the stale ones.
                    mVerifyInnerAccountHandler?.sendMessageDelayed(msg, 1000L)
                    binding?.buttonLogin?.isEnabled = !TextUtils.isEmpty(
                        binding?.editTextEnterPassword?.text
                    )
                } else {
                    // An empty username posts no check and disables login.
                    binding?.buttonLogin?.isEnabled = false
                }
            }
        })

        // 重置登录冲突标记，并回填本地保存的账号密码
        PreferenceUtils.putBoolean(context, "login_conflict", false)
        // Looks up the stored user ID in the local database and falls back to the user kept in
        // UserStorage.
        val mUserId = UserStorage.storage.userId
        var localUser = UserDao.getInstance().getUserByUserId(mUserId)
        if (localUser == null) localUser = UserStorage.storage.user
        // Credentials are pre-filled only when isUserValidation accepts the user.
        if (localUser != null && LoginRegisterHelper.isUserValidation(localUser)) {
            binding?.editTextEnterUsername?.setText(localUser.account)
            // The stored xyz value is Base64-decoded as UTF-8 into the password field. An empty
            // value leaves the field blank.
            binding?.editTextEnterPassword?.setText(
                if (TextUtils.isEmpty(localUser.xyz)) null else String(
                    Base64.decode(
                        localUser.xyz
                    ), Charsets.UTF_8
                )
            )
        }
        binding?.buttonLogin?.setOnClickListener {
            // The values are read at tap time, so edits made while the captcha is open are not
            // used.
            val username = binding?.editTextEnterUsername?.text.toString().trim { it <= ' ' }
            val password = binding?.editTextEnterPassword?.text.toString().trim { it <= ' ' }
            val googlePwd = binding?.editTextEnterGoogleCode?.text.toString().trim { it <= ' ' }

            //先进行图形验证，通过后再登录
            NetEaseCaptchaUtil.renderCaptcha(requireActivity(), object : CaptchaListenerAdapter() {
                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    // A captcha result without a validate token does nothing, and no login request
                    // is sent.
                    if (!TextUtils.isEmpty(validate)) {
                        requireActivity().runOnUiThread {
                            // This path always passes null as digitalCode, so a non-inner account
                            // sends a null code.
                            startAccountLogin(
                                username,
                                password,
                                isInnerAccount,
                                googlePwd, validate!!, null
                            )
                        }
                    }
                }
            })
        }


        binding?.actionbar?.ivTitleLeft?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding?.imageViewClear?.setOnClickListener {
            binding?.editTextEnterPassword?.text?.clear()
        }
        binding?.textViewPhoneNumberLogin?.setOnClickListener {
        }
        binding?.imageViewHide?.setOnClickListener {
            // Switches between masked and visible text by comparing the exact input type. Any
            // other input type is treated as visible, so it becomes masked.
            if (binding?.editTextEnterPassword?.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding?.editTextEnterPassword?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Visible text uses 14sp and masked text 20sp, unlike the empty-field rule in the
                // text watcher.
                binding?.editTextEnterPassword?.textSize = 14f
            } else {
                binding?.editTextEnterPassword?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.editTextEnterPassword?.textSize = 20f
            }
            // Changing inputType can move the cursor, so for non-empty text it is placed back at
            // the end.
            if (!(binding?.editTextEnterPassword?.text == null || binding?.editTextEnterPassword?.text?.length == 0)) {
                binding?.editTextEnterPassword?.setSelection(
                    binding?.editTextEnterPassword?.text?.length ?: 0
                )
            }
        }

        binding?.textViewForgetPassword?.visibility = View.GONE

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending check messages, then nulls the handler. Later posts through the ?.
        // call then do nothing.
        mVerifyInnerAccountHandler?.removeCallbacksAndMessages(null)
        mVerifyInnerAccountHandler = null
        NetEaseCaptchaUtil.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be recreated while the fragment lives on, so the handler is kept and only
        // its pending messages are cleared.
        if (mVerifyInnerAccountHandler != null) {
            mVerifyInnerAccountHandler?.removeCallbacksAndMessages(null)
        }
        NetEaseCaptchaUtil.destroy()
    }

    /**
     * Receives the parsed login result. It is set only through setCallback.
     */
    private var callBack: LoginCallback? = null

    fun setCallback(callBack: LoginCallback) {
        this.callBack = callBack
    }

    interface LoginCallback {
        fun onLoginSuccess(result: LoginRegisterResult?)
    }

    companion object {
        private const val TAG = "LoginFragment"

        @JvmStatic
        fun newInstance(type: Int): LoginFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
