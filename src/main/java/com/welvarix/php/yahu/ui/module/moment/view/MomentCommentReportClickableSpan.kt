package com.welvarix.php.yahu.ui.module.moment.view

import android.text.style.ClickableSpan

/**
 * 圈子评论举报点击事件
 */
abstract class MomentCommentReportClickableSpan : ClickableSpan()
