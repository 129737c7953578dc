/*
 * Builds Chinese prompt texts about permissions, each with the readable permission names shown in
 * a chosen color. Each of the three public builders turns the array into a list and joins the
 * readable names with createPermissionText. It then places the joined names inside a fixed
 * sentence and passes the result to tintText, which colors that part.
 */
package com.welvarix.sport.sdk.core.network.utils.permission;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    /**
     * 创建权限说明文字
     * @param context 上下文
     * @param permissions 权限
     * @return 文字说明
     */
    public static CharSequence createPermissionRationaleText(Context context, String[] permissions,int color) {
        String content = createPermissionText(context, Arrays.asList(permissions));
        String format = "我们需要您提供"+content+"权限以使我们能够更好地为您服务。";
        return tintText(format,content,color);
    }

    /**
     * 再次请求的文字说明
     */
    public static CharSequence createPermissionAskAgainText(Context context, String[] permissions,int color) {
        String content = createPermissionText(context, Arrays.asList(permissions));
        String format = "`在设置->应用->应用程序->权限管理中开启"+content+"权限，以正常使用所有功能。`";
        return tintText(format,content,color);
    }

    /**
     * 创建权限拒绝提示
     */
    public static CharSequence createPermissionDeniedTip(Context context, String[] permissions,int color) {
        String content = createPermissionText(context, Arrays.asList(permissions));
        // The names lead this sentence, so the colored span starts at index 0.
        String format = content+"权限被拒绝";
        return tintText(format,content,color);
    }


    /**
     * 根据权限名拼接说明文本
     * @param context 上下文
     * @param permissionList 权限名列表
     * @return 要显示的权限名
     */
    public static String createPermissionText(Context context, List<String> permissionList) {
        // 转换权限名
        List<String> descList = Permission.transformText(context, permissionList);
        StringBuilder builder = new StringBuilder();
        int size = descList.size();
        for (int i = 0; i < size; i++) {
            builder.append(descList.get(i));
            // A separator goes only between items, so ["A","B","C"] gives "A、B、C" and an empty
            // list gives "".
            if(i<size-1){
                builder.append("、");
            }
        }
        return builder.toString();
    }

    /**
     * 将文本中某一部分变色
     * @param text 文本
     * @param intensify 要变色部分
     * @return 结果
     */
    private static CharSequence tintText(String text,String intensify,int color){
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first match is colored. Every caller builds text by concatenating intensify
        // into it, so start is never -1 here.
        int start = text.indexOf(intensify);
        builder.setSpan(new ForegroundColorSpan(color), start, start + intensify.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The builder keeps the span, so callers get styled text they can use as a CharSequence.
        return builder;
    }
}
