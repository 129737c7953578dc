package com.welvarix.php.yahu.data.source.entity.gameslobby

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * description：游戏公共属性
 */
data class GameCommonListModel(

    var id:String? = null,//游戏总列表的游戏ID,
    var gameId:String? = null,//游戏总列表的游戏ID,
    var gameCode:String? = null,//游戏步骤Hot
    var gameName:String? = null,//游戏名称
    var gamePicUrl:String?= null,//游戏图片Url
    var gameCategory:String? = null,//游戏分类
    var gameStatus:String? = null,//游戏状态0：停用 1：启用
    var trdFlag:String? = null,//第三方编号
    var language:String? = null,//语言
    var transferCode:String? = null,//游戏转账代码
    var isCollected:Boolean = false,//是否已收藏
    var isJackPool:Boolean = false,//是否有记录奖池
    var isBrowserOpen:Boolean = false//false:采用webview打开 true：采用浏览器打开

):BaseProguard
