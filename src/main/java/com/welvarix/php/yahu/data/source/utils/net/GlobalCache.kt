/*
 * Keeps app-wide mutable state in one GlobalCache object that every companion accessor returns.
 * Most fields are plain in-memory values, but obPlatformInfo, imPlatformInfo and footerDomainUrl
 * fall back to the KeyValueUtils store when their in-memory value is null. Observers get title,
 * count, event and category updates through the LiveData fields. The clear and reset methods each
 * null or empty a fixed group of fields, and clearAll runs three of them in order.
 */
package com.welvarix.php.yahu.data.source.utils.net

import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.deposit.DepositChooseBankListResponse
import com.welvarix.php.yahu.data.source.entity.deposit.DepositHistoryNameResponse
import com.welvarix.php.yahu.data.source.entity.deposit.RechargeChannelResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusTransferOutPlatResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.IMServiceResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.VipCenterSheetResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.repository.game.entity.SportPlatformsResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

class GlobalCache {
    /**
     * The nested object is initialized on first access, so the single GlobalCache is built the
     * first time any companion accessor is touched.
     */
    object SingletonHolder {
        val instance = GlobalCache()
    }

    companion object {
        @JvmField
        val instance = SingletonHolder.instance

        @JvmField
        val sharedInstance = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): GlobalCache {
            return SingletonHolder.instance
        }

        fun getSharedInstance(): GlobalCache {
            return SingletonHolder.instance
        }
    }

    /**
     * Starts at 0, so isFlagZero is true until some caller assigns another value.
     */
    var flag = 0
    var momentTasks: List<MomentTaskBean>? = null
    var editableText: Editable? = null
    var sortIndex = 0
    var tag: String? = null
    var quickRebund: String? = null
    var anchor = false
    /**
     * On a null read, the value is loaded from the store under "obPlatformInfo". If the store has
     * nothing, it stays null and every later read retries the lookup. The default setter does not
     * persist anything, and assigning null makes the next read reload the stored value.
     */
    var obPlatformInfo: SportPlatformsResponse.PlatformsBean? = null
        get() {
            if (field == null) {
                field = KeyValueUtils.getKeyValue()
                    .getObject("obPlatformInfo", SportPlatformsResponse.PlatformsBean::class.java)
            }
            return field
        }
    /**
     * Works the same way as obPlatformInfo, using the key "imPlatformInfo".
     */
    var imPlatformInfo: SportPlatformsResponse.PlatformsBean? = null
        get() {
            if (field == null) {
                field = KeyValueUtils.getKeyValue()
                    .getObject("imPlatformInfo", SportPlatformsResponse.PlatformsBean::class.java)
            }
            return field
        }
    var tabType: String? = "3"

    val titleLiveData = MutableLiveData<String>()

    /**
     * A LinkedHashMap keeps keys in insertion order when iterated.
     */
    var eventsAndMarkets: MutableMap<String, List<EventsAndMarketsExpandItem>> =
        LinkedHashMap()

    val countLiveData = MutableLiveData<Int>()

    //刷新内容的live提醒
    val eventsLiveData = MutableLiveData<List<EventUiModel>>()

    //刷新分类的live提醒
    val categoryLiveData = MutableLiveData<SportCategoryUiModel>()

    /**
     * Stays at its initial value until setDomain is called; getApiDomain returns it outside debug
     * mode.
     */
    private var domain = ""
    private val defaultDomain: String = "http://api-test.example/"

    /**
     * The setter drops nulls, so once set this field always holds the last non-null value.
     */
    var chatUrl: String? = "https://chat.example/"
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Written only through updateVipCenterSheet, and none of the clear methods reset it.
     */
    var vipCenterSheet: VipCenterSheetResponse? = null
        private set

    var vipAndBetDetail: VipAndBetDetailResponse? = null
        private set

    var universalPlatform: UniversalPlatform? = null

    /**
     * 提款订单
     */
    var withdrawalEbc2cOrder: WithdrawalEBC2COrderResponse? = null

    /**
     * 手机号区号 默认中国 86
     */
    var dialCode: String? = null

    /**
     * 首页底部跳转链接域名
     */
    var footerDomainUrl: String? = null
        get() {
            // Reloads "home_footer_domain_url" from the store whenever the in-memory value is
            // null.
            if (field == null) {
                field = KeyValueUtils.getKeyValue().getString("home_footer_domain_url", null)
            }
            return field
        }
        set(value) {
            field = value
            // Only non-empty values are persisted. Setting null or "" changes memory only, so a
            // null assignment is undone on the next read, which reloads the old stored URL.
            if (!TextUtils.isEmpty(value)) {
                KeyValueUtils.getKeyValue().putString("home_footer_domain_url", value)
            }
        }
    var accountName: String? = null

    var userInfo: UserInfo? = null

    /**
     * 钱包页面进入转账所需要的状态
     */
    var status: String? = null

    /**
     *
     * 钱包类目名称
     */
    var gameWalletCategories: ArrayList<GameWalletCategory>? = null

    /**
     * 转账平台
     * */
    var bonusTransferOutPlat: BonusTransferOutPlatResponse? = null

    /**
     *
     * 聊天客服数据，请判空
     */
    var imService: IMServiceResponse? = null

    /**
     * 存款渠道本地缓存
     */
    val depositChannelsByType: MutableMap<String, List<DepositChannelModel>> = HashMap()

    /**
     * 可选银行
     */
    var depositChooseBanks: List<DepositChooseBankListResponse>? = null;

    //本地汇率
    var exchangeRate: Float = 1f

    //充值帐户可选名称
    var depositHistoryNames: List<DepositHistoryNameResponse>? = null

    /**
     * 三方存款渠道
     */
    val rechargeChannels: MutableMap<String, List<RechargeChannelResponse>> = HashMap()

    //转账位置
    var position: Int = 0
    var walletMin: String? = null
    var onePayAmount: Int = 0

    var retryCount: Int = 0
    // 已获得相册权限（本次运行内不再申请）
    var hasGainCameraPermission = false

    /**
     * None of the twelve range pairs is read or written by the methods in this class.
     */
    var rangeOne: Pair<String, String>? = null
    var rangeTwo: Pair<String, String>? = null
    var rangeThree: Pair<String, String>? = null
    var rangeFour: Pair<String, String>? = null
    var rangeFive: Pair<String, String>? = null
    var rangeSix: Pair<String, String>? = null
    var rangeSeven: Pair<String, String>? = null
    var rangeEight: Pair<String, String>? = null
    var rangeNine: Pair<String, String>? = null
    var rangeTen: Pair<String, String>? = null
    var rangeEleven: Pair<String, String>? = null
    var rangeTwelve: Pair<String, String>? = null

    var usdtFee: String = "0.0"
    var upayFee: String = "0.0"
    var ubitFee: String = "0.0"

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun updateVipCenterSheet(data: VipCenterSheetResponse) {
        vipCenterSheet = data
    }

    fun updateVipAndBetDetail(data: VipAndBetDetailResponse) {
        vipAndBetDetail = data
    }

    /**
     * Debug builds always use defaultDomain, ignoring anything passed to setDomain.
     */
    fun getApiDomain(): String {
        return if (AppUtil.isDebugMode()) {
            defaultDomain // 测试环境
        } else {
            domain // 正式环境
        }
    }

    fun isFlagZero(): Boolean {
        return flag == 0
    }

    fun clearStatus() {
        this.status = null
    }

    fun clearBonusTransferOutPlat() {
        // The block runs only when the field is non-null, and either way the field ends up null.
        this.bonusTransferOutPlat?.apply {
            this@GlobalCache.bonusTransferOutPlat = null
        }
    }

    /**
     * Fields such as gameWalletCategories, bonusTransferOutPlat, depositChannelsByType and
     * accountName are left untouched.
     */
    fun clearAll() {
        clearUserData()
        resetDepositState()
        clearStatus()
    }

    fun resetDepositState() {
        exchangeRate = 1f
        rechargeChannels.clear()
        depositChooseBanks = null
        depositHistoryNames = null
    }

    fun clearGameWalletCategories() {
        // Clearing the list in place before dropping the reference means any other holder of this
        // same ArrayList also sees it empty.
        this.gameWalletCategories?.apply {
            this.clear()
            this@GlobalCache.gameWalletCategories = null
        }
    }

    /**
     * Resets userInfo, vipAndBetDetail and withdrawalEbc2cOrder, leaving vipCenterSheet and
     * imService as they were.
     */
    fun clearUserData() {
        this.userInfo?.apply {
            this@GlobalCache.userInfo = null
        }
        this.vipAndBetDetail?.apply {
            this@GlobalCache.vipAndBetDetail = null
        }
        this.withdrawalEbc2cOrder?.apply {
            this@GlobalCache.withdrawalEbc2cOrder = null
        }
    }

    fun hasNonDefaultDialCode(): Boolean {
        // A null or empty code gives false, "86" gives false, and "63" gives true.
        return !dialCode.isNullOrEmpty() && dialCode != "86"
    }
}
