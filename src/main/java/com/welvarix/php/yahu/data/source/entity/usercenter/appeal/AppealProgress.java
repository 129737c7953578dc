/*
 * One timestamped line of appeal progress, with both values kept as display strings.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealProgress {
    public String timeStr;//	时间
    public String content;//	内容
}
