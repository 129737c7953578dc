/*
 * Static helpers for Android screens: clipboard copy and paste, styled tip text, saving a bitmap
 * or a view as a PNG file, masking and validating strings such as phone numbers and names, number
 * formatting, and small lookups of colors, dimensions, strings and system services. The class
 * keeps no fields, so the methods need no call order. The only helper that calls another here is
 * createNotificationChannel, which gets its manager through getNotificationManager. Methods that
 * touch views must run on the UI thread, as Android requires.
 */
package com.welvarix.php.yahu.ui.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.welvarix.commonlibrary.utils.ToastUtils;
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.entity.common.FtpTips;
import com.welvarix.php.yahu.navigation.AppNavigator;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {

    public static boolean isChineseName(String name) {
        // The whole name must be two or more characters, each one from the CJK ideograph range,
        // '.', '·' or two further single code points; a null name is not checked, and the matcher
        // throws on it.
        String regex = "^[\\u4e00-\\u9fa5.·\u36C3\u4DAE]{2,}$";
        return Pattern.matches(regex, name);
    }

    /**
     * 从剪贴板中粘贴文本到指定的EditText
     *
     * @param context  上下文
     * @param editText 目标EditText
     */
    public static void pasteFromClipboard(Context context, EditText editText) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard is empty, nothing happens and the EditText keeps its text.
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // 获取剪贴板数据
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item is read, and it replaces the whole field rather than
                // being inserted at the cursor.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence text = item.getText();
                if (!TextUtils.isEmpty(text)) {
                    // 设置EditText的文本内容
                    editText.setText(text);
                    // 将光标定位到输入框末尾
                    editText.setSelection(text.length());
                }
            }
        }
    }

    /**
     * Fills the TextView with one of three tip layouts, in priority order: plain common text if
     * present, otherwise HTML if the html flag is set, otherwise paired title and content lines.
     */
    public static void showFtpTips(FtpTips tips, Activity activity, int targetId) {

        if (tips == null || activity == null || targetId == 0) {
            return;
        }

        // An id missing from the layout gives null here, and the resulting exception is caught and
        // logged below.
        TextView target = activity.findViewById(targetId);

        try {

            String commonText = tips.getCommonText();
            if (!TextUtils.isEmpty(commonText)) {
                target.setText(commonText);

                String commonTextColor = tips.getCommonTextColor();
                int commonTextSize = tips.getCommonTextSize();
                boolean commonBold = tips.isCommonBold();

                // Color.parseColor throws on a null or malformed color string; the catch block
                // logs it, so the text may already be set with its default color.
                target.setTextColor(Color.parseColor(commonTextColor));
                // The int overload sets the size in sp.
                target.setTextSize(commonTextSize);

                if (commonBold) {
                    target.setTypeface(Typeface.DEFAULT_BOLD);
                }

            } else if (tips.isHtml()) { // html支持
                String htmlText = tips.getHtmlText();

                if (!TextUtils.isEmpty(htmlText)) {

                    target.setText(Html.fromHtml(htmlText));

                    int htmlTextSize = tips.getHtmlTextSize();
                    target.setTextSize(htmlTextSize);
                }
            } else { // 自定义文本配置
                List<FtpTips.Tips> titles = tips.getTitles();
                List<FtpTips.Tips> contents = tips.getContents();

                if (titles != null && !titles.isEmpty() && contents != null && !contents.isEmpty()) {
                    SpanUtils builder = new SpanUtils();

                    int titleCount = titles.size();
                    int contentCount = contents.size();

                    // Unpaired entries are dropped. For example, titles [A, B] and contents [x, y,
                    // z] render as "A\nx\nB\ny", and z is ignored.
                    int count = Math.min(titleCount, contentCount);

                    for (int i = 0; i < count; i++) {
                        FtpTips.Tips title = titles.get(i);

                        String txt = title.getText();
                        String txtColor = title.getTextColor();
                        int size = title.getTextSize();
                        boolean bold = title.isBold();

                        // SpanUtils applies the following setters to the span just appended, so
                        // each color, size and bold call must come right after its own append.
                        builder.appendLine(txt).setForegroundColor(Color.parseColor(txtColor)).setFontSize(size, true);
                        if (bold) {
                            builder.setBold();
                        }

                        FtpTips.Tips content = contents.get(i);
                        String contentTxt = content.getText();
                        String contentTxtColor = content.getTextColor();
                        int contentTextSize = content.getTextSize();
                        boolean contentBold = content.isBold();

                        // The last content uses append instead of appendLine, so the text ends
                        // without a trailing newline.
                        if (i == count - 1) {
                            builder.append(contentTxt);
                        } else {
                            builder.appendLine(contentTxt);
                        }

                        builder.setForegroundColor(Color.parseColor(contentTxtColor)).setFontSize(contentTextSize, true);
                        if (contentBold) {
                            builder.setBold();
                        }
                    }

                    target.setText(builder.create());
                }
            }

        } catch (Exception e) {
            // Any failure while styling is only logged, so callers never see an exception from
            // this method.
            GLogger.logError(e.getMessage());
        }
    }


    /**
     * 保存bitmap到本地
     *
     * @param context  上下文
     * @param mBitmap  要保存的图片
     * @param fileName 文件名
     * @return String 文件路径
     */
    public static String saveBitmap(Context context, Bitmap mBitmap, String fileName) {

        // Returns null when there is no context or when the bitmap is missing or recycled.
        if (context == null) return null;
        if (mBitmap == null || mBitmap.isRecycled()) return null;

        String filePath;
        // Without mounted external storage the method skips the write and returns null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "ae";
                File dir = new File(filePath);
                if (!dir.exists()) {
                    // mkdir creates only the last folder level, which is enough because the
                    // external storage root already exists.
                    dir.mkdir();
                }
                if (TextUtils.isEmpty(fileName)) {
                    // An empty name falls back to the current time in milliseconds, so repeated
                    // saves get distinct files.
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                // ".png" is appended to whatever name is given, including one that already has an
                // extension.
                fileName += ".png";
                File file = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
                Uri uri = Uri.fromFile(file);
                // The media-scan broadcast makes the new file visible to gallery apps.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                filePath = dir + File.separator + fileName;

                return filePath;
            } catch (Exception e) {
                // Any I/O or security failure is printed and the method falls through to return
                // null.
                e.printStackTrace();
            }
        }


        return null;
    }

    /**
     * 将View保存为图片到本地
     *
     * @param view     要保存的View
     * @param fileName 文件名
     * @return String 文件路径
     */
    public static String saveViewAsImage(View view, String fileName) {

        // Works like saveBitmap, but it takes the pixels from the view's drawing cache instead of
        // a given bitmap.
        String filePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Bitmap mBitmap = null;
                if (view != null) {
                    view.setDrawingCacheEnabled(true);
                    view.buildDrawingCache();
                    // The copy is cropped to the view's current width and height, so the view must
                    // already be laid out.
                    mBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());

                }


                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + "ae";
                File dir = new File(filePath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                if (TextUtils.isEmpty(fileName)) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }
                fileName += ".png";
                File file = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {

                    // With a null view, no bitmap is written, yet an empty file is still created
                    // and its path returned, and no scan broadcast is sent.
                    if (mBitmap != null) {
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }
                    fos.flush();
                }
                Uri uri = Uri.fromFile(file);
                if (view != null) {
                    view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
                filePath = dir + File.separator + fileName;

                return filePath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return null;
    }


    /**
     * 创建旋转动画
     *
     * @param targetView 要旋转的View
     * @return 无限循环的旋转动画
     */
    public static ObjectAnimator createRotateAnimator(View targetView) {
        // The rotation goes from 0 to 720 degrees, so each one-second cycle turns the view twice.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0, 720);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setDuration(1000);
        // The easing applies to every cycle, so the spin slows down and speeds up again at each
        // restart; the caller must call start().
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return rotateAnimator;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so 0 cannot be told apart from a failed parse.
     */
    public static float parseFloatOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String toPlainNumberString(String str) {
        // Strips trailing zeros and avoids exponent form, for example "1.2300" gives "1.23" and
        // "1E+3" gives "1000". Null input and non-numeric text throw.
        return new BigDecimal(str).stripTrailingZeros().toPlainString();
    }

    /**
     * 去除末尾0
     */
    public static String trimTrailingZeros(String input) {

        if (input == null || input.isEmpty()) {
            return "";
        }

        String result = input;
        // Only strings with a dot after the first character are changed, so "100" keeps its zeros
        // and ".50" is returned as is.
        if (input.indexOf(".") > 0) {
            //正则表达
            result = input.replaceAll("0+?$", "");   //去掉多余的0
            result = result.replaceAll("[.]$", "");  //如最后一位是.则去掉
        }
        return result;
    }

    /**
     * 打开主界面的页面签
     *
     * @param tabType 页签类型
     */
    public static void openPage(int tabType) {
        AppNavigator.navigateToMainTab(tabType);
    }

    public static void addGridSpacing(RecyclerView recyclerView, int spanCount, int itemSpacing, int lineSpacingDp, boolean hasEdge) {
        // Both spacing values are treated as dp and converted to pixels before they reach the
        // decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(itemSpacing), SizeUtils.dp2px(lineSpacingDp), hasEdge));
    }

    /**
     * 复制到剪切板
     *
     * @param context 上下文
     * @param txt     要复制的文本
     */
    public static void copyToClipboard(Context context, String txt) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and the success toast is shown after the clip is set.
        ClipData clip = ClipData.newPlainText(null, txt);
        clipboard.setPrimaryClip(clip);

        ToastUtils.showShort(R.string.copy_success);
    }

    /**
     * 创建通知渠道
     *
     * @param id      渠道id
     * @param name    渠道名
     * @param context 上下文
     */
    public static void createNotificationChannel(String id, String name, Context context) {
        NotificationManager manager = getNotificationManager(context);

        if (manager == null) {
            return;
        }

        // Low importance is used for the channel. NotificationChannel only exists from API 26 on.
        NotificationChannel channel = new NotificationChannel(id,
                name, NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(channel);
    }

    /**
     * 中间的字符串替换成“**”
     *
     * @param str 传进来的字符串
     * @return 保留前两位和后两位的字符串
     */
    public static String maskMiddleChars(String str) {
        // Keeps the first two and last two characters around a fixed "**", for example
        // "13812345678" gives "13**78". Input shorter than two characters makes substring throw.
        String head = str.substring(0, 2);
        String tail = str.substring(str.length() - 2, str.length());
        return head + "**" + tail;
    }

    public static String maskFirstChar(String str) {

        if (TextUtils.isEmpty(str)) {
            return str;
        }

        if (str.length() <= 1) {
            return str;
        }

        // Always yields the first character plus exactly two stars, whatever the length, for
        // example "abcdef" gives "a**"; single characters are returned unchanged.
        String head = str.substring(0, 1);
        return head + "**";
    }

    /**
     * 只保留最后四位，其余替换为*
     */
    public static String maskAllButLastFour(String idCardNumber) {
        // Null or empty input yields null rather than an empty string.
        if (TextUtils.isEmpty(idCardNumber)) {
            return null;
        }

        StringBuilder result = new StringBuilder();

        char[] chars = idCardNumber.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            // Indexes from length minus 4 onward are kept, for example "123456789" gives
            // "*****6789". Input of four or fewer characters comes back unchanged.
            if (i >= chars.length - 4) {
                result.append(chars[i]);
            } else {
                result.append("*");
            }
        }

        return result.toString();
    }

    /**
     * 隐藏手机号中间四位信息
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        // Seven characters or fewer are returned as is, since there are no middle four characters
        // to hide.
        if (phoneNumber.length() <= 7) {
            return phoneNumber;
        }

        // Hides characters 3 to 6, for example "13812345678" gives "138****5678".
        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }

    /**
     * 保留前四位，后面替换为****
     */
    public static String maskAfterFourChars(String bankCard) {
        if (TextUtils.isEmpty(bankCard)) {
            return bankCard;
        }

        if (bankCard.length() <= 4) {
            return bankCard;
        }

        // Always appends four stars, whatever the length of the tail, for example "6222021234"
        // gives "6222****".
        return bankCard.substring(0, 4) + "****";
    }


    /**
     * 只保留第一个字符，其余替换为*
     */
    public static String maskAllButFirst(String str) {

        if (TextUtils.isEmpty(str)) {
            // Null or empty input yields null.
            return null;
        }

        int length = str.length();

        StringBuilder ss = new StringBuilder();
        // Adds one star for each character after the first, so "abc" gives "a**" and the length is
        // kept.
        for (int i = 1; i < length; i++) {
            ss.append("*");
        }

        return str.substring(0, 1) + ss;
    }


    /**
     * 保留前四位，后面替换为****
     */
    public static String maskSuffixAfterFour(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        if (str.length() <= 4) {
            return str;
        }

        // Has the same behavior as maskAfterFourChars: it keeps four characters and then adds
        // "****".
        return str.substring(0, 4) + "****";
    }

    public static String formatBankCardInput(String s, EditText editText) {
        String replacedText = s;
        // The text is left alone when it is already in groups of four digits, each followed by a
        // space, with up to four digits at the end.
        if (!replacedText.matches("(\\d{4} )*(\\d{0,4})")) {
            replacedText = s.replaceAll(" ", "");
            // Adds a space after every four digits that are followed by another digit, for example
            // "12345" becomes "1234 5". The rewritten text then matches, so a re-entrant call from
            // a text watcher does not set it again.
            editText.setText(replacedText.replaceAll("(\\d{4})(?=\\d)", "$1 "));
            // The cursor moves to the end because setText would otherwise reset it.
            editText.setSelection(editText.getText().length());
        }
        // Returns the bare digits without spaces, whether or not the field was rewritten.
        return replacedText.replaceAll(" ", "");
    }

    public static int getColorById(int id) {
        // Resolves the color through the context returned by AppUtil.requireContext rather than a
        // caller-supplied one.
        return AppUtil.requireContext().getColor(id);
    }

    public static int getDimenPixelSize(int id) {
        // The dimension is rounded to whole pixels.
        return AppUtil.requireContext().getResources().getDimensionPixelSize(id);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static String getStringFromApp(int id) {
        return AppApplication.getInstance().getString(id);
    }

    public static String getViewText(TextView tv) {
        // Returns the view's text with leading and trailing whitespace removed.
        return tv.getText().toString().trim();
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String formatMoney(double money) {
        // Rounds half-up to two decimals, for example 3.14159 gives "3.14". The default locale may
        // use a comma as the decimal separator.
        return String.format("%.2f", money);
    }


    /**
     * 读取asset目录下文件。
     *
     * @return 文件内容（不含换行符）
     */
    public static String readAssetText(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        //得到资源中的asset数据流
        try {
            AssetManager assetManager = context.getAssets();
            // The asset is decoded with the platform default charset.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Line breaks are dropped, so lines are joined directly; after an IOException,
                    // the text read so far, possibly empty, is returned.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * 判断两个日期（yyyy-MM-dd）相差的月数是否大于1，
     * 结束日期的日大于开始日期的日时多计一个月
     */
    public static boolean isMoreThanOneMonthApart(String startDate, String endDate) throws ParseException {
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            Date startTime = format.parse(startDate);
            Calendar start = Calendar.getInstance();
            start.setTime(startTime);
            int startYear = start.get(Calendar.YEAR);
            int startMonth = start.get(Calendar.MONTH);
            int startDay = start.get(Calendar.DAY_OF_MONTH);

            Date endTime = format.parse(endDate);
            Calendar end = Calendar.getInstance();
            end.setTime(endTime);
            int endYear = end.get(Calendar.YEAR);
            int endMonth = end.get(Calendar.MONTH);
            int endDay = end.get(Calendar.DAY_OF_MONTH);

            // The month difference is made positive, then raised by one when the end day is later
            // than the start day. For example, 15 January to 20 February gives 1 + 1 = 2, so the
            // result is true, while 20 January to 15 February gives 1, so false.
            long months = Math.abs((endYear - startYear) * 12 + (endMonth - startMonth));
            if (startDay < endDay) {
                months++;
            }
            if (months - 1 > 0) {
                return true;
            }
        }
        return false;
    }


    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        try {
            // The lookup throws NameNotFoundException for a missing package, which becomes false;
            // GET_ACTIVITIES only adds detail to the package info.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // 中国大陆手机号正则表达式
        String regex = "^1[3-9]\\d{9}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);

        return matcher.matches();
    }

    public static boolean isValidUsername(String username) {

        if (TextUtils.isEmpty(username)) {
            return false;
        }

        // Requires a leading letter and then 5 to 12 letters, digits or underscores, so the name
        // is 6 to 13 characters long.
        String regex = "^[a-zA-Z]\\w{5,12}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(username);

        return matcher.matches();
    }


    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // The empty check above runs first, so "*" only matters for non-empty text; signs, dots
        // and spaces fail, so "-1" and "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static boolean hasAllPermissions(Context context, String... perms) {

        int len = perms.length;

        int allGranted = 0;
        for (String permission : perms) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                allGranted++;
            }
        }


        // Returns true only when every permission is granted; an empty list passes, since 0 equals
        // 0.
        return allGranted == len;
    }

    public static boolean isValidMiddleDotName(String name) {
        // Four other dot-like code points are mapped to U+00B7, so the later checks only see one
        // dot character.
        String v = name.replace('\u30FB', '\u00B7')
                .replace('\u2022', '\u00B7')
                .replace('\u2027', '\u00B7')
                .replace('\uFF65', '\u00B7');

        if (v.contains("··")) {
            return false; // 包含连续的两个"·"，返回false
        }

        String regex = "[\u4E00-\u9FA5]"; // 匹配汉字的正则表达式
        // Removing the ideographs leaves only the separators and any other characters to check.
        String result = v.replaceAll(regex, ""); // 使用空字符串替换汉字字符

        // A name made only of ideographs, or an empty name, is accepted. Null input is not checked
        // and throws in replace.
        if (TextUtils.isEmpty(result) || result.length() == 0) {
            return true;
        } else if (result.length() == 1) {
            return result.equals("·");
        }

        for (char s : result.toCharArray()) {
            // Any leftover character other than "·" rejects the name. For example, "张·三" leaves
            // "·" and passes, while "张a" leaves "a" and fails.
            if (!TextUtils.equals(s + "", "·")) { // 如果剩下的字符中包含不是"·"的字符，返回false
                return false;
            }
        }

        return true;
    }

}
