package com.welvarix.php.yahu.ui.service

import cn.jpush.android.service.JCommonService

/**
 * 自定义 JPush 服务
 */
class MyJPushService : JCommonService()
