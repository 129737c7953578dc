/*
 * Gathers the result codes that response handling checks against, plus one helper that wraps a
 * JSON string as an OkHttp request body. Top-level Int constants cover app-wide outcomes: success,
 * maintenance, forced re-login, another device logging in, and local error kinds such as parse,
 * SSL or cancelled-job failures. tokenHasExpiredCodeList mixes some of those named constants with
 * literal numbers, so a single contains call can test a code against every case its comment ties
 * to re-login. The nested tables BTI, FB and IM use Int values, and OB uses fixed-width String
 * values. The JVM initializes the object on first access, so callers need no setup call before
 * reading any member.
 */
package com.welvarix.sport.sdk.core.common

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Singleton holding only constants, one list, one media type and one builder method. Members
 * marked const are copied into each caller at compile time, so a changed value reaches other
 * modules only after they are recompiled. tokenHasExpiredCodeList and
 * OB.RETRIABLE_CONFIRMATION_CODES are ordinary vals and are read at run time. A code from one
 * table carries no tag naming that table, and the same number appears in several tables, such as
 * 1000 here, in BTI and in IM. A raw code should therefore only be compared against the table for
 * the service that sent it.
 */
object ApiStatus {
    // 使用JSON 媒体类型
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Encodes json as a request body using the media type above. Because that type names utf-8,
     * OkHttp writes the string's characters as UTF-8 bytes. The bytes are produced at once, so the
     * body's length is known before sending and it can be written again if the call is repeated.
     * An empty string gives a zero-length body with the same content type. The string is not
     * parsed, so malformed JSON is sent unchanged and only the server can reject it.
     */
    fun createJsonBody(json: String): RequestBody {
        // toMediaTypeOrNull returns null only for text it cannot parse. The literal above is a
        // valid media type, so JSON is non-null here and every body built by this method reports
        // application/json with charset utf-8.
        return json.toRequestBody(JSON)
    }

    // 成功状态码
    const val APP_SUCCESS: Int = 10000

    // 平台维护中
    const val APP_PLATFORM_UNDER_MAINTENANCE: Int = 444444
    /**
     * Its comment gives the same meaning as APP_PLATFORM_UNDER_MAINTENANCE, but the number
     * differs. APP_PLATFORM_UNDER_MAINTENANCE and APP_UNDER_MAINTENANCE share 444444, so a match
     * on 444444 cannot tell those two names apart. 20006 matches only this name.
     */
    const val PLATFORM_UNDER_MAINTENANCE: Int = 20006

    // APP 维护中
    const val APP_UNDER_MAINTENANCE: Int = 444444

    // APP IP封禁
    const val APP_IP_ILLEGAL: Int = 40002

    // 重新登录
    const val APP_RE_LOGIN: Int = 40001

    // 其他设备登录
    const val HAS_OTHER_DEVICE_LOGIN: Int = 50001

    // 未知错误
    const val ERROR_UNKNOWN = 1000

    // 上传失败
    const val ERROR_UPLOAD_FAILED = 1001

    // 解析错误
    const val ERROR_PARSE_ERROR = 1002

    // 未知服务
    const val ERROR_UNKNOWN_HOST_ERROR = 1003

    //SSL错误
    const val ERROR_SSL_ERROR = 1005

    // Stream被取消或者中断
    const val ERROR_STREAM_RESET_EXCEPTION = 1004

    // 协程被取消
    const val ERROR_JOB_CANCELLATION_EXCEPTION = 272

    // 连接被重置
    const val ERROR_SOCKET_CONNECTION_RESET = 273

    // 需要重新登录 token 过期的状态码
    val tokenHasExpiredCodeList: List<Int> = arrayListOf(
        HAS_OTHER_DEVICE_LOGIN,
        60000,
        60001,
        APP_RE_LOGIN,
        90000,
        90002,
        50045,
        50046,
        50044
    )

    /**
     * Int codes in two runs, 1000 to 1003 and 1500 to 1508, each value equal to its name's suffix.
     * The first run repeats top-level values: BTI.CODE_1002 == ERROR_PARSE_ERROR is true, and
     * likewise 1000 with ERROR_UNKNOWN, 1001 with ERROR_UPLOAD_FAILED and 1003 with
     * ERROR_UNKNOWN_HOST_ERROR. Which meaning applies must come from the request that produced the
     * code, not from the number.
     */
    object BTI {
        // Has no description of its own. The same number also backs ERROR_UNKNOWN and
        // IM.CODE_1000, so the name alone does not fix a meaning for 1000.
        const val CODE_1000: Int = 1000

        // Has no description either, and 1001 is also ERROR_UPLOAD_FAILED and IM.CODE_1001. A when
        // branch on a bare Int would treat all three names as the same case.
        const val CODE_1001: Int = 1001

        // 错误
        const val CODE_1002: Int = 1002

        // 无效的凭据
        const val CODE_1003: Int = 1003

        // 无效的数据
        const val CODE_1500: Int = 1500

        // 成功
        const val CODE_1501: Int = 1501

        // 注册失败
        const val CODE_1502: Int = 1502

        // 请求并不存在足够的信息是要在服务器上创建用户的帐户
        const val CODE_1503: Int = 1503

        // 用户名已存在于服务器
        const val CODE_1504: Int = 1504

        // 密码的最大长度是14
        const val CODE_1505: Int = 1505

        // 密码的长度必须是8
        const val CODE_1506: Int = 1506

        // 密码必须至少包含一个数字
        const val CODE_1507: Int = 1507

        // 密码必须包含一个小写字母
        const val CODE_1508: Int = 1508
    }

    /**
     * Int codes laid out by range, going by each constant's own comment: 0 to 12 for general
     * request errors, 12001 to 12022 for game accounts, 13000 to 13011 for wallets and games,
     * 14001 to 14085 for transfers, 17001 to 17016, 3000 to 3023 for login and session, 5000 to
     * 5055 for verification and account data, 6000 to 6035 for channels and transfers, and 9001 to
     * 9037 for lottery bets. Some numbers inside a range have no name, for example 13002 and 5006.
     * Several different numbers share one text, such as 12011, 17003, 17013 and 6016, which all
     * read as insufficient balance.
     */
    object FB {
        /**
         * Carries no description. It is the only value below 1 in this table, and its name suffix
         * equals its value, as for every constant in this object.
         */
        const val CODE_0: Int = 0

        // 通用错误，详细错误参考提示
        const val CODE_1: Int = 1

        //Header参数错误，详细原因参考提示
        const val CODE_2: Int = 2

        //业务错误，详细原因参考提示
        const val CODE_3: Int = 3

        //tcode与版号不符或tcode不存在
        const val CODE_4: Int = 4

        //数据不存在
        const val CODE_5: Int = 5

        // 数据格式错误，详细原因参考提示
        const val CODE_6: Int = 6

        // session参数错误
        const val CODE_7: Int = 7

        // 文件解析失败
        const val CODE_8: Int = 8

        // 在线状态无效，账号需退出重新登录
        const val CODE_9: Int = 9

        // 超过当日当前错误次数，请联系上级
        const val CODE_10: Int = 10

        // 当前账号无权访问
        const val CODE_11: Int = 11

        // 用户信息错误
        const val CODE_12: Int = 12

        // 游戏账号需要领取试玩额度
        const val CODE_12001: Int = 12001

        // 领取失败
        const val CODE_12002: Int = 12002

        // 账号余额有效/冻结
        const val CODE_12003: Int = 12003

        // 已超过领取限制次数
        const val CODE_12004: Int = 12004

        // 游戏账号未登陆注册
        const val CODE_12005: Int = 12005

        // 游戏账号不存在
        const val CODE_12006: Int = 12006

        // 注册游戏账号失败
        const val CODE_12007: Int = 12007

        // 领取金额失败，超过余额
        const val CODE_12008: Int = 12008

        // 账号管理金额转移失败
        const val CODE_12009: Int = 12009

        // 游戏账号已经登录
        const val CODE_12010: Int = 12010

        // 余额不足
        const val CODE_12011: Int = 12011

        // 游戏账号已经登录（真人游戏 AG）
        const val CODE_12012: Int = 12012

        // 游戏账号领取的额度不能操作金额转移
        const val CODE_12013: Int = 12013

        // 游戏账号 MT 转账 成功/转账失败
        const val CODE_12014: Int = 12014

        // 游戏账号 MT GPI实时查帐
        const val CODE_12015: Int = 12015

        // 游戏账号转账记录 key 参数，长度太长
        const val CODE_12016: Int = 12016

        // 游戏账号转账记录 key 参数，前缀不正确
        const val CODE_12017: Int = 12017

        // 不支持免转游戏
        const val CODE_12018: Int = 12018

        // 中心钱包不存在，中心钱包暂时不允许操作
        const val CODE_12019: Int = 12019

        // 不存在指定游戏或者免转关闭
        const val CODE_12020: Int = 12020

        // 游戏钱包不存在
        const val CODE_12021: Int = 12021

        // 会员总代理下所有代理组不可用于默认 site_id，且未指定 site_id
        const val CODE_12022: Int = 12022

        // 获取钱包失败
        const val CODE_13000: Int = 13000

        // 转账类型错误
        const val CODE_13001: Int = 13001

        // 游戏账号未登录状态
        const val CODE_13003: Int = 13003

        // 找不到该游戏场地
        const val CODE_13004: Int = 13004

        // 找不到追号任务号
        const val CODE_13005: Int = 13005

        // 未开放游戏
        const val CODE_13006: Int = 13006

        // 未找到游戏分类
        const val CODE_13007: Int = 13007

        // 转账类型错误
        const val CODE_13008: Int = 13008

        // 指定游戏币种与指定币种不一致
        const val CODE_13009: Int = 13009

        // 游戏该玩法维护中
        const val CODE_13010: Int = 13010

        // 游戏维护中
        const val CODE_13011: Int = 13011

        // 未查询到可转账 cc 钱包金额
        const val CODE_14001: Int = 14001

        // 当前币种钱包不存在
        const val CODE_14002: Int = 14002

        // 免转账户不在线
        const val CODE_14003: Int = 14003

        // 免转账户转出未定义
        const val CODE_14004: Int = 14004

        // 免转服务器异常
        const val CODE_14005: Int = 14005

        // 获取免转 API 异常
        const val CODE_14006: Int = 14006

        // 免转账户未找到
        const val CODE_14007: Int = 14007

        // 转账额度异常，转账额度不可小于 0
        const val CODE_14008: Int = 14008

        // IM体育转帐到免转失败
        const val CODE_14009: Int = 14009

        // 跑大群转帐到免转失败
        const val CODE_14010: Int = 14010

        // 不支持的游戏类型转账异常
        const val CODE_14013: Int = 14013

        // 免转游戏渠道未支持 %s 币种
        const val CODE_14040: Int = 14040

        // 免转游戏渠道已关闭
        const val CODE_14041: Int = 14041

        // 免转游戏关闭渠道错误
        const val CODE_14042: Int = 14042

        // 免转游戏渠道不存在
        const val CODE_14043: Int = 14043

        // 免转游戏账号余额不足
        const val CODE_14044: Int = 14044

        // 加载成功
        const val CODE_14051: Int = 14051

        // 加载失败
        const val CODE_14052: Int = 14052

        // 免转游戏系统繁忙，请稍后再试
        const val CODE_14057: Int = 14057

        // 免转游戏积分转账异常
        const val CODE_14058: Int = 14058

        // 免转游戏维护中，请稍后再试
        const val CODE_14059: Int = 14059

        // 正维护中，请稍后再试
        const val CODE_14060: Int = 14060

        // 游戏渠道不支持
        const val CODE_14061: Int = 14061

        // 免转游戏账号未注册
        const val CODE_14062: Int = 14062

        // 游戏获取数据异常
        const val CODE_14063: Int = 14063

        // 未获取到游戏金额
        const val CODE_14064: Int = 14064

        // 游戏信息有误
        const val CODE_14065: Int = 14065

        // 额度转换中，请稍后再试
        const val CODE_14066: Int = 14066

        // 游戏转账金额与交易金额不一致
        const val CODE_14067: Int = 14067

        // 内网转账，不可操作重复交易订单
        const val CODE_14068: Int = 14068

        // 免转 API 金额不一致
        const val CODE_14069: Int = 14069

        // 未有额度
        const val CODE_14070: Int = 14070

        // 转账过程错误
        const val CODE_14072: Int = 14072

        // 免转游戏账号不存在
        const val CODE_14073: Int = 14073

        // 游戏系统异常
        const val CODE_14074: Int = 14074

        // 转账金额异常
        const val CODE_14075: Int = 14075

        // 重复转账
        const val CODE_14076: Int = 14076

        // 游戏平台其他异常
        const val CODE_14077: Int = 14077

        // 游戏获取免转渠道超时
        const val CODE_14078: Int = 14078

        // 远程调用失败
        const val CODE_14079: Int = 14079

        // 无法获取游戏额度
        const val CODE_14080: Int = 14080

        // 远程调用错误
        const val CODE_14081: Int = 14081

        // 游戏转账参数错误
        const val CODE_14082: Int = 14082

        // 游戏转账次数操作频繁
        const val CODE_14083: Int = 14083

        // 游戏转账方式错误
        const val CODE_14084: Int = 14084

        // 转账资金账户外网不可用
        const val CODE_14085: Int = 14085

        // 该 AG 游戏未开放
        const val CODE_17001: Int = 17001

        // 意向金额不存在
        const val CODE_17002: Int = 17002

        // 余额不足
        const val CODE_17003: Int = 17003

        // 昵称字数需要在 4-10 个字
        const val CODE_17004: Int = 17004

        // 没有权限修改其他玩家资料
        const val CODE_17005: Int = 17005

        // 卡级 id 错误
        const val CODE_17006: Int = 17006

        // 不存在的A卡
        const val CODE_17007: Int = 17007

        // 请输入新的卡号
        const val CODE_17008: Int = 17008

        // 卡号已存在
        const val CODE_17009: Int = 17009

        // 卡号已使用
        const val CODE_17010: Int = 17010

        // 贵宾会昵称未设置
        const val CODE_17011: Int = 17011

        // 用户不存在，游戏暂未开通
        const val CODE_17012: Int = 17012

        // 余额不足
        const val CODE_17013: Int = 17013

        // AG 钱包不存在中心钱包
        const val CODE_17014: Int = 17014

        // 昵称已存在
        const val CODE_17015: Int = 17015

        // A卡已到达上限
        const val CODE_17016: Int = 17016

        // 多语言获取异常
        const val CODE_3000: Int = 3000

        // 查询多语言参数非法
        const val CODE_3001: Int = 3001

        // 多语言不存在
        const val CODE_3002: Int = 3002

        // 多语言切换参数非法
        const val CODE_3003: Int = 3003

        // 域名配置不存在
        const val CODE_3004: Int = 3004

        // 该 IP 被封
        const val CODE_3005: Int = 3005

        // 当前用户不存在
        const val CODE_3006: Int = 3006

        // 密码错误
        const val CODE_3007: Int = 3007

        // 密码连续输入错误N次，账户暂时无法登录，请联系上级处理
        const val CODE_3008: Int = 3008

        // 此账号已在其他地方登录，如非本人操作，请尽快修改密码
        const val CODE_3009: Int = 3009

        // Token 生成失败
        const val CODE_3010: Int = 3010

        // 限制访问用户
        const val CODE_3011: Int = 3011

        // 新的密码不能同旧密码
        const val CODE_3012: Int = 3012

        // Session 不存在
        const val CODE_3013: Int = 3013

        // 从 redis 获取错误
        const val CODE_3014: Int = 3014

        // key 不存在
        const val CODE_3015: Int = 3015

        // 该用户已存在
        const val CODE_3016: Int = 3016

        // 用户被封/长期未登录，请联系上级处理
        const val CODE_3017: Int = 3017

        // 该 IP 地址被限制访问/短时间密码输入错误次数过多，请等待半小时后再次尝试登陆..
        const val CODE_3018: Int = 3018

        // 该用户尚未删除
        const val CODE_3019: Int = 3019

        // 签名验证错误
        const val CODE_3020: Int = 3020

        // 不存在该设备或者不存在该设备 IP
        const val CODE_3021: Int = 3021

        // 内网服务调用失败
        const val CODE_3022: Int = 3022

        // 参数异常
        const val CODE_3023: Int = 3023

        // 该用户没有 AG 游戏账号
        const val CODE_5000: Int = 5000

        // 需要短信验证码
        const val CODE_5001: Int = 5001

        // 验证数据不能为空
        const val CODE_5002: Int = 5002

        // 验证数据已过期
        const val CODE_5003: Int = 5003

        // 验证次数已超过限制
        const val CODE_5004: Int = 5004

        // 用户不存在
        const val CODE_5005: Int = 5005

        // 真实姓名已存在
        const val CODE_5007: Int = 5007

        // 手机或邮箱已存在
        const val CODE_5008: Int = 5008

        // 邮箱不匹配
        const val CODE_5009: Int = 5009

        // 手机或邮箱不能为空
        const val CODE_5010: Int = 5010

        // 验证码错误
        const val CODE_5011: Int = 5011

        // 当前手机或邮箱已被绑定
        const val CODE_5012: Int = 5012

        // 第三方认证平台接口异常，请重新提交
        const val CODE_5013: Int = 5013

        // 短信已发送过多，超出当日限重新提交
        const val CODE_5014: Int = 5014

        // 验证码不能为空
        const val CODE_5015: Int = 5015

        // 短信验证码错误，请重新提交
        const val CODE_5017: Int = 5017

        // 短信验证码过期
        const val CODE_5018: Int = 5018

        // 不允许换绑
        const val CODE_5019: Int = 5019

        // 账号被冻结
        const val CODE_5020: Int = 5020

        // token 过期
        const val CODE_5021: Int = 5021

        // 第三方接口调用失败
        const val CODE_5022: Int = 5022

        // 短信发送频率 1 分钟一次
        const val CODE_5023: Int = 5023

        // 邮箱发送频率 1 分钟一次
        const val CODE_5024: Int = 5024

        // 已绑定会员卡/提款卡，不允许重复绑定
        const val CODE_5025: Int = 5025

        // 卡号不正确，请重新输入
        const val CODE_5026: Int = 5026

        // 会员卡/提款卡异常，请绑定其他卡
        const val CODE_5027: Int = 5027

        // 过于频繁，请稍后提交
        const val CODE_5028: Int = 5028

        // 绑定会员卡不匹配
        const val CODE_5029: Int = 5029

        // 手机号不能为空
        const val CODE_5034: Int = 5034

        // 手机号格式错误
        const val CODE_5035: Int = 5035

        // 邮箱不能为空
        const val CODE_5036: Int = 5036

        // 邮箱格式错误
        const val CODE_5038: Int = 5038

        // 账号不能为空
        const val CODE_5039: Int = 5039

        // 账号已存在
        const val CODE_5040: Int = 5040

        // 账号由字母、数字及特殊字_组成，字符范围4到15个字符
        const val CODE_5041: Int = 5041

        // 会员账号连续10分钟力登陆失败，请稍候再试
        const val CODE_5042: Int = 5042

        // 验证码错误，请重新输入
        const val CODE_5043: Int = 5043

        // 该 IP 被禁用
        const val CODE_5044: Int = 5044

        // 此账号已在其他地方登录，如非本人操作，请尽 快修改登录密码。
        const val CODE_5045: Int = 5045

        // 此手机号未绑定用户
        const val CODE_5046: Int = 5046

        // AG 自动注册,查询用户失败
        const val CODE_5047: Int = 5047

        // 当前账号已经登录 AG 自动注册
        const val CODE_5048: Int = 5048

        // AG 自动注册建立用户失败
        const val CODE_5049: Int = 5049

        // 修改失败，密码最少 8 位最多 16 位（至少 2 个大写英文字母和数 字）
        const val CODE_5050: Int = 5050

        // 每个测试账号只能有 10 笔交易，到达总上上限
        const val CODE_5051: Int = 5051

        // 密码必须填写
        const val CODE_5052: Int = 5052

        // 真实姓名必须填写
        const val CODE_5053: Int = 5053

        // 无效的验证码
        const val CODE_5054: Int = 5054

        // 验证码失效
        const val CODE_5055: Int = 5055

        // 该手机号码不属于任何用户
        const val CODE_6000: Int = 6000

        // 用户 uid 不存在
        const val CODE_6001: Int = 6001

        // WNB 渠道：找不到游戏信息
        const val CODE_6002: Int = 6002

        // APB 渠道：找不到游戏信息
        const val CODE_6003: Int = 6003

        // AG 渠道：转账流水错误
        const val CODE_6004: Int = 6004

        // WNB 渠道：游戏登陆错误
        const val CODE_6005: Int = 6005

        // APB 渠道：游戏登陆错误
        const val CODE_6006: Int = 6006

        // 渠道不支持
        const val CODE_6007: Int = 6007

        // 登陆渠道错误
        const val CODE_6008: Int = 6008

        // CASINO 渠道：登录失败
        const val CODE_6009: Int = 6009

        // CASINO 渠道：注册失败
        const val CODE_6010: Int = 6010

        // 余额转账异常
        const val CODE_6011: Int = 6011

        // 游戏额度转换中
        const val CODE_6012: Int = 6012

        // 游戏维护中
        const val CODE_6013: Int = 6013

        // 转账类型错误
        const val CODE_6014: Int = 6014

        // 转账金额不能为 0 或小于 0
        const val CODE_6015: Int = 6015

        // 余额不足
        const val CODE_6016: Int = 6016

        // 转账金额不能为零
        const val CODE_6017: Int = 6017

        // 最小转换额度为一
        const val CODE_6018: Int = 6018

        // 查询订单金额不匹配
        const val CODE_6019: Int = 6019

        // 查询订单的时间范围过大
        const val CODE_6020: Int = 6020

        // 生物识别登陆成功
        const val CODE_6021: Int = 6021

        // 查询不到 GTI 订单
        const val CODE_6022: Int = 6022

        // 不存在的转账类型
        const val CODE_6023: Int = 6023

        // 不存在的游戏 ID
        const val CODE_6024: Int = 6024

        // 转账过程发生错误
        const val CODE_6025: Int = 6025

        // 流程订单信息
        const val CODE_6026: Int = 6026

        // 提交 BMG 投注请求发生错误
        const val CODE_6027: Int = 6027

        // 查询游戏账号余额发生错误
        const val CODE_6028: Int = 6028

        // 体育取消投注成功
        const val CODE_6029: Int = 6029

        // 该订单为其它订单的 refid
        const val CODE_6030: Int = 6030

        // 杀单中，请 5 分钟后再试
        const val CODE_6031: Int = 6031

        // gti 接口错误
        const val CODE_6032: Int = 6032

        // 暂不支持跑大群交易流水
        const val CODE_6033: Int = 6033

        // 用户账号余额不足
        const val CODE_6034: Int = 6034

        // 加载游戏超时，请等待 10 分钟后重新加载游戏
        const val CODE_6035: Int = 6035

        // 该彩种数据不存在
        const val CODE_9001: Int = 9001

        // 该期号数据不存在
        const val CODE_9002: Int = 9002

        // 封盘中
        const val CODE_9003: Int = 9003

        // 提交过多的注单
        const val CODE_9004: Int = 9004

        // 投注数据有误，请刷新页面后重试
        const val CODE_9006: Int = 9006

        // 账号余额不足
        const val CODE_9007: Int = 9007

        // 计划不存在
        const val CODE_9008: Int = 9008

        // 计划尚未停止
        const val CODE_9009: Int = 9009

        // 您选择的彩种赔率有所变更，请刷新页面或重新选购
        const val CODE_9010: Int = 9010

        // 注单提交失败，请刷新页面重试
        const val CODE_9011: Int = 9011

        // 投注金额超过单注最高限额
        const val CODE_9012: Int = 9012

        // 投注金额不得小于该游戏设置的投注最小限额
        const val CODE_9031: Int = 9031

        // 投注金额不得大于该游戏设置的投注最高限额
        const val CODE_9032: Int = 9032

        // 提交过多的注单
        const val CODE_9033: Int = 9033

        // 注单已封盘
        const val CODE_9034: Int = 9034

        // 投注数据有误，请刷新后页面再试
        const val CODE_9035: Int = 9035

        // 最小追号金额不能低于 int
        const val CODE_9036: Int = 9036

        // 最小注单金额不能低于 int
        const val CODE_9037: Int = 9037
    }

    /**
     * Int codes from 100 up to 2103, declared in no numeric order. Each value equals its name's
     * suffix, no two names share a value, and no entry carries a description, so nothing here
     * states what a code means. Find a code by its value, not by its position. 1000 and 1001
     * repeat values from BTI and the top-level error constants.
     */
    object IM {
        /**
         * Although declared first, this is not the smallest value. Since the object follows no
         * sort, search for a number before adding a name, which keeps every value in this table
         * unique.
         */
        const val CODE_1200: Int = 1200

        /**
         * Shares 1000 with ApiStatus.ERROR_UNKNOWN and BTI.CODE_1000. A comparison against a raw
         * Int matches all three, so the caller must already know the response came from this
         * table.
         */
        const val CODE_1000: Int = 1000

        /**
         * Shares 1001 with ERROR_UPLOAD_FAILED and BTI.CODE_1001, the second of the two values
         * this table has in common with others.
         */
        const val CODE_1001: Int = 1001

        /**
         * The 11xx values appear scattered: 1108, 1105, 1106, 1126, 1103, 1102, then later 1135,
         * 1107, 1141 and 1132. Scan the whole object when checking whether one exists.
         */
        const val CODE_1108: Int = 1108

        const val CODE_1105: Int = 1105

        const val CODE_1106: Int = 1106

        const val CODE_1126: Int = 1126

        const val CODE_1103: Int = 1103

        const val CODE_1102: Int = 1102

        /**
         * 400 and 401 sit between 11xx entries. Position carries no grouping, so nearby lines are
         * not related by value.
         */
        const val CODE_400: Int = 400

        const val CODE_401: Int = 401

        const val CODE_1135: Int = 1135

        const val CODE_1107: Int = 1107

        const val CODE_1141: Int = 1141

        /**
         * 1554 is the largest value below 2000 in this object. The later 2102 and 2103 are the
         * only larger ones.
         */
        const val CODE_1554: Int = 1554

        /**
         * 202 and 210 are the only 2xx values. 210 appears much further down, which is another
         * sign that order is not numeric.
         */
        const val CODE_202: Int = 202

        const val CODE_305: Int = 305

        const val CODE_313: Int = 313

        const val CODE_600: Int = 600

        const val CODE_405: Int = 405

        const val CODE_406: Int = 406

        /**
         * 500 sits between 406 and 407, so the 40x entries are split by it.
         */
        const val CODE_500: Int = 500

        const val CODE_407: Int = 407

        /**
         * Opens a stretch of 35x values given out of order: 358, 355, 356, 357, then 348, 360,
         * 353, 352. 354 and 359 have no name.
         */
        const val CODE_358: Int = 358

        const val CODE_355: Int = 355

        const val CODE_356: Int = 356

        const val CODE_357: Int = 357

        const val CODE_348: Int = 348

        const val CODE_360: Int = 360

        const val CODE_353: Int = 353

        const val CODE_352: Int = 352

        const val CODE_361: Int = 361

        const val CODE_364: Int = 364

        /**
         * 369 is declared between 364 and 365. The run 365 to 368 follows it, so 364 to 369 is
         * complete apart from its order.
         */
        const val CODE_369: Int = 369

        const val CODE_365: Int = 365

        const val CODE_366: Int = 366

        const val CODE_367: Int = 367

        const val CODE_368: Int = 368

        const val CODE_210: Int = 210

        const val CODE_349: Int = 349

        const val CODE_399: Int = 399

        const val CODE_397: Int = 397

        const val CODE_350: Int = 350

        const val CODE_351: Int = 351

        /**
         * 100 to 102 are declared as 102, 100, 101, and 107 and 108 follow later. 103 to 106 have
         * no name.
         */
        const val CODE_102: Int = 102

        const val CODE_100: Int = 100

        const val CODE_101: Int = 101

        /**
         * 2102 and 2103 are the only 2xxx values and the largest in this table.
         */
        const val CODE_2102: Int = 2102

        const val CODE_2103: Int = 2103

        const val CODE_395: Int = 395

        const val CODE_408: Int = 408

        const val CODE_380: Int = 380

        const val CODE_381: Int = 381

        const val CODE_107: Int = 107

        const val CODE_108: Int = 108

        const val CODE_1132: Int = 1132

        /**
         * 700 and 710 are the only 7xx values, with nothing named between them.
         */
        const val CODE_700: Int = 700

        const val CODE_710: Int = 710

        const val CODE_398: Int = 398

        /**
         * Starts the one run declared in steady order, 330 through 347, each entry one more than
         * the last. 348 itself is declared much earlier, so the full span 330 to 353 is spread
         * over two places.
         */
        const val CODE_330: Int = 330

        const val CODE_331: Int = 331

        const val CODE_332: Int = 332

        const val CODE_333: Int = 333

        const val CODE_334: Int = 334

        const val CODE_335: Int = 335

        const val CODE_336: Int = 336

        const val CODE_337: Int = 337

        const val CODE_338: Int = 338

        const val CODE_339: Int = 339

        const val CODE_340: Int = 340

        const val CODE_341: Int = 341

        const val CODE_342: Int = 342

        const val CODE_343: Int = 343

        const val CODE_344: Int = 344

        const val CODE_345: Int = 345

        const val CODE_346: Int = 346

        /**
         * Ends the 330 to 347 run.
         */
        const val CODE_347: Int = 347

        /**
         * 311 follows the run rather than sitting near 305 and 313 above.
         */
        const val CODE_311: Int = 311

        /**
         * Last IM value. 370 is one past 369, but the two are declared far apart.
         */
        const val CODE_370: Int = 370
    }

    /**
     * String codes of seven digits with leading zeros, compared as text. Turning one into an Int
     * changes it: "0400032".toInt() gives 400032, whose text "400032" equals no constant here.
     * Apart from 0000000, which its comment calls success, and 9999999, which it calls platform
     * maintenance, every code starts with 040. By their comments they group into request and table
     * errors (04004xx, 04005xx), account and command errors (04010xx), game-table errors (04020xx
     * and 04030xx) and transaction errors (04080xx).
     */
    object OB {
        //成功处理
        const val CODE_0000000: String = "0000000"

        /**
         * Has no description. As with every constant in this object, the string equals its name's
         * suffix, so the name can be built from a code by prefixing CODE_.
         */
        const val CODE_0400032: String = "0400032"

        /**
         * Also has no description. It is followed by 0400034 and 0400035, which do have texts, so
         * 0400032 to 0400035 form an unbroken run.
         */
        const val CODE_0400033: String = "0400033"

        //已使用棋牌额度手动下注
        const val CODE_0400034: String = "0400034"

        //游戏账号被锁定，请点“解除锁定”重新进入游戏
        const val CODE_0400035: String = "0400035"

        //请求错误
        const val CODE_0400300: String = "0400300"

        //验证失败
        const val CODE_0400301: String = "0400301"

        //调用接口错误
        const val CODE_0400401: String = "0400401"

        //游戏错误
        const val CODE_0400403: String = "0400403"

        //维护中
        const val CODE_0400404: String = "0400404"

        //加锁中
        const val CODE_0400405: String = "0400405"

        // 不存在此游戏
        const val CODE_0400450: String = "0400450"

        //参数类型错误
        const val CODE_0400451: String = "0400451"

        //找不到此商户
        const val CODE_0400452: String = "0400452"

        //产品清单不存在
        const val CODE_0400453: String = "0400453"

        //无法找到对应的游戏配置
        const val CODE_0400454: String = "0400454"

        //不支援此游戏类型
        const val CODE_0400455: String = "0400455"

        //缺少必要参数
        const val CODE_0400456: String = "0400456"

        //缺少参数
        const val CODE_0400457: String = "0400457"

        //断线未争取到座位
        const val CODE_0400458: String = "0400458"

        //找不到此参数
        const val CODE_0400459: String = "0400459"

        //此游戏不支援更换台号
        const val CODE_0400460: String = "0400460"

        //钱包额度不足
        const val CODE_0400461: String = "0400461"

        //游戏桌号不可用，请更换桌号
        const val CODE_0400462: String = "0400462"

        //没有找到会员相关登入资讯
        const val CODE_0400463: String = "0400463"

        //此桌为私桌
        const val CODE_0400464: String = "0400464"

        //未找到会员
        const val CODE_0400465: String = "0400465"

        //参数解析错误
        const val CODE_0400466: String = "0400466"

        //产生错误
        const val CODE_0400467: String = "0400467"

        //不支援道具
        const val CODE_0400468: String = "0400468"

        //找不到此玩家
        const val CODE_0400469: String = "0400469"

        //找不到此游戏桌
        const val CODE_0400470: String = "0400470"

        //无法取得 code 或缺少参数
        const val CODE_0400471: String = "0400471"

        //Request ID 已存在
        const val CODE_0400472: String = "0400472"

        //请求逾时或其他未知错误
        const val CODE_0400473: String = "0400473"

        //Request ID 不存在
        const val CODE_0400475: String = "0400475"

        //游戏桌号已满
        const val CODE_0400476: String = "0400476"

        //桌位已满
        const val CODE_0400477: String = "0400477"

        //桌位异常
        const val CODE_0400478: String = "0400478"

        //重连中
        const val CODE_0400479: String = "0400479"

        //请使用其它的桌位
        const val CODE_0400480: String = "0400480"

        //其他玩家没有这个加倍选项
        const val CODE_0400481: String = "0400481"

        //下注超过限制
        const val CODE_0400483: String = "0400483"

        //注单重复且失败
        const val CODE_0400484: String = "0400484"

        //下注超过游戏额度
        const val CODE_0400485: String = "0400485"

        //离桌
        const val CODE_0400486: String = "0400486"

        //参数格式错误
        const val CODE_0400488: String = "0400488"

        //商户不存在
        const val CODE_0400489: String = "0400489"

        //尚未开局,请稍后下注
        const val CODE_0400493: String = "0400493"

        //游戏连接异常
        const val CODE_0400494: String = "0400494"

        //游戏错误
        const val CODE_0400496: String = "0400496"

        //商户授权过期
        const val CODE_0400500: String = "0400500"

        //参数无效
        const val CODE_0400502: String = "0400502"

        //代币金额不足
        const val CODE_0400517: String = "0400517"

        //无法取得 User ID 或缺少参数
        const val CODE_0400519: String = "0400519"

        //请求超时
        const val CODE_0400524: String = "0400524"

        //欲显示游戏桌并非在线桌
        const val CODE_0400527: String = "0400527"

        /**
         * No description. The values jump from 0400527 to 0400529, so 0400528 has no name and will
         * not match any constant.
         */
        const val CODE_0400529: String = "0400529"

        /**
         * No description, and again a gap, with 0400530 absent.
         */
        const val CODE_0400531: String = "0400531"

        /**
         * The last 04005xx value, again without a description. The next constant jumps to 0400601,
         * so codes between 0400538 and 0400600 have no name here.
         */
        const val CODE_0400537: String = "0400537"

        //Session 获取失败
        const val CODE_0400601: String = "0400601"

        //账号不存在
        const val CODE_0401001: String = "0401001"

        //取得会员帐号失败
        const val CODE_0401002: String = "0401002"

        //会员登入失败
        const val CODE_0401003: String = "0401003"

        //会员账号之代理商已禁用
        const val CODE_0401004: String = "0401004"

        //查询账号余额失败
        const val CODE_0401005: String = "0401005"

        //帐号资讯更新失败
        const val CODE_0401006: String = "0401006"

        //取得投注限制资讯失败
        const val CODE_0401007: String = "0401007"

        //接收命令错误
        const val CODE_0401008: String = "0401008"

        //非系统维护时间
        const val CODE_0401009: String = "0401009"

        //设定游戏区域失败
        const val CODE_0401010: String = "0401010"

        //不支援此游戏
        const val CODE_0401011: String = "0401011"

        //账号密码设置失败
        const val CODE_0401012: String = "0401012"

        //账号密码验证失败
        const val CODE_0401013: String = "0401013"

        //命令字串空白
        const val CODE_0401014: String = "0401014"

        //命令参数错误
        const val CODE_0401015: String = "0401015"

        //资料解析错误
        const val CODE_0401017: String = "0401017"

        //命令步骤错误
        const val CODE_0401018: String = "0401018"

        //点数数量错误
        const val CODE_0401019: String = "0401019"

        //底注种类错误
        const val CODE_0401020: String = "0401020"

        //点数内容错误
        const val CODE_0401021: String = "0401021"

        //免役牌第三张牌发放错误
        const val CODE_0401022: String = "0401022"

        //发第三张牌错误
        const val CODE_0401023: String = "0401023"

        //六人以上押注合计金额错误
        const val CODE_0401024: String = "0401024"

        //五人以下押注合计金额错误
        const val CODE_0401025: String = "0401025"

        //押注回数错误
        const val CODE_0401026: String = "0401026"

        //下注限额错误
        const val CODE_0401027: String = "0401027"

        //得分金额越界
        const val CODE_0401028: String = "0401028"

        //游戏桌开局失败
        const val CODE_0401029: String = "0401029"

        //游戏桌进入另一局游戏
        const val CODE_0401030: String = "0401030"

        //游戏桌下注锁定中
        const val CODE_0401031: String = "0401031"

        //桌子数量错误
        const val CODE_0401032: String = "0401032"

        //牌型比较错误
        const val CODE_0401033: String = "0401033"

        //游戏桌无配牌资料
        const val CODE_0401034: String = "0401034"

        //发牌参数错误
        const val CODE_0401035: String = "0401035"

        //启始走数小于底注金额
        const val CODE_0401036: String = "0401036"

        //游戏维护中，暂时停止投注
        const val CODE_0401038: String = "0401038"

        //站长信用额度不足
        const val CODE_0401318: String = "0401318"

        //返回大厅，请重新连线
        const val CODE_0402001: String = "0402001"

        //遭非法登入
        const val CODE_0402002: String = "0402002"

        //参数解析错误
        const val CODE_0402003: String = "0402003"

        //非法进入游戏区域
        const val CODE_0402004: String = "0402004"

        //离开游戏桌
        const val CODE_0402005: String = "0402005"

        //桌号类型错误
        const val CODE_0402006: String = "0402006"

        //非法进入游戏桌
        const val CODE_0402007: String = "0402007"

        //尚未进入游戏桌
        const val CODE_0402008: String = "0402008"

        //游戏桌非登入桌位
        const val CODE_0402009: String = "0402009"

        //注入点数不符
        const val CODE_0402010: String = "0402010"

        //进入游戏桌取得记录错误
        const val CODE_0402011: String = "0402011"

        //注入多接痣目
        const val CODE_0402012: String = "0402012"

        //注入非以接痣目
        const val CODE_0402013: String = "0402013"

        //欲注入门数排序急促错误
        const val CODE_0402014: String = "0402014"

        //上行电文争取号码错误
        const val CODE_0402015: String = "0402015"

        //上行电文游戏币值错误
        const val CODE_0402016: String = "0402016"

        //上行电文拨筹码型错误
        const val CODE_0402017: String = "0402017"

        //上行电文拨彩金柜笔讯错误
        const val CODE_0402018: String = "0402018"

        //上行电文结束时之游戏桌状态错误
        const val CODE_0402019: String = "0402019"

        //读取彩金柜错误
        const val CODE_0402020: String = "0402020"

        //争取彩金柜错误
        const val CODE_0402021: String = "0402021"

        //游戏币值错误
        const val CODE_0402022: String = "0402022"

        //取得彩金柜别急促错误
        const val CODE_0402023: String = "0402023"

        //争取号码错误
        const val CODE_0402024: String = "0402024"

        //离开游戏桌LEAVEGAME错误
        const val CODE_0402025: String = "0402025"

        //离开活动桌GETGAME错误
        const val CODE_0402026: String = "0402026"

        //点进筹码错误
        const val CODE_0402027: String = "0402027"

        //找不到筹码急促
        const val CODE_0402028: String = "0402028"

        //收到以存在的JACKNUM
        const val CODE_0402029: String = "0402029"

        //找不到玩家进入游戏急促
        const val CODE_0402030: String = "0402030"

        //找不到游戏桌LEFTGAME急促
        const val CODE_0402031: String = "0402031"

        //取得游戏桌账单记录错误
        const val CODE_0402032: String = "0402032"

        //彩金柜TDID错误
        const val CODE_0402033: String = "0402033"

        //玩家取得座位号码错误
        const val CODE_0402034: String = "0402034"

        //读取及投注可透错误
        const val CODE_0402035: String = "0402035"

        //注入门数与门式不符
        const val CODE_0402036: String = "0402036"

        //注入属性错误
        const val CODE_0402037: String = "0402037"

        //结束注入命令错误
        const val CODE_0402038: String = "0402038"

        //QUESTION注入门数错误
        const val CODE_0402039: String = "0402039"

        //门数与门式不符
        const val CODE_0402040: String = "0402040"

        //通道连线数量错误
        const val CODE_0402041: String = "0402041"

        //该局游戏尚未结束
        const val CODE_0402042: String = "0402042"

        //宇宙神通道数错误
        const val CODE_0402043: String = "0402043"

        //盘面存档错误
        const val CODE_0402044: String = "0402044"

        //声光数量错误
        const val CODE_0402045: String = "0402045"

        //洗牌存档错误
        const val CODE_0402046: String = "0402046"

        //回数存档错误
        const val CODE_0402047: String = "0402047"

        //火烧连环判定错误
        const val CODE_0402048: String = "0402048"

        //参数解析错误
        const val CODE_0402049: String = "0402049"

        //注入点数不符
        const val CODE_0403001: String = "0403001"

        //注入多接痣目
        const val CODE_0403002: String = "0403002"

        //欲注入门数排序急促错误
        const val CODE_0403003: String = "0403003"

        //拨彩金柜别急促错误
        const val CODE_0403004: String = "0403004"

        //取得会员帐号失败
        const val CODE_0404001: String = "0404001"

        //接收命令错误
        const val CODE_0405001: String = "0405001"

        //命令错误
        const val CODE_0406001: String = "0406001"

        //系统相关错误
        const val CODE_0407001: String = "0407001"

        //下注时发生例外或交易锁定重复下注
        const val CODE_0408001: String = "0408001"

        //交易已锁定，该订单不存在  DBK_STATUS == LOCK (LOCK = 1)
        const val CODE_0408002: String = "0408002"

        //交易已锁定，该订单不存在  DBK_STATUS == CHECK (CHECK = 2)
        const val CODE_0408003: String = "0408003"

        //交易已锁定，该订单不存在  DBK_STATUS == CANCEL (CANCEL= 3)
        const val CODE_0408004: String = "0408004"

        //謄单时发生例外 返回汇款 = 0
        const val CODE_0408005: String = "0408005"

        //回补或回归时发生例外 DBK_STATUS == RETURN (RETURN = 4)
        const val CODE_0408006: String = "0408006"

        //在与RA站连线的过程中发生例外
        const val CODE_0408007: String = "0408007"

        //转换游戏账号时发生例外
        const val CODE_0408010: String = "0408010"

        //找不到该客户 Client ID
        const val CODE_0408011: String = "0408011"

        //检查余额时发生例外
        const val CODE_0408012: String = "0408012"

        //平台维护中，请稍后再试
        const val CODE_9999999: String = "9999999"
        /**
         * Built once when OB is first used, this read-only set holds three bet rejections whose
         * comments read bet over limit, duplicate bet failed, and bet over game credit. contains
         * uses String equality, so a reply of "0400483" matches while "400483" does not. A Set
         * cannot be const, so this val is read at run time, unlike the String constants it is
         * built from.
         */
        val RETRIABLE_CONFIRMATION_CODES: Set<String> = setOf(
            CODE_0400483,
            CODE_0400484,
            CODE_0400485
        )
    }
}
