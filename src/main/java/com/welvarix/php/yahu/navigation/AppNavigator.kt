/*
 * Opens app screens through the runtime router by path string: each method builds a postcard for
 * one route, attaches the extras that screen reads, and starts navigation. Methods with an
 * optional Context navigate from that context when one is given, and otherwise call the router's
 * no-argument navigation. Every postcard comes from getRouter, which reads the router from the
 * QYApp instance and then runs RouterManager.setup on each call. The numbered tab helpers all go
 * through navigateToMainTab, so the main screen receives only a main_type integer from them.
 */
package com.welvarix.php.yahu.navigation

import android.content.Context
import android.os.Parcelable
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.router.IPostcard
import com.norvonor.runtime.components.router.RouterManager
import java.io.Serializable
import java.util.ArrayList

/**
 *
 * 引导页 : /guide/guide
    主页 : /main/main
    注册: /register/register

     */
object AppNavigator {
    @JvmStatic
    fun navigateToMainTabOne() {
        navigateToMainTab(1)
    }

    @JvmStatic
    fun navigateToMainTabFour() {
        navigateToMainTab(4)
    }

    /** The main screen's messages tab (the chat tab, after the five fixed ones). */
    @JvmStatic
    fun navigateToMessageTab() {
        navigateToMainTab(5)
    }

    /**
     * Sends main_type 1, like navigateToMainTab(1), plus switch_to_welfare_center set to true, so
     * the main screen gets both extras in one navigation.
     */
    @JvmStatic
    fun navigateToMainWithWelfareCenter() {
        getRouter().build("/main/main")
            .withInt("main_type", 1)
            .withBoolean("switch_to_welfare_center", true)
            .navigation()
    }

    /**
     * titleBarTextResId is sent as an int under titleBarText, so the receiving screen gets a
     * resource id rather than text.
     */
    @JvmStatic
    fun navigateToCommonDescription(
        type: Int,
        titleBarTextResId: Int,
        url: String,
        context: Context? = null
    ) {
        // The apply block is used only to start navigation: navigation(context) when a context is
        // given, otherwise navigation(). The postcard itself is discarded.
        getRouter().build("/commonDescription/commonDescription")
            .withInt("type", type)
            .withInt("titleBarText", titleBarTextResId)
            .withString("url", url)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * This is the login-flow variant: it sets fromLogin to true and sends the SMS code under the
     * key code. The account list travels as a Serializable extra, which is why the parameter is
     * ArrayList rather than List.
     */
    @JvmStatic
    fun navigateToValidateAccount(
        phone: String,
        smsCode: String,
        phoneCode: String,
        accounts: ArrayList<String>,
        context: Context? = null
    ) {
        getRouter().build("/registerLogin/validate/account")
            .withBoolean("fromLogin", true)
            .withString("phone", phone)
            .withString("code", smsCode)
            .withString("phoneCode", phoneCode)
            .withSerializable("list", accounts)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * The tab helpers pass 1, 4 and 5 here. index is forwarded unchecked as main_type, so any int
     * reaches the main screen.
     */
    @JvmStatic
    fun navigateToMainTab(index: Int) {
        getRouter().build("/main/main")
            .withInt("main_type", index)
            .navigation()
    }

    /**
     * schemeUrl defaults to null and is attached under the same key whether or not a value is
     * given.
     */
    @JvmStatic
    fun navigateToMainWithScheme(schemeUrl: String? = null, context: Context? = null) {
        getRouter().build("/main/main")
            .withString("schemeUrl", schemeUrl)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * The two arguments are typed only as Serializable and Parcelable. The detail screen receives
     * them under markets_request and param_league_ui_model.
     */
    @JvmStatic
    fun navigateToMatchDetail(
        request: Serializable,
        eventUiModel: Parcelable
    ) {
        getRouter().build("/matches_page/detail")
            .withSerializable("markets_request", request)
            .withParcelable("param_league_ui_model", eventUiModel)
            .navigation()
    }

    @JvmStatic
    fun navigateToRegister(context: Context? = null) {
        getRouter().build("/register/register")
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToLogin(context: Context? = null) {
        getRouter().build("/login/login")
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToRetrievePassword(context: Context? = null) {
        getRouter().build("/player/retrieve/pwd")
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToInbox(context: Context? = null) {
        getRouter().build("/message/inbox")
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToServiceAndHelp(context: Context? = null) {
        getRouter().build("/player/serviceAndHelp")
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToGuide(schemeUrl: String? = null, context: Context? = null) {
        getRouter().build("/guide/guide")
            .withString("schemeUrl", schemeUrl)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * Unlike navigateToValidateAccount, this variant adds password and never sets fromLogin. Both
     * use the same route.
     */
    @JvmStatic
    fun navigateToValidateAccountWithPassword(
        phone: String,
        smsCode: String,
        phoneCode: String,
        password: String,
        accounts: ArrayList<String>,
        context: Context? = null
    ) {
        getRouter().build("/registerLogin/validate/account")
            .withString("phone", phone)
            .withString("code", smsCode)
            .withString("phoneCode", phoneCode)
            .withString("password", password)
            .withSerializable("list", accounts)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * isFromSplashPage is always true here, whichever caller opens the unlock screen.
     */
    @JvmStatic
    fun navigateToGesturePwdUnlock(schemeUrl: String? = null, context: Context? = null) {
        getRouter().build("/user/securityCenter/gesturePwdUnlock")
            .withBoolean("isFromSplashPage", true)
            .withString("schemeUrl", schemeUrl)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * isShowPlanPage is fixed to false for every call.
     */
    @JvmStatic
    fun navigateToMinePage(userId: String, userName: String, context: Context?) {
        getRouter().build("/moment/minePage")
            .withString("userId", userId)
            .withString("userName", userName)
            .withBoolean("isShowPlanPage", false)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    @JvmStatic
    fun navigateToRedRankList(index: Int, context: Context?) {
        // index is clamped to 0..2 before it is sent. For example, -1 becomes 0, 5 becomes 2, and
        // 1 stays 1.
        getRouter().build("/moment/red/list/rank")
            .withInt("index", index.coerceIn(0, 2))
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * isHome and isFromMasterInfoPage are both fixed to false; only the plan id varies.
     */
    @JvmStatic
    fun navigateToPlanDetail(planId: String, context: Context?) {
        getRouter().build("/red_list/planDetail")
            .withString("id", planId)
            .withBoolean("isHome", false)
            .withBoolean("isFromMasterInfoPage", false)
            .apply { if (context != null) navigation(context) else navigation() }
    }

    /**
     * Returns the bare postcard, so callers add their own extras and start navigation themselves.
     * It is marked deprecated, so callers get a compiler warning.
     */
    @Deprecated("")
    @JvmStatic
    fun buildPostcard(path: String): IPostcard {
        return getRouter().build(path)
    }

    @JvmStatic
    fun getVersionName(): String {
        // This is a fixed literal; it is not read from the installed package info.
        return "4.1.1"
    }

    /**
     * Reads appRouter first, then calls RouterManager.setup with the app on every call. The router
     * returned is the one read before setup ran.
     */
    fun getRouter(): AppRouter {
        val router = getApp().appRouter
        RouterManager.setup(getApp())
        return router
    }

    fun getApp(): QYApp {
        return QYApp.getInstance()
    }
}
