/*
 * Shows one NetEase captcha at a time over an Activity, and passes its callbacks to the caller's
 * listener only while that Activity is still live. renderCaptcha checks the Activity and the
 * shared showing flag, keeps the Activity in a weak reference, wraps the listener, builds the
 * configuration and starts validation. The wrapper sets the flag when the captcha appears and
 * clears it on close, error or validation. safeDestroy destroys the library instance and then
 * resets both the flag and the reference. Calling onActivityDestroyed from an Activity's teardown
 * removes a captcha tied to that Activity.
 */
package com.sk.weichat.util;

import android.app.Activity;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class NetEaseCaptchaUtil {
    private static final String TAG = "NetEaseCaptcha";
    private static final String CAPTCHA_ID = "YOUR_CAPTCHA_ID";
    
    /**
     * Static state shared across all calls. renderCaptcha refuses to start while it is true.
     */
    private static final AtomicBoolean isShowingCaptcha = new AtomicBoolean(false);
    /**
     * The weak reference lets the Activity be garbage collected even if a captcha callback arrives
     * late.
     */
    private static WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public static AtomicBoolean getIsShowingCaptcha() {
        return isShowingCaptcha;
    }

    public static Activity currentActivity() {
        return getCurrentActivity();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isActivityValid(activity);
    }

    public static void safeDestroyCaptcha() {
        safeDestroy();
    }

    // 供外部调用的 destroy 方法
    public static void destroy() {
        Timber.tag(TAG).d("destroy() called");
        safeDestroy();
    }

    private static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    private static boolean isActivityValid(Activity activity) {
        // An Activity that is finishing counts as invalid, as well as one that is already
        // destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isShowing() {
        return isShowingCaptcha.get();
    }

    public static void onActivityDestroyed(Activity activity) {
        // Compares by identity, so the destroy of an unrelated Activity leaves a captcha on
        // another screen untouched.
        if (getCurrentActivity() == activity) {
            Timber.tag(TAG).d("Activity destroyed, cleaning up captcha");
            destroy();
        }
    }

    public static void renderCaptcha(Activity activity, CaptchaListener captchaListener) {
        if (!isActivityValid(activity)) {
            Timber.tag(TAG).w("Activity is invalid, skipping captcha render");
            return;
        }

        if (isShowingCaptcha.get()) {
            Timber.tag(TAG).w("Captcha is already showing, skipping");
            return;
        }

        currentActivityRef = new WeakReference<>(activity);
        
        // Each callback checks the stored Activity again, because it may have died while the
        // captcha was open.
        CaptchaListener wrappedListener = new CaptchaListener() {
            @Override
            public void onCaptchaShow() {
                Activity currentActivity = currentActivity();
                // If the Activity is gone by the time the captcha appears, the captcha is torn
                // down instead of being marked as showing.
                if (!isActivityAlive(currentActivity)) {
                    Timber.tag(TAG).w("Activity invalid in onCaptchaShow");
                    safeDestroyCaptcha();
                    return;
                }
                getIsShowingCaptcha().set(true);
                if (captchaListener != null) {
                    captchaListener.onCaptchaShow();
                }
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
                // The finally block clears the flag even when the Activity is dead or the caller's
                // listener throws. Without it, every later renderCaptcha call would be skipped.
                try {
                    Activity currentActivity = currentActivity();
                    if (!isActivityAlive(currentActivity)) {
                        Timber.tag(TAG).w("Activity invalid in onClose");
                        return;
                    }
                    if (captchaListener != null) {
                        captchaListener.onClose(closeType);
                    }
                } finally {
                    getIsShowingCaptcha().set(false);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                try {
                    Activity currentActivity = currentActivity();
                    if (!isActivityAlive(currentActivity)) {
                        Timber.tag(TAG).w("Activity invalid in onError");
                        return;
                    }
                    if (captchaListener != null) {
                        captchaListener.onError(errorCode, message);
                    }
                } finally {
                    getIsShowingCaptcha().set(false);
                }
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                try {
                    Activity currentActivity = currentActivity();
                    if (!isActivityAlive(currentActivity)) {
                        Timber.tag(TAG).w("Activity invalid in onValidate");
                        return;
                    }
                    if (captchaListener != null) {
                        captchaListener.onValidate(result, validate, message);
                    }
                } finally {
                    getIsShowingCaptcha().set(false);
                }
            }
        };
        
        try {
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(CAPTCHA_ID)
                    .listener(wrappedListener)
                    .touchOutsideDisappear(false)
                    .hideCloseButton(false)
                    .build(activity);
                    
            Captcha captcha = Captcha.getInstance().init(configuration);
            
            // Checks the Activity again because it may have begun finishing while the
            // configuration was being built.
            if (isActivityValid(activity)) {
                captcha.validate();
            } else {
                Timber.tag(TAG).w("Activity became invalid before validate");
                safeDestroy();
            }
        } catch (Exception e) {
            Timber.tag(TAG).e("Error in renderCaptcha: %s", e.getMessage());
            // A failed setup resets the flag so the next attempt is not blocked.
            isShowingCaptcha.set(false);
        }
    }

    private static void safeDestroy() {
        try {
            Captcha.getInstance().destroy();
        } catch (Exception e) {
            Timber.tag(TAG).w("Error in safeDestroy: %s", e.getMessage());
        } finally {
            isShowingCaptcha.set(false);
            // Replaces the reference with an empty one, so getCurrentActivity returns null until
            // the next render.
            currentActivityRef = new WeakReference<>(null);
        }
    }
}
