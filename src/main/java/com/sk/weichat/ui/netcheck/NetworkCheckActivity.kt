/*
 * Screen that finds a working API server and applies its configuration. It first asks
 * ApiChecker.getAliDomainTXTRecords for a list of API addresses; if that errors, initConfig tries
 * the built-in FTP config URLs one by one, or a domain the user types, to obtain the list. The
 * list is shown as rows, and getConfig probes each address in turn, with each callback starting
 * the next probe through the shared curMainApiIndex; a successful probe marks its row online. If
 * no row ends up online, the local API list from ApiUtils is probed once as a fallback. The user
 * picks an online row, and confirm applies its ConfigBean.
 */
package com.sk.weichat.ui.netcheck

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.chat.internal.FlowableWrapper
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.net.ApiChecker
import com.sk.weichat.net.ApiUtils
import com.sk.weichat.net.ResponseThrowable
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.ui.base.BaseActivity
import com.sk.weichat.ui.base.CoreManager
import com.sk.weichat.util.LogUtils
import com.bradetix.mtchat.R
import com.bradetix.mtchat.databinding.ActivityNetworkCheckBinding
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class NetworkCheckActivity : BaseActivity<ActivityNetworkCheckBinding>() {

    private var apiAdapter: ApiDomainAdapter? = null
    /**
     * Created on first need in initConfig and reused for later shows.
     */
    private var dialog: SelfInputFtpConfigDialog? = null

    /**
     * Set by checkLocalApis via compareAndSet, so the local-API fallback runs at most once per
     * activity instance even if both the FTP path and the API path reach it.
     */
    private val isCheckedLocalApi = AtomicBoolean(false)
    // 是否关闭进度条
    private val isDismissLoadingDialog = AtomicBoolean(false)

    private var tvConnectTip: TextView? = null

    private var btConfirm: Button? = null

    companion object {

        @JvmStatic
        fun start(ctx: Context) {
            Intent(ctx, NetworkCheckActivity::class.java).run {
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and drops
                // activities above it, instead of stacking a second check screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ctx.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_check)

        initActionBar()
        initView()
        initEvent()

        // Starts the discovery chain; every later step is driven from subscriber callbacks.
        checkAliDnsTxt()
    } // end fun onCreate

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * On success the TXT records become the API list to probe; on error, discovery falls back to
     * the FTP path in initConfig. A null list on success stops here with no fallback.
     */
    private fun checkAliDnsTxt() {
        FlowableWrapper.wrap(ApiChecker.getAliDomainTXTRecords())
            .compose(bindToLifecycle()).subscribe(object : BaseSubscriber<List<String>>() {
                override fun onSuccess(t: List<String>?, resultMsg: String?) {
                    super.onSuccess(t, resultMsg)
                    t?.run { checkApis(this, resultMsg) }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    initConfig()
                }
            })
    }

    private fun checkInputImapi(api: String) {
        var realApi = api
        if (!api.startsWith("http")) {
            realApi = "https://$api"
        }
        if (!api.endsWith("/")) {
            realApi = "$realApi/"
        }
        FlowableWrapper.wrap(ApiChecker.checkSingleApi(realApi))
            .compose(bindToLifecycle()).subscribe(object : BaseSubscriber<ConfigBean>() {
                override fun onSuccess(t: ConfigBean?, resultMsg: String?) {
                    super.onSuccess(t, resultMsg)
                    t?.run {
                        // Stores the normalized address so the applied config points at the URL
                        // that answered.
                        apiUrl = realApi
                        clickToSelectAvailableServer(this)
                        finish()
                    }
                }

                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    ToastUtils.showShort("抱歉，请确认域名是否正确后重试~")
                }
            })
    }

    /**
     * Probes the API at curMainApiIndex. Each callback starts the next probe, so addresses are
     * checked strictly one after another and the index only moves forward; the probe of the last
     * address starts nothing further.
     */
    private fun getConfig(curApi: String, resultMsg: String?) {
        FlowableWrapper.wrap(ApiChecker.checkSingleApi(curApi))
            .compose(bindToLifecycle()).subscribe(object : BaseSubscriber<ConfigBean>(false) {
                override fun onSuccess(t: ConfigBean?, resultMsg: String?) {
                    super.onSuccess(t, resultMsg)
                    t?.run {
                        apiUrl = curApi  // 重置为原始的 api
                        Timber.tag(TAG).d("检查远程配置链接状态成功：%s", curApi)
                        // The shared index still points at this address because the next probe has
                        // not been started yet.
                        setupServerCheckResult(curMainApiIndex.get(), this)
                        if (curMainApiIndex.get() < mApiUrls.size - 1) {
                            checkApiConnectNext()
                        }
                    }
                }

                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    // At the last address, or with nothing to probe, the chain ends here.
                    if (mApiUrls.isEmpty() || curMainApiIndex.get() >= mApiUrls.size - 1) {
                        return
                    }
                    checkApiConnectNext()
                }

                override fun onComplete() {
                    super.onComplete()
                    // 若全部不可用，开始检测本地apis
                    if (curMainApiIndex.get() == mApiUrls.size - 1 && isAllServerCheckedInvalid()) {
                        // Runs only after the final address completes; with three addresses, for
                        // example, that is index 2.
                        checkLocalApis(isFtpConnected = true)
                    }
                }
            })
    }

    /**
     * Fetches the API list from one FTP config URL. A user-typed URL gets a single try; the
     * built-in FTP URLs are tried in order until one returns a list or the last one fails, which
     * hands over to the local APIs.
     */
    private fun getFtpConfig(ftpConfigUrl: String, isSelfInput: Boolean) {
        FlowableWrapper.wrap(ApiChecker.checkSingleFtp(ftpConfigUrl))
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<List<String>>(false) {
                override fun onSuccess(t: List<String>?, resultMsg: String?) {
                    super.onSuccess(t, resultMsg)
                    // Marks the FTP stage as finished so onComplete closes the progress dialog;
                    // intermediate failures leave it open for the next attempt.
                    isDismissLoadingDialog.set(true)
                    t?.run {
                        checkApis(this, resultMsg)
                    }
                }

                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    // 若为自定义ftp，失败则提示连接不可用
                    if (isSelfInput) {
                        ToastUtils.showShort("抱歉，请确认域名是否正确后重试~")
                        // Clears the domain that initConfig stored before this request.
                        AppStorage.getStorage().availableFtpDomain = ""
                        return
                    }

                    // The last built-in FTP URL has failed.
                    if (curFtpApiIndex.get() == mFtpUrls.size - 1) {
                        isDismissLoadingDialog.set(true)
                        ToastUtils.showShort("暂无法获取远程apis配置，即将检测本地apis，请等待")
                        checkLocalApis(false)
                        return
                    }

                    checkFtpConnectNext()
                }

                override fun onComplete() {
                    super.onComplete()
                    if (isDismissLoadingDialog.get()) DialogHelper.dismissProgressDialog()
                }
            })
    }

    /**
     * Applies a probed config app-wide: the Retrofit base URL, CoreManager and AppStorage, then
     * starts checks of the resource and upload servers. apiUrl must be non-null here.
     */
    fun clickToSelectAvailableServer(configBean: ConfigBean) {
        val apiUrl = configBean.apiUrl
        // 更新本地配置
        RetrofitManager.updateApiBaseUrl(apiUrl!!)
        CoreManager.getInstance().saveConfigBean(configBean)
        AppStorage.getStorage().config = configBean
        ToastUtils.showShort("服务器配置成功")

        // A comma list is split and trailing empty entries dropped, e.g. "a,b," gives [a, b],
        // while "a,,b" keeps its middle empty entry. An empty array, or one without a comma, falls
        // back to the single uploadProxyIP.
        with(configBean.uploadProxyIPArray) {
            if (!TextUtils.isEmpty(this))
                if (this!!.contains(",")) {
                    ApiChecker.checkResourceServer(mutableListOf(*split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                } else ApiChecker.checkResourceServer(mutableListOf(configBean.uploadProxyIP))
            else ApiChecker.checkResourceServer(mutableListOf(configBean.uploadProxyIP))
        }
        // Same splitting rule for upload URLs, falling back to uploadUrl.
        with(configBean.uploadUrlArray) {
            if (!TextUtils.isEmpty(this))
                if (this!!.contains(",")) {
                    ApiChecker.checkUploadServer(mutableListOf(*split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                } else ApiChecker.checkUploadServer(mutableListOf(configBean.uploadUrl))
            else ApiChecker.checkUploadServer(mutableListOf(configBean.uploadUrl))
        }
        setConfig(configBean)
    }

    /**
     * When storage flags every FTP as unavailable, the user is asked for an FTP domain; otherwise
     * the built-in FTP URLs are loaded and tried starting at curFtpApiIndex.
     */
    private fun initConfig() {
        if (AppStorage.getStorage().isAllFtpNotAvailable) {
            if (dialog == null) {
                dialog = SelfInputFtpConfigDialog.newInstance()?.apply {
                    setOnConfirmInputDomainLineListener(object : SelfInputFtpConfigDialog.OnConfirmInputDomainLineListener {
                        override fun onConfirm(ftpDomain: String) {
                            var http = ftpDomain
                            if (!URLUtil.isValidUrl(http)) {  // 是否合法域名
                                // 兼容判断
                                if (!http.contains("http")) {
                                    http = "https://$http"
                                }
                            }
                            getFtpConfig(http, true)
                            // Saved before the check finishes; getFtpConfig clears it again on
                            // failure.
                            AppStorage.getStorage().availableFtpDomain = http
                        }
                    })
                }
            }
            dialog?.show(supportFragmentManager, "input_dialog")
            return
        }

        // Shown once for the whole FTP stage; getFtpConfig dismisses it only when that stage ends.
        if (!DialogHelper.isShowing()) DialogHelper.showMessageProgressDialog(this, "获取配置中...请耐心等待")
        mFtpUrls = ApiUtils.getLocalFtps().toMutableList()
        getFtpConfig(mFtpUrls[curFtpApiIndex.get()], false)

    }

    /**
     * Fallback probe of the built-in API list. The flag tells the user which remote stage failed:
     * true when an API list was obtained but no address connected, false when no list could be
     * fetched.
     */
    fun checkLocalApis(isFtpConnected: Boolean) {
        // Dismisses any FTP progress dialog before the probe run starts.
        if (DialogHelper.isShowing()) DialogHelper.dismissProgressDialog()
        if (isCheckedLocalApi.compareAndSet(false, true)) {
            LogUtils.d("checkLocalApis", "开始检测本地apis")
            with(tvConnectTip!!) {
                append(if (isFtpConnected) "（远程API连通异常）" else "（远程API获取异常）")
            }
            val checkApis = ApiUtils.getLocalApis()
            checkApis(checkApis, null)
        }
    }

    private fun checkApis(t: List<String>, resultMsg: String?) {
        // A cast, not a copy, so the received list itself becomes mApiUrls. The index is reset so
        // probing restarts at the first address, and the rows are refreshed before the first probe
        // so setupServerCheckResult finds an item at each index.
        mApiUrls = t as MutableList<String>
        curMainApiIndex.set(0)
        renderAdapterData(mApiUrls)
        getConfig(mApiUrls[curMainApiIndex.get()], resultMsg)
    }


    fun checkApiConnectNext() {
        // Advances the shared index before probing; callers check first that a next address
        // exists.
        getConfig(mApiUrls[curMainApiIndex.incrementAndGet()], null)
    }

    private fun checkFtpConnectNext() {
        // Resets the API index so the list from the next FTP URL is probed from its start.
        curMainApiIndex.set(0)
        getFtpConfig(mFtpUrls[curFtpApiIndex.incrementAndGet()], false)
    }

    private fun initActionBar() {
        this.findViewById<View?>(R.id.iv_title_left)?.setOnClickListener {
            finish()
        }

        this.findViewById<TextView?>(R.id.tv_title_center)?.text = getString(R.string.network_check)

    }

    private fun initView() {
        tvConnectTip = this.findViewById(R.id.tv_connect_tip)

        val rvApis = this.findViewById<RecyclerView?>(R.id.rv_apis)
        rvApis?.let {
            it.layoutManager = LinearLayoutManager(this)
        }
        // Row clicks only move the selection highlight; the config is applied on confirm.
        apiAdapter = ApiDomainAdapter().apply {
            setOnItemClickListener { adapter, _, i ->
                if (adapter == null || adapter.getItem(i) == null) return@setOnItemClickListener
                apiAdapter?.setSelected(i)
            }
        }
        rvApis?.adapter = apiAdapter

        btConfirm = this.findViewById(R.id.bt_confirm)
    }

    private fun initEvent() {
        btConfirm!!.setOnClickListener {
            // Two refusals: no row selected, or no config to apply because the selected row was
            // never probed successfully or there is no adapter.
            val bean = apiAdapter?.let {
                (it.getSelected() ?: run {
                    ToastUtils.showShort("请选择可用的服务器")
                    return@setOnClickListener
                }).bean
            }

            if (bean == null) {
                ToastUtils.showShort("暂无可用的服务器")
                return@setOnClickListener
            }

            clickToSelectAvailableServer(bean)
            finish()
        }
    }


    fun setupServerCheckResult(index: Int, configBean: ConfigBean?) {
        apiAdapter?.run {
            // Ignores a null config. Payload 0x00 makes the row rebind through the payload convert
            // overload, which shows the bean's apiUrl.
            if (configBean == null) return@run
            getItem(index).apply {
                this.bean = configBean
                this.isConnect = true
            }
            notifyItemChanged(index, 0x00)
        }
    }

    private fun renderAdapterData(apiUrls: List<String>?) {
        // Null or empty input keeps the previous rows; otherwise each URL becomes a row not yet
        // marked connected.
        if (apiUrls == null || apiUrls.isEmpty()) return
        val convertData = mutableListOf<DomainStatusModel>().apply {
            apiUrls.forEach {
                add(DomainStatusModel(it))
            }
        }
        apiAdapter?.setNewInstance(convertData)
    }

    /**
     * True when no row is connected, including when there are no rows or no adapter.
     */
    fun isAllServerCheckedInvalid(): Boolean = apiAdapter?.data?.find { it.isConnect } == null

    @SuppressLint("DefaultLocale")
    class ApiDomainAdapter : BaseQuickAdapter<DomainStatusModel, BaseViewHolder>(R.layout.item_network_doamin_status) {
        /**
         * -1 means no row is selected.
         */
        private var selectIndex = -1

        override fun convert(holder: BaseViewHolder, item: DomainStatusModel) {
            holder.getView<TextView>(R.id.tv_domain).let {
                val itemPosition = getItemPosition(item)
                it.text = String.format("服务器%d   %s", itemPosition + 1, encryptAddress(item.domain))
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(if (selectIndex == itemPosition) R.drawable.fy_sel_check_wx2 else R.drawable.fy_sel_nor_wx2, 0, 0, 0)
            }

            holder.setImageResource(R.id.iv_state, if (item.isConnect) R.drawable.fy_state_online else R.drawable.fy_state_left)
        }

        /**
         * Partial-bind path used by the payload notifications. Once a probe has succeeded, it
         * prefers the probed bean's apiUrl over the listed domain.
         */
        override fun convert(holder: BaseViewHolder, item: DomainStatusModel, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            holder.getView<TextView>(R.id.tv_domain).let {
                val itemPosition = getItemPosition(item)
                val bean = item.bean
                val domain = if (bean == null) item.domain else bean.apiUrl

                it.text = String.format("服务器%d  %s", itemPosition + 1, encryptAddress(domain!!))
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(if (selectIndex == itemPosition) R.drawable.fy_sel_check_wx2 else R.drawable.fy_sel_nor_wx2, 0, 0, 0)
            }

            holder.setImageResource(R.id.iv_state, if (item.isConnect) R.drawable.fy_state_online else R.drawable.fy_state_left)
        }

        fun encryptAddress(api: String): String {
            with(api) {
                val reV = URL(this).host!!.toCharArray().run {
                    take(this.size / 2).toCharArray()
                }
                return "${String(reV)}*****"
            }
        }

        /**
         * Redraws the previously selected row and the new one so only one radio icon is checked;
         * reselecting the same row does nothing.
         */
        fun setSelected(index: Int) {
            if (selectIndex == index) return
            val dh = 0
            notifyItemChanged(selectIndex, dh)

            selectIndex = index
            notifyItemChanged(index, dh)
        }

        /**
         * Also returns null when selectIndex points past the current data, since replacing the
         * rows does not reset it.
         */
        fun getSelected(): DomainStatusModel? {
            if (selectIndex == -1) return null
            if (selectIndex > itemCount - 1) return null
            return getItem(selectIndex)
        }

    }

}
