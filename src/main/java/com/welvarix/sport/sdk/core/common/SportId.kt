/*
 * Holds per-provider sport id constants and turns each provider's numeric id into a Chinese
 * display name. The nested objects IM, BTI, NIM, FB, OB and SABA each keep their own numbering,
 * and none of them converts between providers. Nothing here keeps state. The only outside input is
 * IM's id list, which reads IMTokenInterceptor.headers each time it is called, so its result
 * changes as those headers change. OB adds an id-and-league-name check for virtual events, and the
 * lookups differ in what they return for ids they do not know.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor

/**
 * A plain namespace with no fields. Always pick the nested object for the provider the id came
 * from, because one sport has different numbers across them: tennis is 3 in IM and NIM, 6 in BTI,
 * and 5 in FB, OB and SABA.
 */
object SportId {

    /**
     * IM ids are sparse rather than contiguous, and OTHERS is the only negative one. CRICKET is
     * declared out of numeric order, between SAILING and SNOOKER, which does not affect its value.
     */
    object IM {
        const val OTHERS = -1
        const val SOCCER = 1
        const val BASKETBALL = 2
        const val TENNIS = 3
        const val ATHLETICS = 6
        const val BADMINTON = 7
        const val BASEBALL = 8
        const val BEACH_VOLLEYBALL = 9
        const val BILLIARDS = 10
        const val BOXING = 11
        const val DARTS = 15
        const val LAWN_HOCKEY = 18
        const val AMERICAN_FOOTBALL = 19
        const val GOLF = 21
        const val HANDBALL = 23
        const val ICE_HOCKEY = 25
        const val MOTOR_RACING = 28
        const val MOTOR_RACING_SPORT = 29
        const val RUGBY = 31
        const val SAILING = 32
        const val CRICKET = 13
        const val SNOOKER = 34
        const val TABLE_TENNIS = 36
        const val VIRTUAL_FOOTBALL = 39
        const val VOLLEYBALL = 40
        const val WATER_POLO = 41
        const val VIRTUAL_BASKETBALL = 43
        const val VIRTUAL_WORLD_CUP = 44//虚拟世界杯
        const val GAME_BETTING = 45//娱乐投注
        const val VIRTUAL_NATIONAL_CUP = 46//虚拟国家杯
        const val VIRTUAL_FOOTBALL_UK_LEAGUE = 47
        const val VIRTUAL_FOOTBALL_SPAIN_FRIENDLIES = 49//虚拟足球西班牙友谊赛
        const val FINANCIAL = 51//金融市场
        const val VIRTUAL_FOOTBALL_SPANISH_LEAGUE = 52
        const val VIRTUAL_FOOTBALL_ITALIAN_LEAGUE = 53
        const val PROFESSIONAL_CRICKET = 56
        const val CAGE_TENNIS = 225


        /**
         * The branches match literal numbers instead of the constants above, so changing a
         * constant does not change this lookup; the two must be edited together. Ids without a
         * branch, including 0, 5 and 12, give the empty string. -1 returns the text "-1" rather
         * than an empty string. Both 10 (BILLIARDS) and 34 (SNOOKER) give "台球". Example:
         * getSportName(44) returns "虚拟世界杯".
         */
        fun getSportName(sportId: Int): String {
            return when (sportId) {
                -1 -> {
                    "-1"
                }
                1 -> {
                    "足球"
                }
                2 -> {
                    "篮球"
                }
                3 -> {
                    "网球"
                }
                6 -> {
                    "田径"
                }
                7 -> {
                    "羽毛球"
                }
                8 -> {
                    "棒球"
                }
                9 -> {
                    "沙滩排球"
                }
                10 -> {
                    "台球"
                }
                11 -> {
                    "拳击"
                }
                13 -> {
                    "板球"
                }
                15 -> {
                    "飞镖"
                }
                18 -> {
                    "草地曲棍球"
                }
                19 -> {
                    "美式足球"
                }
                21 -> {
                    "高尔夫球"
                }
                23 -> {
                    "手球"
                }
                25 -> {
                    "冰上曲棍球"
                }
                28 -> {
                    "赛车"
                }
                29 -> {
                    "赛车运动"
                }
                31 -> {
                    "橄榄球"
                }
                32 -> {
                    "帆船"
                }
                34 -> {
                    "台球"
                }
                36 -> {
                    "乒乓球"
                }
                39 -> {
                    "VR足球"
                }
                40 -> {
                    "排球"
                }
                41 -> {
                    "水球"
                }
                43 -> {
                    "虚拟篮球"
                }
                44 -> {
                    "虚拟世界杯"
                }
                45 -> {
                    "娱乐投注"
                }
                46 -> {
                    "虚拟国家杯"
                }
                51 -> {
                    "金融投注"
                }

                // These league ids sit after 51 rather than in numeric order. Branch order does
                // not change the result because every literal appears only once in this when.
                47 -> {
                    "虚拟足球英国联赛"
                }
                49 -> {
                    "虚拟足球西班牙友谊赛"
                }
                52 -> {
                    "虚拟足球西班牙联赛"
                }
                53 -> {
                    "虚拟足球意大利联赛"
                }
                56 -> {
                    "专业板球"
                }
                225 -> {
                    "笼式网球"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * The list comes from whatever headers IMTokenInterceptor currently holds, and the fixed
         * list is used only when that collection is empty. The result therefore depends on whether
         * the interceptor has already filled its headers at the time of the call.
         */
        fun getAllSportIdsFromAppServer(): IntArray {
            return if (IMTokenInterceptor.headers.isEmpty()) {
                getAllSportIdsFromIM()
            } else {
                // One id is taken per header, in header order, with duplicates kept. Example:
                // headers whose sportIds are 1, 2, 1 give [1, 2, 1], with no sorting or
                // de-duplication.
                IMTokenInterceptor.headers.map { it.sportId }.toIntArray()
            }
        }


        /**
         * Because the function has an expression body, every call builds a new array, so a caller
         * can change the returned array without affecting later calls. The list is in ascending
         * order. It includes the bare number 5, which has no named constant, and it leaves out
         * OTHERS, CRICKET, 47, 49, 52, 53, 56 and 225. Ids from this fallback can therefore differ
         * from the ones the header path returns.
         */
        fun getAllSportIdsFromIM() =
            intArrayOf(
                SOCCER,         // 1
                BASKETBALL,     // 2
                TENNIS,         // 3
                5,
                ATHLETICS,      // 6
                BADMINTON,      // 7
                BASEBALL,       // 8
                BEACH_VOLLEYBALL, // 9
                BILLIARDS,      // 10
                BOXING,         // 11
                DARTS,          // 15
                LAWN_HOCKEY,    // 18
                AMERICAN_FOOTBALL, // 19
                GOLF,           // 21
                HANDBALL,       // 23
                ICE_HOCKEY,     // 25
                MOTOR_RACING,   // 28
                MOTOR_RACING_SPORT, // 29
                RUGBY,          // 31
                SAILING,        // 32
                SNOOKER,        // 34
                TABLE_TENNIS,   // 36
                VIRTUAL_FOOTBALL, // 39
                VOLLEYBALL,     // 40
                WATER_POLO,     // 41
                VIRTUAL_BASKETBALL, // 43
                VIRTUAL_WORLD_CUP, // 44
                GAME_BETTING,   // 45
                VIRTUAL_NATIONAL_CUP, // 46
                FINANCIAL,      // 51
            )
    }


    /**
     * BTI ids mostly run 1 to 35, with further ids in the 37 to 68 range and the virtual and
     * esports ids at 218 to 222. Two constants, CRICKET_ (22) and CRICKET (59), both display as
     * "板球". BANDY_BALL and CURLING are declared after higher numbers, which does not affect their
     * values.
     */
    object BTI {

        // 足球
        const val SOCCER = 1
        const val BASKETBALL = 2
        const val AMERICAN_FOOTBALL = 3
        const val TENNIS = 6
        const val BASEBALL = 7
        const val ICE_HOCKEY = 8
        const val SPECIALS = 9
        const val HANDBALL = 10
        const val RUGBY = 11
        const val GOLF = 12
        const val SNOOKER = 13
        const val MOTOR_RACING = 14
        const val DARTS = 15
        const val BICYCLE = 16
        const val POKER = 17
        const val SAND_MOTORCYCLE = 18
        const val VOLLEYBALL = 19
        const val BOXING = 20
        const val ATHLETICS = 21
        const val CRICKET_ = 22
        const val HOCKEY = 23
        const val HOOK_BALL = 24
        const val INDOOR_FIVE_PLAYER_FOOTBALL = 25
        const val TABLE_TENNIS = 26
        const val BOWLING = 27
        const val WINTER_SPORTS = 28
        const val HURLING = 29
        const val SAILING = 30
        const val WATER_POLO = 31
        const val BEACH_VOLLEYBALL = 32
        const val BEACH_SOCCER = 33
        const val BADMINTON = 34
        const val RUGBY_UNION = 35
        const val AUSTRALIAN_FOOTBALL = 41
        const val FLOOR_HOOK_BALL = 42
        const val COMPREHENSIVE_COMBAT = 43// 综合格斗
        const val SHOOTING = 44
        const val SWIMMING = 45
        const val GYMNASTICS = 46
        const val BANDY_BALL = 39  // 班迪球
        const val CURLING = 37     // 冰壶
        const val CRICKET = 59     // 板球
        const val HORSE_RACING = 61 // 赛马
        const val ELECTRONIC_SPORTS= 64//电子竞技
        const val CHESS= 65//国际象棋
        const val IRISH_GAYLE_FOOTBALL= 67//爱尔兰盖尔橄榄球
        const val IRISH_GAYL_HOCKEY= 68//爱尔兰盖尔曲棍球
        const val VIRTUAL_FOOTBALL = 218
        const val VIRTUAL_BASKETBALL = 219
        const val LOL = 220
        const val DOTA2 = 221
        const val CSGO = 222

        /**
         * Unlike the other lookups, this one takes the id as a String. An empty string returns ""
         * before any parsing happens. Any other text must be a plain decimal integer, because
         * toInt throws NumberFormatException on input such as "6 " or "abc". Unknown numbers are
         * returned as the original text unchanged. Examples: "6" gives "网球", and "999" gives
         * "999".
         */
        fun getSportName(sportId: String): String {
            if (sportId.length == 0) return ""
            return when (sportId.toInt()) {
                // The branches compare against the named constants, so changing a constant's value
                // changes this lookup along with it. Each constant in BTI has its own branch.
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                AMERICAN_FOOTBALL -> "美式足球"
                TENNIS -> "网球"
                BASEBALL -> "棒球"
                ICE_HOCKEY -> "冰球"
                SPECIALS -> "特别投注"
                HANDBALL -> "手球"
                RUGBY -> "联盟式橄榄球"
                GOLF -> "高尔夫球"
                SNOOKER -> "台球"
                MOTOR_RACING -> "赛车"
                DARTS -> "飞镖"
                BICYCLE -> "自行车"
                POKER -> "扑克"
                SAND_MOTORCYCLE -> "沙滩摩托车"
                VOLLEYBALL -> "排球"
                BOXING -> "拳击"
                ATHLETICS -> "田径"
                CRICKET_ -> "板球"
                HOCKEY -> "曲棍球"
                HOOK_BALL -> "地钩球"
                INDOOR_FIVE_PLAYER_FOOTBALL -> "五人足球"
                TABLE_TENNIS -> "乒乓球"
                BOWLING -> "保龄球"
                WINTER_SPORTS -> "冬季运动"
                HURLING -> "板棍球"
                SAILING -> "帆船"
                WATER_POLO -> "水球"
                BEACH_VOLLEYBALL -> "沙滩排球"
                BEACH_SOCCER -> "沙滩足球"
                BADMINTON -> "羽毛球"
                RUGBY_UNION -> "联合式橄榄球"
                AUSTRALIAN_FOOTBALL -> "澳式橄榄球"
                FLOOR_HOOK_BALL -> "地板钩球"
                COMPREHENSIVE_COMBAT -> "综合格斗"
                SHOOTING -> "射击"
                SWIMMING -> "游泳"
                GYMNASTICS -> "体操"
                HORSE_RACING -> "赛马"
                LOL -> "LOL"
                DOTA2 -> "DOTA2"
                CSGO -> "CS:GO"
                BANDY_BALL -> "班迪球"
                CURLING -> "冰壶"
                CRICKET -> "板球"
                ELECTRONIC_SPORTS -> "电子竞技"
                CHESS -> "国际象棋"
                IRISH_GAYLE_FOOTBALL -> "爱尔兰盖尔橄榄球"
                IRISH_GAYL_HOCKEY -> "爱尔兰盖尔曲棍球"
                VIRTUAL_FOOTBALL -> "虚拟足球"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                else -> sportId // 未知 sportId 原样返回
            }
        }
    }

    /**
     * NIM keeps the IM-style numbering for many shared sports, for example soccer 1, tennis 3 and
     * badminton 7, but it adds ids such as 4, 14, 16, 17 and 54 to 67. BOXING_FIGHTING is a single
     * id that covers two sports, and FOOTBALL (19) is shown as American football in sportName.
     */
    object NIM {
        const val SOCCER = 1
        const val BASKETBALL = 2
        const val TENNIS = 3
        const val ARCHERY = 4 //射箭
        const val ATHLETICS = 6
        const val BADMINTON = 7
        const val BASEBALL = 8
        const val BEACH_VOLLEYBALL = 9
        const val BOXING_FIGHTING =
            11 //boxing：拳击、fighting：综合格斗
        const val CRICKET = 13 //板球
        const val CYCLING = 14
        const val DARTS = 15 //飞镖
        const val EQUESTRIAN = 16 //马术
        const val FENCING = 17 //击剑
        const val FIELD_HOCKEY = 18 //草地上的曲棍球
        const val FOOTBALL = 19 // 美式足球
        const val GOLF = 21
        const val GYMNASTICS = 22 //体操
        const val HANDBALL = 23 //手球
        const val ICE_HOCKEY = 25 //冰上曲棍球
        const val JUDO = 26//柔道
        const val MOTORSPORT = 29 //赛车运动
        const val ROWING = 30//赛艇
        const val RUGBY = 31
        const val SAILING = 32
        const val SHOOTING = 33 //射击
        const val SNOOKER_POOL = 34 //斯诺克·台球
        const val SWIMMING = 35 //游泳
        const val TABLE_TENNIS = 36
        const val TAEKWONDO = 37 //跆拳道
        const val TRIATHLON = 38 //三项全能
        const val VIRTUAL_SOCCER_LEAGUE = 39 //虚拟足球联赛
        const val VOLLEYBALL = 40
        const val WATER_POLO = 41
        const val WEIGHTLIFTING = 42 //举重
        const val VIRTUAL_BASKETBALL = 43 //虚拟篮球
        const val VIRTUAL_WORLD_CUP = 44//虚拟世界杯
        const val FUN_BET = 45//娱乐投注
        const val VIRTUAL_NATIONS_CUP = 46//虚拟国家杯
        const val VIRTUAL_SOCCER_ENGLAND_LEAGUE = 47//虚拟足球英格兰联赛
        const val VIRTUAL_SOCCER_SPAIN_LEAGUE = 52
        const val VIRTUAL_SOCCER_ITALY_LEAGUE = 53
        const val CYBER_SOCCER = 54//电子足球
        const val CYBER_BASKETBALL = 55//电子篮球
        const val PREMIUM_CRICKET = 56//专业板球
        const val CYBER_CRICKET = 59//电子板球
        const val MARBLE_MAGIC = 60//魔幻弹珠
        const val DIVING = 61//跳水
        const val WRESTLING = 62 //摔角

        const val LEAGUE_OF_LEGENDS = 63 //英雄联盟
        const val DOTA2 = 64 //DOTA2
        const val CS2 = 65 //CS2
        const val KING_OF_GLORY = 66 //王者荣耀
        const val CYBER_TENNIS = 67 //电子网球

        /**
         * Every NIM constant has a branch here. Branch order does not matter, because the
         * constants all have different values.
         */
        fun sportName(sportId: Int): String {
            return when (sportId) {
                ARCHERY -> "射箭"
                SWIMMING -> "游泳"
                FENCING -> "击剑"
                EQUESTRIAN -> "马术"
                ROWING -> "赛艇"
                DIVING -> "跳水"
                WEIGHTLIFTING -> "举重"
                CYCLING -> "自行车"
                GYMNASTICS -> "体操"
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                TENNIS -> "网球"
                BADMINTON -> "羽毛球"
                BASEBALL -> "棒球"
                BEACH_VOLLEYBALL -> "沙滩排球"
                VOLLEYBALL -> "排球"
                ICE_HOCKEY -> "冰上曲棍球"
                PREMIUM_CRICKET -> "专业板球"
                CRICKET -> "板球"
                SNOOKER_POOL -> "斯诺克 / 台球"
                DARTS -> "飞镖"
                FIELD_HOCKEY -> "草地曲棍球"
                FOOTBALL -> "美式足球"
                GOLF -> "高尔夫球"
                HANDBALL -> "手球"
                ATHLETICS -> "田径"
                JUDO -> "柔道"
                RUGBY -> "橄榄球"
                SAILING -> "帆船"
                BOXING_FIGHTING -> "拳击 / 综合格斗"
                TAEKWONDO -> "跆拳道"
                MOTORSPORT -> "赛车运动"
                SHOOTING -> "射击"
                TABLE_TENNIS -> "乒乓球"
                TRIATHLON -> "三项全能"
                VIRTUAL_WORLD_CUP -> "虚拟世界杯"
                WATER_POLO -> "水球"
                WRESTLING -> "摔跤"
                MARBLE_MAGIC -> "魔幻弹珠"
                VIRTUAL_SOCCER_SPAIN_LEAGUE -> "虚拟足球西班牙联赛"
                VIRTUAL_SOCCER_ITALY_LEAGUE -> "虚拟足球意大利联赛"
                VIRTUAL_SOCCER_LEAGUE -> "虚拟足球"
                FUN_BET -> "娱乐投注"
                VIRTUAL_SOCCER_ENGLAND_LEAGUE -> "虚拟足球英格兰联赛"
                CYBER_SOCCER -> "电子足球"
                VIRTUAL_NATIONS_CUP -> "虚拟国家杯"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                CYBER_BASKETBALL -> "电子篮球"
                CYBER_CRICKET -> "电子板球"
                LEAGUE_OF_LEGENDS -> "英雄联盟"
                DOTA2 -> "刀塔2"
                CS2 -> "反恐精英 2"
                KING_OF_GLORY -> "王者荣耀"
                CYBER_TENNIS -> "电子网球"

                else -> {
                    // Unknown ids are split by sign. A positive id comes back as its decimal text,
                    // for example 99 gives "99", while 0 and negative ids give "". A caller can
                    // use that empty string to tell a missing id from a real one.
                    if (sportId <= 0) ""
                    else sportId.toString()
                }
            }
        }
    }

    /**
     * Ordinary sports use ids 1 to 180, and virtual ones use 1001 and up. CYCLING (25) is declared
     * before WATER_POLO (24), which does not affect their values. SOCCER (1) and VIRTUAL_SOCCER
     * (1001) are separate ids, each with its own display name.
     */
    object FB {
        const val SOCCER = 1
        const val ICE_HOCKEY = 2
        const val BASKETBALL = 3
        const val RUGBY = 4
        const val TENNIS = 5
        const val AMERICAN_FOOTBALL = 6
        const val BASEBALL = 7
        const val HANDBALL = 8
        const val FLOORBALL = 10
        const val GOLF = 12
        const val VOLLEYBALL = 13
        const val CRICKET = 14
        const val TABLE_TENNIS = 15
        const val SNOOKER = 16
        const val FUTSAL = 17
        const val MIXED_MARTIAL_ARTS = 18
        const val BOXING = 19
        const val DARTS = 20
        const val BOWLS = 21
        const val CYCLING = 25
        const val WATER_POLO = 24
        const val BADMINTON = 47
        const val OLYMPIC = 100
        const val BEACH_VOLLEYBALL = 51
        const val E_FOOTBALL = 177
        const val E_BASKETBALL = 178
        const val CS_GO = 179
        const val KOG = 180


        const val SPECIALS = 93 // 特别投注

        const val FORMULA_1 = 92 // F1赛车
        const val STOCK_CAR_RACING = 94 // 赛车
        const val LOL = 165  // 英雄联盟
        const val DOTA2 = 164  // DOTA

        //虚拟
        const val VIRTUAL_SOCCER = 1001 //虚拟足球
        const val VIRTUAL_HORSE = 1020 //虚拟赛马
        const val VIRTUAL_GREYHOUNDS = 1021 //虚拟赛狗
        const val VIRTUAL_SPEEDWAY = 1022 //虚拟沙地摩托车
        const val VIRTUAL_MOTORBIKE = 1023 //虚拟摩托车


        /**
         * The fallback rule matches NIM's. An unmatched positive id becomes its number as text,
         * for example 2000 gives "2000", and 0 or negative ids give "". Each branch compares
         * against a constant, so renumbering a constant changes the lookup as well.
         */
        fun sportName(sportId: Int): String {
            return when (sportId) {
                SOCCER -> "足球"
                ICE_HOCKEY -> "冰球"
                BASKETBALL -> "篮球"
                RUGBY -> "橄榄球"
                TENNIS -> "网球"
                AMERICAN_FOOTBALL -> "美式足球"
                BASEBALL -> "棒球"
                HANDBALL -> "手球"
                FLOORBALL -> "地板球"
                GOLF -> "高尔夫球"
                VOLLEYBALL -> "排球"
                CRICKET -> "板球"
                TABLE_TENNIS -> "乒乓球"
                SNOOKER -> "斯诺克"
                FUTSAL -> "五人制足球"
                MIXED_MARTIAL_ARTS -> "综合格斗"
                BOXING -> "拳击"
                DARTS -> "飞镖"
                BOWLS -> "草地滚球"
                CYCLING -> "自行车"
                WATER_POLO -> "水球"
                BADMINTON -> "羽毛球"
                BEACH_VOLLEYBALL -> "沙滩排球"

                E_FOOTBALL -> "电子足球"
                E_BASKETBALL -> "电子篮球"
                KOG -> "王者荣耀"
                SPECIALS -> "特殊投注"
                STOCK_CAR_RACING -> "赛车"
                FORMULA_1 -> "F1赛车"

                LOL -> "英雄联盟"
                DOTA2 -> "DOTA2"

                VIRTUAL_SOCCER -> "虚拟足球"
                VIRTUAL_HORSE -> "虚拟赛马"
                VIRTUAL_GREYHOUNDS -> "虚拟赛狗"
                VIRTUAL_SPEEDWAY -> "虚拟沙地摩托车"
                VIRTUAL_MOTORBIKE -> "虚拟摩托车"
                OLYMPIC -> "奥林匹克"
                else -> if (sportId > 0) "$sportId" else ""
            }
        }
    }

    /**
     * OB numbers regular sports 1 to 40 plus 50, esports 100 to 104, and virtual sports 1001 to
     * 1012. ZHENGZHI (18) is declared first but fills the gap between ATHLETICS (17) and SWIMMING
     * (19). Among the virtual ids, 1003, 1005 and 1006 have no constants.
     */
    object OB {
        const val ZHENGZHI = 18
        const val SOCCER = 1 // 足球
        const val BASKETBALL = 2 // 篮球
        const val BASEBALL = 3   // 棒球
        const val ICE_HOCKEY = 4 // 冰球
        const val TENNIS = 5 // 网球
        const val AMERICAN_FOOTBALL = 6 // 美式足球
        const val SNOOKER = 7 // 斯诺克
        const val TABLE_TENNIS = 8 // 乒乓球
        const val VOLLEYBALL = 9 // 排球
        const val BADMINTON = 10 // 羽毛球
        const val HANDBALL = 11 // 手球
        const val BOXING = 12 // 拳击
        const val BEACH_VOLLEYBALL = 13 // 沙滩排球
        const val RUGBY_LEAGUE = 14 // 联合式橄榄球
        const val HOCKEY = 15 // 曲棍球
        const val WATER_POLO = 16 // 水球
        const val ATHLETICS = 17 // 田径
        const val SWIMMING = 19 // 游泳
        const val GYMNASTICS = 20 // 体操
        const val DIVING = 21 // 跳水
        const val SHOOTING = 22 // 射击
        const val WEIGHTLIFTING = 23 // 举重
        const val ARCHERY = 24 // 射箭
        const val FENCING = 25 // 击剑
        const val CURLING = 26 // 冰壶
        const val TAEKWONDO = 27 // 跆拳道
        const val GOLF = 28 // 高尔夫球
        const val BICYCLE = 29 // 自行车
        const val HORSE_RACING = 30 // 赛马
        const val SAILING = 31 // 帆船
        const val BOATING = 32 // 划船
        const val MOTOR_RACING_SPORT = 33 // 赛车运动
        const val JUDO = 34 // 柔道
        const val KARATE = 35 // 空手道
        const val WRESTLING = 36 // 摔角
        const val CRICKET = 37 // 板球
        const val DARTS = 38 // 飞镖
        const val BEACH_SOCCER = 39 // 沙滩足球
        const val OTHERS = 40 // 其他
        const val FUN_SPORTS = 50 // 趣味运动

        //虚拟
        const val VIRTUAL_SOCCER = 1001 //虚拟足球
        const val VIRTUAL_GREYHOUNDS = 1002 //虚拟赛狗
        const val VIRTUAL_BASKETBALL = 1004 //虚拟篮球
        const val VIRTUAL_DIRT_RACING = 1007 //虚拟泥地赛车
        const val VIRTUAL_KART = 1008 //虚拟卡丁车
        const val VIRTUAL_SPEEDWAY = 1009 //虚拟沙地摩托车
        const val VIRTUAL_MOTORBIKE = 1010 //虚拟摩托车
        const val VIRTUAL_HORSE = 1011 //虚拟赛马
        const val VIRTUAL_CARRIAGE = 1012 //虚拟马车赛

        //电竞
        const val LOL = 100 // 英雄联盟
        const val DOTA2 = 101 // Dota2
        const val CSGO = 102 // 反恐精英
        const val KOG = 103 // 王者荣耀
        const val PUB = 104 // 吃鸡

        /**
         * Unmatched positive ids give their decimal text, and 0 or negative ids give "". Example:
         * 1004 gives "虚拟篮球", 1003 gives "1003", and -5 gives "".
         */
        fun sportName(sportId: Int): String {
            return when (sportId) {
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                BASEBALL -> "棒球"
                ICE_HOCKEY -> "冰球"
                TENNIS -> "网球"
                AMERICAN_FOOTBALL -> "美式足球"
                SNOOKER -> "斯诺克"
                TABLE_TENNIS -> "乒乓球"
                VOLLEYBALL -> "排球"
                BADMINTON -> "羽毛球"
                HANDBALL -> "手球"
                BOXING -> "拳击"
                BEACH_VOLLEYBALL -> "沙滩排球"
                RUGBY_LEAGUE -> "联合式橄榄球"
                HOCKEY -> "曲棍球"
                WATER_POLO -> "水球"
                ATHLETICS -> "田径"
                ZHENGZHI -> "政治娱乐"
                SWIMMING -> "游泳"
                GYMNASTICS -> "体操"
                DIVING -> "跳水"
                SHOOTING -> "射击"
                WEIGHTLIFTING -> "举重"
                ARCHERY -> "射箭"
                FENCING -> "击剑"
                JUDO -> "柔道"
                KARATE -> "空手道"
                WRESTLING -> "摔角"
                CURLING -> "冰壶"
                TAEKWONDO -> "跆拳道"
                GOLF -> "高尔夫球"
                BICYCLE -> "自行车"
                HORSE_RACING -> "赛马"
                SAILING -> "帆船"
                BOATING -> "划船"
                MOTOR_RACING_SPORT -> "赛车运动"
                CRICKET -> "板球"
                DARTS -> "飞镖"
                BEACH_SOCCER -> "沙滩足球"

                OTHERS -> "其他"
                FUN_SPORTS -> "趣味"
                //虚拟
                VIRTUAL_SOCCER -> "虚拟足球"
                VIRTUAL_GREYHOUNDS -> "虚拟赛狗"
                VIRTUAL_BASKETBALL -> "虚拟篮球"
                VIRTUAL_DIRT_RACING -> "虚拟泥地赛车"
                VIRTUAL_KART -> "虚拟卡丁车"
                VIRTUAL_SPEEDWAY -> "虚拟沙地摩托车"
                VIRTUAL_MOTORBIKE -> "虚拟摩托车"
                VIRTUAL_HORSE -> "虚拟赛马"
                VIRTUAL_CARRIAGE -> "虚拟马车赛"
                //电竞
                LOL -> "英雄联盟"
                DOTA2 -> "DOTA2"
                CSGO -> "反恐精英"
                KOG -> "王者荣耀"
                PUB -> "绝地求生"
                else -> if (sportId > 0) "$sportId" else ""
            }
        }

        // 过滤虚拟体育（1001-1012）、"VS-" 联赛和以"分钟"结尾的联赛
        fun Int.filterNotVsSport(leagueName: String = ""): Boolean {
            // This is a member extension on Int, so callers need OB in scope as a receiver, for
            // example inside with(SportId.OB). It returns true to keep an event and false to drop
            // it. The id range is 1001 to 1012 inclusive, which also covers ids with no constant.
            // The "VS-" match ignores case, and the "分钟" suffix match is exact. With the default
            // empty league name, only the id is checked. Examples: 1004 gives false, 1 with
            // "vs-League" gives false, and 1 with "" gives true.
            return !(
                    (1001 <= this && this < 1013)
                            || leagueName.contains("VS-", true)
                            || leagueName.endsWith("分钟")
                    )
        }

    }

    /**
     * SABA numbers are declared mostly in order from 1 to 45. SQUASH (30) and OTHERS (99) are
     * declared separately at the end, HOCKEY (28) comes after WINTER_SPORTS (29), and 27 has no
     * constant. AMERICAN_FOOTBALL is shown as "橄榄球" rather than "美式足球".
     */
    object SABA {
        const val SOCCER = 1
        const val BASKETBALL = 2
        const val AMERICAN_FOOTBALL = 3 // 美式足球
        const val ICE_HOCKEY = 4
        const val TENNIS = 5
        const val VOLLEYBALL = 6
        const val SNOOKER = 7
        const val BASEBALL = 8
        const val BADMINTON = 9
        const val GOLF = 10
        const val MOTOR_RACING = 11
        const val SWIMMING = 12 // 游泳
        const val ZHENGZHI = 13
        const val WATER_POLO = 14
        const val DIVING = 15
        const val BOXING = 16
        const val ARCHERY = 17
        const val TABLE_TENNIS = 18
        const val WEIGHTLIFTING = 19
        const val KAYAKING = 20
        const val GYMNASTICS = 21
        const val ATHLETICS = 22
        const val EQUESTRIAN = 23
        const val HANDBALL = 24
        const val DARTS = 25
        const val RUGBY_LEAGUE = 26
        const val WINTER_SPORTS = 29
        const val HOCKEY = 28
        const val ENTERTAINMENT = 31
        const val NETBALL = 32
        const val BICYCLE = 33
        const val FENCING = 34
        const val JUDO = 35
        const val MODERN_PENTATHLON = 36
        const val BOATING = 37 // 划船
        const val SAILING = 38
        const val SHOOTING = 39
        const val TAEKWONDO = 40
        const val TRIATHLON = 41
        const val WRESTLE = 42 // 摔角
        const val ELECTRONIC_SPORTS = 43 // 电子竞技
        const val MUAY_THAI = 44 // 泰拳
        const val CRICKET = 45 // 板球

        const val SQUASH = 30 // 壁球
        const val OTHERS = 99

        /**
         * Unlike the FB, OB and NIM lookups, this one returns "" for every id without a branch,
         * positive or not. Callers therefore cannot get the raw number back from it. Examples: 30
         * gives "壁球", 99 gives "其他", and 27 gives "".
         */
        fun sportTypeName(sportId: Int): String {
            return when (sportId) {
                SOCCER -> "足球"
                BASKETBALL -> "篮球"
                AMERICAN_FOOTBALL -> "橄榄球"
                ICE_HOCKEY -> "冰球"
                TENNIS -> "网球"
                VOLLEYBALL -> "排球"
                SNOOKER -> "斯诺克台球"
                BASEBALL -> "棒球"
                BADMINTON -> "羽毛球"
                GOLF -> "高尔夫球"
                MOTOR_RACING -> "赛车"
                SWIMMING -> "游泳"
                ZHENGZHI -> "政治"
                WATER_POLO -> "水球"
                DIVING -> "跳水"
                BOXING -> "拳击"
                ARCHERY -> "射箭"
                TABLE_TENNIS -> "乒乓球"
                WEIGHTLIFTING -> "举重"
                KAYAKING -> "皮划艇"
                GYMNASTICS -> "体操"
                ATHLETICS -> "田径"
                EQUESTRIAN -> "马术"
                HANDBALL -> "手球"
                DARTS -> "飞镖"
                RUGBY_LEAGUE -> "联盟式橄榄球"
                WINTER_SPORTS -> "冬季运动"
                HOCKEY -> "曲棍球"
                SQUASH -> "壁球"
                ENTERTAINMENT -> "娱乐"
                NETBALL -> "篮网球"
                BICYCLE -> "自行车"
                FENCING -> "击剑"
                JUDO -> "柔道"
                MODERN_PENTATHLON -> "现代五项"
                BOATING -> "划船"
                SAILING -> "帆船"
                SHOOTING -> "射击"
                TAEKWONDO -> "跆拳道"
                TRIATHLON -> "铁人三项"
                WRESTLE -> "角力"
                ELECTRONIC_SPORTS -> "电子竞技"
                MUAY_THAI -> "泰拳"
                CRICKET -> "板球"
                OTHERS -> "其他"
                else -> ""
            }
        }

    }
}
