/*
 * Wraps clipboard access, URL extraction from copied text, a persisted session ID, resource URIs,
 * view intents and bitmap conversion. Static methods reach the app context through App.
 * generateSid stores its ID encrypted with AESUtil under "req_sid" and decrypts it on later calls.
 */
package com.welvarix.sport.sdk.core.network.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.welvarix.sport.sdk.core.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

import timber.log.Timber;

public class BaseUtils {
    /**
     * 删除剪切板已复制的所有内容
     */
    public static void clearClipboard() {
        // An empty clipboard makes requireNonNull throw; the inner catch logs it, and nothing is
        // overwritten. Otherwise the current clip is set back, then replaced with an empty
        // plain-text clip. The outer catch covers context or service lookup failures.
        try {
            ClipboardManager clipboard = (ClipboardManager) App.Companion.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                try {
                    ClipData clip = clipboard.getPrimaryClip();
                    Objects.requireNonNull(clip);
                    clipboard.setPrimaryClip(clip);
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty text is ignored. The trimmed text is set twice, through the older setText and
     * then as a plain-text clip with a null label.
     */
    public static void copy(String text) {
        if (!TextUtils.isEmpty(text)) {
            Context context = App.Companion.getContext();
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text.trim());
            ClipData mClipData = ClipData.newPlainText(null, text.trim());
            cmb.setPrimaryClip(mClipData);
        }
    }

    /**
     * 格式化URL，复制的文案需要去适配不同的链接类型
     */
    private static String formatUrl(String url) {
        String tempUrl = url;
        if (url.startsWith("http")) {
            return tempUrl;
        }else if (!url.startsWith("http") && url.contains("http")) {
            tempUrl = tempUrl.substring(tempUrl.indexOf("http"));
        } else if (url.startsWith("www")) {
            tempUrl =  "http://" + url;
        } else if (!url.startsWith("http") && (url.contains(".me") || url.contains(".com") || url.contains(".cn"))) {
            tempUrl =  "http://www." + url;
        } else {
            tempUrl = "";
        }

        if(tempUrl.contains(" ")){
            tempUrl = tempUrl.substring(0, tempUrl.indexOf(" "));
        }

        return tempUrl;
    }

    /**
     * A stored value that decrypts to a lowercase UUID is reused. If decryption throws, res keeps
     * the stored text, so a plain UUID stored after a failed encryption still passes isValidSid. A
     * new ID is stored encrypted, or plain if encryption fails, but the plain UUID is what gets
     * returned.
     */
    public static String generateSid() {
        String res = App.getStorageManager().stableStorage().getString("req_sid");
        
        if (!TextUtils.isEmpty(res)) {
            try {
                res = AESUtil.decrypt(res, "YOUR_SID_AES_KEY", "0020060001000900");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isValidSid(res)) {
                return res;
            }
        }
        
        String genSid = UUID.randomUUID().toString();
        
        try {
            res = AESUtil.encrypt(genSid, "YOUR_SID_AES_KEY", "0020060001000900");
        } catch (Exception e) {
            e.printStackTrace();
            res = genSid;
        }

        App.getStorageManager().stableStorage().putString("req_sid", res);
        return genSid;
    }

    /**
     * 获取剪切板最新的一次复制文字
     */
    public static String getClipContent() {
        // A clip item with no text gives the string "null" through String.valueOf, which formatUrl
        // turns into "".
        Context context = App.Companion.getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.getPrimaryClip() != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence addedText = cm.getPrimaryClip().getItemAt(0).getText();
            String addedTextString = String.valueOf(addedText);
            if (!TextUtils.isEmpty(addedTextString)) {
                /**
                 * 格式化URL
                 */
                return formatUrl(addedTextString);
            }
        }
        return "";
    }

    public static String getResourcesUri(int id) {
        Resources resources = App.getContext().getResources();
        return "android.resource://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
    }

    /**
     * matches() needs the whole string in 8-4-4-4-12 lowercase hex form, as UUID.toString
     * produces; uppercase hex fails.
     */
    private static boolean isValidSid(String res) {
        String pattern = "[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}";
        return Pattern.compile(pattern).matcher(res).matches();
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the URI.
     */
    public static void openLink(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * PNG is lossless, so Android ignores quality for this format.
     */
    public InputStream Bitmap2InputStream(Bitmap bm, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, quality, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * The drawable needs positive intrinsic size; drawables without one report -1, which
     * createBitmap rejects. An opaque drawable gets RGB_565 (no alpha, 2 bytes per pixel), others
     * ARGB_8888. setBounds is required, since draw paints only inside the bounds.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        final Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
