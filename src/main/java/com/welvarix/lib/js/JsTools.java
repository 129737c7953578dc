/*
 * Bridge object exposed to page JavaScript in a WebView. It returns the stored token and version
 * name, and turns page requests into in-app navigation, external URL opening, cache or cookie
 * clearing, and loading another URL. Bridge calls arrive on a background thread, so most UI work
 * is posted to handler; goBaccart, goUserCenter and goPreferentialTab run directly. The analyst
 * and ranking pages go through checkLoggedIn. jsToMobile accepts either nine strings or one JSON
 * object with type and extra1 to extra8.
 */
package com.welvarix.lib.js;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.navigation.AppNavigator;
import com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JsTools {

	public final Context context;
	public final Handler handler;
	public final WebView webView;

	public JsTools(Context context, WebView webView) {
		this.context = context;
		// new Handler() binds to the current thread's Looper, so the object must be built on a
		// thread that has one, normally the main thread, for posted work to run there.
		handler = new Handler();
		this.webView = webView;
	}
	
	@JavascriptInterface  
    public String isButton(){
		// Returns the literal text 'true' including the single quotes, not a boolean.
		return "'true'";
	}

	@JavascriptInterface
	public String getToken() {
		try {
			String token = RepositoryManager.getInstance().getStoredToken();
			// Never returns null to the page: a missing token or any lookup failure gives an empty
			// string.
			return token != null ? token : "";
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "getToken error: " + e.getMessage());
			return "";
		}
	}

	// 版本名称
	@JavascriptInterface
	public String getVersionName() {
		try {
			return AppNavigator.getVersionName();
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "getVersionName error: " + e.getMessage());
			return "";
		}
	}

	@JavascriptInterface
	public void goAgentRegister() {
	}

	// 百家乐
	@JavascriptInterface
	public void goBaccart() {
		// Runs on the bridge thread. It fetches the Hilt entry point through the application
		// context and fires a shared event instead of opening a screen itself.
		EntryPointAccessors.fromApplication(context.getApplicationContext(), HomeGameSharedEventsEntryPoint.class)
			.getSharedEvents3()
			.sendLiveLZTEnter();
	}

	// 登录
	@JavascriptInterface
	public void goLogin() {
		handler.post(this::openLogin);
	}

	@JavascriptInterface
	public void goHongDanAnalystDetail(String userDz) {
		goHongDanAnalystDetail(userDz, "");
	}

	@JavascriptInterface
	public void goHongDanAnalystDetail(String userDz, String userName) {
		// An empty id is rejected before posting, and a null name becomes empty, so the posted
		// call never receives null.
		if (TextUtils.isEmpty(userDz)) {
			GLogger.logWarn("JsTools", "goHongDanAnalystDetail: userId is empty");
			return;
		}

		String safeUserName = userName != null ? userName : "";
		handler.post(() -> openAnalystDetail(userDz, safeUserName));
	}

	// 红单排行榜
	@JavascriptInterface
	public void goHongDanRankList() {
		goHongDanRankList("0");
	}

	@JavascriptInterface
	public void goHongDanRankList(String index) {
		// Any empty, unparsable or out-of-range index becomes tab 0, so only 0, 1 and 2 reach
		// openRankList. For example, " 2 " trims to 2, while "5" and "abc" both become 0.
		int tabIndex = 0;
		if (!TextUtils.isEmpty(index)) {
			try {
				tabIndex = Integer.parseInt(index.trim());
			} catch (NumberFormatException ignored) {
				GLogger.logWarn("JsTools", "goHongDanRankList: invalid index = " + index + ", fallback to 0");
			}
		}
		if (tabIndex < 0 || tabIndex > 2) {
			tabIndex = 0;
		}
		final int finalIndex = tabIndex;
		handler.post(() -> openRankList(finalIndex));
	}

	@JavascriptInterface
	public void goUserCenter() {
		try {
			AppNavigator.navigateToMainTabFour();
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goUserCenter error: " + e.getMessage());
		}
	}

	@JavascriptInterface
	public void goWelfareCenter() {
		handler.post(() -> {
			try {
				AppNavigator.navigateToMainWithWelfareCenter();
			} catch (Exception e) {
				GLogger.logErrorTag("JsTools", "goWelfareCenter error: " + e.getMessage());
			}
		});
	}

	@JavascriptInterface
	public void goPreferentialTab() {
		try {
			AppNavigator.navigateToMainTabOne();
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goPreferentialTab error: " + e.getMessage());
		}
	}

	// 红单方案详情
	@JavascriptInterface
	public void goHongDanSchemeDetail(String fangAnId) {
		if (TextUtils.isEmpty(fangAnId)) {
			GLogger.logWarn("JsTools", "goHongDanSchemeDetail: fangAnId is empty");
			return;
		}
		handler.post(() -> openSchemeDetail(fangAnId));
	}

	// （h5）安卓-手机
	@JavascriptInterface
	public void jsToMobile(String strmethod, String extra1, String extra2,
						   String extra3, String extra4, String extra5,
						   String extra6, String extra7, String extra8) {
		// In the nine-argument form only open_url, clear_cache and clear_cookie act; open_appKeFu
		// and open_qq only log, and an unknown method does nothing.
		if (strmethod == null || "".equals(strmethod)) {
			return;
		}
		if ("open_appKeFu".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_appKeFu----------");
		} else if ("open_url".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_url----------");
			openUrl(extra1, extra2, extra3);
		} else if ("open_qq".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_qq----------");
		} else if ("clear_cache".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------clear_cache----------");
			// Passing the current time removes everything in the cache directory modified before
			// this call.
			deleteFilesOlderThan(context.getCacheDir(), System.currentTimeMillis());
		} else if ("clear_cookie".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------clear_cookie----------");
			clearCookies(context);
		}
	}

	@JavascriptInterface
	public void jsToMobile(String strjson) {
		GLogger.logInfoTag("JsTools", "------------jsToMobile----------" + strjson);
		if (strjson == null || "".equals(strjson)) {
			return;
		}
		String strmethod = "";
		String extra1 = "";
		String extra2 = "";
		String extra3 = "";
		String extra4 = "";
		String extra5 = "";
		String extra6 = "";
		String extra7 = "";
		String extra8 = "";
		// A missing type or malformed JSON is caught and leaves strmethod empty, so no branch
		// runs. Extras that are absent fall back to empty strings.
		try {
			JSONObject jsonObj = new JSONObject(strjson);
			strmethod = jsonObj.getString("type");
			extra1 = jsonObj.optString("extra1", "");
			extra2 = jsonObj.optString("extra2", "");
			extra3 = jsonObj.optString("extra3", "");
			extra4 = jsonObj.optString("extra4", "");
			extra5 = jsonObj.optString("extra5", "");
			extra6 = jsonObj.optString("extra6", "");
			extra7 = jsonObj.optString("extra7", "");
			extra8 = jsonObj.optString("extra8", "");
			GLogger.logInfoTag("JsTools", "type-->" + strmethod + "\n extra1-->"
					+ extra1 + "\n extra2-->" + extra2 + "\n extra3-->" + extra3
					+ "\n extra4-->" + extra4 + "\n extra5-->" + extra5
					+ "\n extra6-->" + extra6 + "\n extra7-->" + extra7
					+ "\n extra8-->" + extra8);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if ("open_appKeFu".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_appKeFu----------");
		} else if ("open_url".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_url----------");
			openUrl(extra1, extra2, extra3);
		} else if ("open_qq".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------open_qq----------");
			// In this JSON form, open_qq opens extra1 the same way open_url does.
			openUrl(extra1, extra2, extra3);
		} else if ("clear_cache".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------clear_cache----------");
			deleteFilesOlderThan(context.getCacheDir(), System.currentTimeMillis());
		} else if ("clear_cookie".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------clear_cookie----------");
			clearCookies(context);
		} else if ("import_url".equals(strmethod)) {
			GLogger.logInfoTag("JsTools", "------------import_url----------" + extra1);
			// Loads extra1 into this same WebView through handler, since WebView methods must run
			// on its UI thread.
			final String importUrl = extra1;
			handler.post(() -> loadUrl(importUrl));
		}
	}

	/**
	 * Recursively deletes files and directories whose lastModified is before timeMillis and
	 * returns how many were removed. Children are handled before their directory, so a directory
	 * emptied this way can then be deleted itself. Any exception, including a null listing, ends
	 * the walk of that directory and returns its count so far.
	 */
	public final int deleteFilesOlderThan(File dir, long timeMillis) {
		int filesDeleted = 0;
		if (dir != null && dir.isDirectory()) {
			try {
				File[] files = dir.listFiles();
				int count = files.length;
				for (int index = 0; index < count; ++index) {
					File child = files[index];
					if (child.isDirectory()) {
						filesDeleted += this.deleteFilesOlderThan(child, timeMillis);
					}
					if (child.lastModified() < timeMillis && child.delete()) {
						++filesDeleted;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return filesDeleted;
	}

	public final String getCurrentUrl() {
		return webView == null ? null : webView.getUrl();
	}

	/**
	 * When no token is stored, this shows the shared login tip dialog before returning false, so
	 * it needs the main thread; both callers here reach it through handler posts.
	 */
	public final boolean checkLoggedIn() {
		String token = RepositoryManager.getInstance().getStoredToken();
		if (!TextUtils.isEmpty(token)) {
			return true;
		}
		LoginTipDialog.getInstance(context)
			.showMessage(context.getString(R.string.tip_login));
		return false;
	}

	public final void openAnalystDetail(String userDz, String userName) {
		if (!checkLoggedIn()) {
			return;
		}
		try {
			AppNavigator.navigateToMinePage(userDz, userName, context);
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goHongDanAnalystDetail error: " + e.getMessage());
		}
	}

	public final void openRankList(int index) {
		if (!checkLoggedIn()) {
			return;
		}
		try {
			AppNavigator.navigateToRedRankList(index, context);
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goHongDanRankList error: " + e.getMessage());
		}
	}

	public final void openSchemeDetail(String fangAnId) {
		// Unlike the analyst and ranking pages, the scheme detail page opens without a login
		// check.
		try {
			AppNavigator.navigateToPlanDetail(fangAnId, context);
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goHongDanSchemeDetail error: " + e.getMessage());
		}
	}

	public final void openLogin() {
		try {
			AppNavigator.navigateToLogin(context);
		} catch (Exception e) {
			GLogger.logErrorTag("JsTools", "goLogin error: " + e.getMessage());
		}
	}

	public final void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public final void onDownloadConfirmed(String strUrl, DialogInterface dialog, int which) {
		// The dialog closes whether or not an activity was found, because startViewIntent reports
		// failures instead of throwing.
		startViewIntent(strUrl);
		dialog.dismiss();
	}

	public final void showConfirmDialog(String message, String strUrl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		// The message is parsed as HTML, so markup supplied by the page is rendered in the dialog.
		builder.setMessage(Html.fromHtml(message));
		builder.setPositiveButton("确定", (dialog, which) -> onDownloadConfirmed(strUrl, dialog, which));
		builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}

	public final void showDialogOnMain(final String strMessage, final String strUrl) {
		// A null or empty message shows nothing. An empty strUrl still shows the dialog, and
		// confirming it then only reports an invalid URL.
		if (strMessage == null || "".equals(strMessage)) return;
		handler.post(() -> showConfirmDialog(strMessage, strUrl));
	}

	public final void startViewIntent(String url) {
		if (url == null || "".equals(url)) {
			AppTrackingReporter.getWebViewTrackerInstance().reportInvalidUrl("JsTools", url, "JS 下载 URL 为空");
			return;
		}
		try {
			// A failed launch, such as no matching activity, is reported together with the
			// WebView's current URL and not rethrown.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception exception) {
			AppTrackingReporter.getWebViewTrackerInstance().reportDownloadOpenFailure("JsTools", url, getCurrentUrl(), exception);
		}
	}

	// 打开失败时上报并继续抛出异常
	public final void startViewIntentStrict(String url) {
		if (url == null || "".equals(url)) {
			AppTrackingReporter.getWebViewTrackerInstance().reportInvalidUrl("JsTools", url, "JS 外部打开 URL 为空");
			return;
		}
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception exception) {
			AppTrackingReporter.getWebViewTrackerInstance().reportExternalOpenFailure("JsTools", url, getCurrentUrl(), exception);
			// Rethrowing lets the outer catch in openUrl fall back to the confirmation dialog.
			throw exception;
		}
	}

	public final void openUrl(String url, String strMessage, String strUrl) {
		// A null url passes this check, but startsWith then throws inside the try, so it also ends
		// in the fallback dialog.
		if ("".equals(url)) return;
		try {
			// http and https links first try a fixed browser activity. If that fails, or for any
			// other scheme, a generic ACTION_VIEW is tried, and only that failure leads to the
			// dialog offering strUrl.
			boolean isHttpUrl = url.startsWith("http://") || url.startsWith("https://");
			if (isHttpUrl) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
					context.startActivity(intent);
				} catch (Exception e) {
					startViewIntentStrict(url);
				}
			} else {
				startViewIntentStrict(url);
			}
		} catch (Exception e) {
			showDialogOnMain(strMessage, strUrl);
		}
	}

	public final void clearCookies(Context context) {
		// createInstance must run before CookieSyncManager.getInstance(), which otherwise throws;
		// sync then writes the removal to persistent storage.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

}
