/*
 * Holds a decoded response as nested data classes that all implement Java Serializable: a
 * top-level object with counters, amounts and a nullable list of Record, each Record with nullable
 * lists of Op, RCool and Crl, and each Op with an optional Mc and a nullable Te list. Apart from
 * plain data, the code turns numeric codes into display strings: Op maps pe, mtp, ms and sr
 * through when tables, and Mc maps its own pe through a separate table. No state is shared: every
 * derived value is a getter or function recomputed from constructor fields on each call. The only
 * mutable member is cashOutStatusListResponse, which callers assign after construction.
 * wagerItemOrderStatus also depends on the caller to supply whether the item is settled and which
 * unsettled status code applies.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * Top-level object. records may be null as well as empty, so callers have to handle both cases
 * before iterating. tamt and tsamt are Doubles, so any arithmetic on them follows floating-point
 * rounding rules. Implementing Serializable only helps if every non-transient field value is
 * serializable too; Java serialization throws NotSerializableException on the first value that is
 * not, which is why every nested class below implements it.
 */
data class BettingSlipResponse(
    val current: Int,
    val size: Int,
    val records: List<Record>?,
    val tamt: Double,
    val total: Int,
    val totalType: Int,
    val tsamt: Double
): Serializable {

    /**
     * Because this property is declared in the body and not in the primary constructor, the
     * generated equals, hashCode, toString and copy ignore it. Two responses that differ only here
     * compare equal, and copy() returns an object with this set back to null.
     */
    var cashOutStatusListResponse: CashOutStatusListResponse? = null

    data class Record(
        val id: String,
        val ops: List<Op>?,
        val rcool: List<RCool>?,
        val crl: List<Crl>?,
        val al: Int,
        val bn: Int,
        val ic: Int,
        val sv: Int,
        val rst: Int?,
        val bt: String,
        val cid: Int,
        val coc: Int,
        val ab: Boolean,
        val exr: Int,
        val sat: Double,
        val sa: Double,
        val co: Int,
        val cots: Double?,
        val cops: Double?,
        val mla: Double,
        val lwa: Double,
        val mwa: Double,
        val oc: Int,
        val sert: Int,
        val st: Int,
        val stm: Long,
        val cte: Long,
        val ct: Long,
        val mt: Long,
        val rmk: String?,
        val us: Number
    ):java.io.Serializable{

        //st为2或3时视为无效
        fun inValid(): Boolean{
            // Only st values of 2 and 3 return true; every other value, including 0 and negative
            // numbers, returns false. The st fields of Op-level data and of the RCool and Crl
            // entries are separate fields, and this check does not consult them.
            return st == 2 || st == 3
        }

        /**
         * Element type of Record.rcool. Apart from the shared id, ct and st, it holds two Double
         * amounts (cst, cops), a third Double unps and a non-null oid.
         */
        data class RCool(
            val id: String,
            val ct: Long,
            val cst: Double,
            val cops: Double,
            val st: Int,
            val unps: Double,
            val oid: String
        ): Serializable

        /**
         * Element type of Record.crl. Its first five fields match RCool by name and type. oid is
         * nullable here, and the nullable String cr takes the place of unps, so the two classes
         * are not interchangeable despite the overlap.
         */
        data class Crl(
            val id: String,
            val ct: Long,
            val cst: Double,
            val cops: Double,
            val st: Int,
            val oid: String?,
            val cr: String?
        ): Serializable
        /**
         * Element type of Record.ops. The raw codes sr, mtp, ms and pe stay as Ints and are turned
         * into text only by the getters and functions below. Editing a table therefore changes
         * every display without touching stored data. te, mc and several String fields are
         * nullable.
         */
        data class Op(
            val te: List<Te>?,
            val bo: String,
            val od: Double,
            val bt: Long,
            val ip: Boolean,
            val li: String?,
            val ln: String,
            val sr: Int, //赛果0赛果未出 2走水 3输 4赢 5赢半 6输半 7取消
            val rs: String?,
            val re: String?,
            val bsc: String?,
            val scs: List<Int>?,
            val mgn: String,
            val mid: Int,
            val mn: String,
            val mrid: Int,
            val mtp: Int, //赛事类型 1冠军投注 2常规赛事
            val rmk: String?,
            val of: Int,
            val on: String,
            val onm: String,
            val mty: Int,
            val pe: Int, //阶段码
            val sid: Int,
            val ty: Int?,
            val ms: Int, //赛事状态 0已结束 1推迟 2中断 3取消 4未开始 5进行中 6延迟 7废弃 8暂停
            val cr: String?,
            val mc: Mc?
        ): Serializable{

            //玩法的时间阶段
            val betTypeTimePeriod: String
                get() = when (pe) {
                    // The getter has no backing field, so it is recomputed on every read and takes
                    // no part in serialization or in the data-class equals. pe is compared top to
                    // bottom against integer constants. The blocks are grouped by leading digits,
                    // not sorted, so search the whole when before adding a code. A repeated label
                    // only triggers a compiler warning, and the first matching branch would win
                    // silently.
                    1000 -> "\u5b9e\u65f6"
                    1001 -> "\u5168\u573a"
                    1002 -> "\u4e0a\u534a\u573a"
                    1003 -> "\u4e0b\u534a\u573a"
                    1004 -> "\u52a0\u65f6\u8d5b\u4e0a\u534a\u573a"
                    1005 -> "\u52a0\u65f6\u8d5b\u4e0b\u534a\u573a"
                    1006 -> "\u70b9\u7403\u5927\u6218"
                    1007 -> "0-15\u5206\u949f"
                    1008 -> "15-30\u5206\u949f"
                    1009 -> "30-45\u5206\u949f"
                    1010 -> "45-60\u5206\u949f"
                    1011 -> "60-75\u5206\u949f"
                    1012 -> "75-90\u5206\u949f"
                    1013 -> "\u52a0\u65f6\u8d5b\u5168\u573a"
                    1014 -> "\u5168\u573a(\u542b\u52a0\u65f6)"
                    1015 -> "\u70b9\u7403\u5927\u6218\u524d5\u56de\u5408"
                    2999 -> "\u51b0\u7403\u51a0\u519b\u9636\u6bb5"
                    // 4009 returns the same literal as 1006, and it sits here apart from the
                    // 4000–4005 block further down. Any pe of 4006, 4007 or 4008 falls through to
                    // else.
                    4009 -> "\u70b9\u7403\u5927\u6218"
                    5999 -> "\u7f51\u7403\u51a0\u519b\u9636\u6bb5"
                    6999 -> "\u7f8e\u5f0f\u8db3\u7403\u51a0\u519b\u9636\u6bb5"
                    8999 -> "\u624b\u7403\u51a0\u519b\u9636\u6bb5"
                    10999 -> "\u5730\u677f\u7403\u51a0\u519b\u9636\u6bb5"
                    13999 -> "\u6392\u7403\u51a0\u519b\u9636\u6bb5"
                    // The 15000 block starts by reusing the literals of the first block: 15000
                    // returns the same string as 1000, and 15001 the same as 1001.
                    15000 -> "\u5b9e\u65f6"
                    15001 -> "\u5168\u573a"
                    // Each of these labels embeds an Arabic digit equal to the code minus 15001,
                    // so 15002 carries 1 and 15008 carries 7.
                    15002 -> "\u7b2c1\u5c40"
                    15003 -> "\u7b2c2\u5c40"
                    15004 -> "\u7b2c3\u5c40"
                    15005 -> "\u7b2c4\u5c40"
                    15006 -> "\u7b2c5\u5c40"
                    15007 -> "\u7b2c6\u5c40"
                    15008 -> "\u7b2c7\u5c40"
                    15999 -> "\u4e52\u4e53\u7403\u51a0\u519b\u9636\u6bb5"
                    // 16001 returns the 1001 literal. 16002 through 16036 follow the pattern of
                    // the 15000 block, with the digit equal to the code minus 16001, reaching 35
                    // at 16036.
                    16001 -> "\u5168\u573a"
                    16002 -> "\u7b2c1\u5c40"
                    16003 -> "\u7b2c2\u5c40"
                    16004 -> "\u7b2c3\u5c40"
                    16005 -> "\u7b2c4\u5c40"
                    16006 -> "\u7b2c5\u5c40"
                    16007 -> "\u7b2c6\u5c40"
                    16008 -> "\u7b2c7\u5c40"
                    16009 -> "\u7b2c8\u5c40"
                    16010 -> "\u7b2c9\u5c40"
                    16011 -> "\u7b2c10\u5c40"
                    16012 -> "\u7b2c11\u5c40"
                    16013 -> "\u7b2c12\u5c40"
                    16014 -> "\u7b2c13\u5c40"
                    16015 -> "\u7b2c14\u5c40"
                    16016 -> "\u7b2c15\u5c40"
                    16017 -> "\u7b2c16\u5c40"
                    16018 -> "\u7b2c17\u5c40"
                    16019 -> "\u7b2c18\u5c40"
                    16020 -> "\u7b2c19\u5c40"
                    16021 -> "\u7b2c20\u5c40"
                    16022 -> "\u7b2c21\u5c40"
                    16023 -> "\u7b2c22\u5c40"
                    16024 -> "\u7b2c23\u5c40"
                    16025 -> "\u7b2c24\u5c40"
                    16026 -> "\u7b2c25\u5c40"
                    16027 -> "\u7b2c26\u5c40"
                    16028 -> "\u7b2c27\u5c40"
                    16029 -> "\u7b2c28\u5c40"
                    16030 -> "\u7b2c29\u5c40"
                    16031 -> "\u7b2c30\u5c40"
                    16032 -> "\u7b2c31\u5c40"
                    16033 -> "\u7b2c32\u5c40"
                    16034 -> "\u7b2c33\u5c40"
                    16035 -> "\u7b2c34\u5c40"
                    16036 -> "\u7b2c35\u5c40"
                    16999 -> "\u65af\u8bfa\u514b\u51a0\u519b\u9636\u6bb5"
                    17999 -> "\u4e94\u4eba\u5236\u8db3\u7403\u51a0\u519b\u9636\u6bb5"
                    // 18001, 24001, 51001, 190001 and 1001001 all return the same literal as 1001.
                    // 179001 has a different label of its own.
                    18001 -> "\u5168\u573a"
                    18999 -> "\u683c\u6597\u51a0\u519b\u9636\u6bb5"
                    19999 -> "\u62f3\u51fb\u51a0\u519b\u9636\u6bb5"
                    20999 -> "\u98de\u9556\u51a0\u519b\u9636\u6bb5"
                    21999 -> "\u8349\u5730\u6eda\u7403\u51a0\u519b\u9636\u6bb5"
                    24001 -> "\u5168\u573a"
                    24999 -> "\u6c34\u7403\u51a0\u519b\u9636\u6bb5"
                    25999 -> "\u81ea\u884c\u8f66\u51a0\u519b\u9636\u6bb5"
                    // 47000 to 47006 return exactly the literals of 5000 to 5006 further down,
                    // code for code. A label change in one block is not picked up by the other.
                    47000 -> "\u5b9e\u65f6"
                    47001 -> "\u5168\u573a"
                    47002 -> "\u7b2c\u4e00\u76d8"
                    47003 -> "\u7b2c\u4e8c\u76d8"
                    47004 -> "\u7b2c\u4e09\u76d8"
                    47005 -> "\u7b2c\u56db\u76d8"
                    47006 -> "\u7b2c\u4e94\u76d8"
                    47999 -> "\u7fbd\u6bdb\u7403\u51a0\u519b\u9636\u6bb5"
                    51001 -> "\u5168\u573a"
                    51002 -> "\u7b2c\u4e00\u5c40"
                    51003 -> "\u7b2c\u4e8c\u5c40"
                    51004 -> "\u7b2c\u4e09\u5c40"
                    51005 -> "\u7b2c\u56db\u5c40"
                    51006 -> "\u7b2c\u4e94\u5c40"
                    51999 -> "\u6c99\u6ee9\u6392\u7403\u51a0\u519b\u9636\u6bb5"
                    92999 -> "F1\u8d5b\u8f66\u51a0\u519b\u9636\u6bb5"
                    93999 -> "\u7279\u6b8a\u6295\u6ce8\u51a0\u519b\u9636\u6bb5"
                    94999 -> "\u8d5b\u8f66\u51a0\u519b\u9636\u6bb5"
                    100999 -> "\u5965\u6797\u5339\u514b\u51a0\u519b\u9636\u6bb5"
                    164999 -> "DOTA2\u51a0\u519b\u9636\u6bb5"
                    165999 -> "\u82f1\u96c4\u8054\u76df\u51a0\u519b\u9636\u6bb5"
                    // 177000 to 177006 return the literals of 1000 to 1006 in turn. 177007,
                    // however, matches 1013 rather than 1007.
                    177000 -> "\u5b9e\u65f6"
                    177001 -> "\u5168\u573a"
                    177002 -> "\u4e0a\u534a\u573a"
                    177003 -> "\u4e0b\u534a\u573a"
                    177004 -> "\u52a0\u65f6\u8d5b\u4e0a\u534a\u573a"
                    177005 -> "\u52a0\u65f6\u8d5b\u4e0b\u534a\u573a"
                    177006 -> "\u70b9\u7403\u5927\u6218"
                    177007 -> "\u52a0\u65f6\u8d5b\u5168\u573a"
                    177999 -> "\u7535\u5b50\u8db3\u7403\u51a0\u519b\u9636\u6bb5"
                    // 178001 to 178009 return the literals of 6001 to 6009 code for code. 178000
                    // has no 6000 counterpart, so a pe of 6000 falls to else and prints as digits.
                    178000 -> "\u5b9e\u65f6"
                    178001 -> "\u5168\u573a"
                    178002 -> "\u5e38\u89c4\u65f6\u95f4"
                    178003 -> "\u4e0a\u534a\u573a"
                    178004 -> "\u4e0b\u534a\u573a"
                    178005 -> "\u7b2c\u4e00\u8282"
                    178006 -> "\u7b2c\u4e8c\u8282"
                    178007 -> "\u7b2c\u4e09\u8282"
                    178008 -> "\u7b2c\u56db\u8282"
                    178009 -> "\u52a0\u65f6\u8d5b"
                    178999 -> "\u7535\u5b50\u7bee\u7403\u51a0\u519b\u9636\u6bb5"
                    179001 -> "\u6574\u573a\u6bd4\u8d5b"
                    179999 -> "CSGO\u51a0\u519b\u9636\u6bb5"
                    180999 -> "\u738b\u8005\u8363\u8000\u51a0\u519b\u9636\u6bb5"
                    // A single branch covers two codes; either value yields the same string as
                    // 1001.
                    190001, 1001001 -> "\u5168\u573a"
                    1001002 -> "\u4e0a\u534a\u573a"
                    1001003 -> "\u52a0\u65f6\u8d5b\u4e0a\u534a\u573a"
                    1001004 -> "\u52a0\u65f6\u8d5b\u5168\u573a"
                    1001005 -> "\u70b9\u7403\u5927\u6218"
                    // These four codes share one literal through a single branch, so any one of
                    // them gives the same text.
                    1020001, 1021001, 1022001, 1023001 -> "\u9ed8\u8ba4\u9636\u6bb5"

                    // The blocks from 1999 through 13009 come after the larger codes above. Order
                    // does not affect matching for constant labels as long as no value is listed
                    // twice.
                    1999 -> "\u8db3\u7403\u51a0\u519b\u9636\u6bb5"
                    2000 -> "\u5168\u573a\u5b9e\u65f6"
                    2001 -> "\u5168\u573a"
                    2002 -> "\u5168\u573a(\u542b\u52a0\u65f6\u548c\u70b9\u7403)"
                    2003 -> "\u7b2c\u4e00\u8282"
                    2004 -> "\u7b2c\u4e8c\u8282"
                    2005 -> "\u7b2c\u4e09\u8282"
                    2006 -> "\u52a0\u65f6\u8d5b"
                    2007 -> "\u70b9\u7403\u5927\u6218"

                    // The 3000 block starts at 3001, so 3000 falls to else. 3001 returns the same
                    // literal as 1014, and so does 7001 below.
                    3001 -> "\u5168\u573a(\u542b\u52a0\u65f6)"
                    3002 -> "\u5168\u573a"
                    3003 -> "\u4e0a\u534a\u573a"
                    3004 -> "\u4e0b\u534a\u573a"
                    3005 -> "\u7b2c\u4e00\u8282"
                    3006 -> "\u7b2c\u4e8c\u8282"
                    3007 -> "\u7b2c\u4e09\u8282"
                    3008 -> "\u7b2c\u56db\u8282"
                    3009 -> "\u7b2c\u4e00\u4e2a\u52a0\u65f6"
                    3010 -> "\u4e0b\u534a\u573a(\u542b\u52a0\u65f6)"
                    3011 -> "\u7b2c\u56db\u8282(\u542b\u52a0\u65f6)"

                    3999 -> "\u7bee\u7403\u51a0\u519b\u9636\u6bb5"
                    // There is no entry for 4002, so it prints as digits. 4009 is matched higher
                    // up, away from this block.
                    4000 -> "\u5b9e\u65f6"
                    4001 -> "\u5168\u573a"
                    4003 -> "\u4e0a\u534a\u573a"
                    4004 -> "\u4e0b\u534a\u573a"
                    4005 -> "\u52a0\u65f6\u8d5b"

                    4999 -> "\u6a44\u6984\u7403\u51a0\u519b\u9636\u6bb5"
                    5000 -> "\u5b9e\u65f6"
                    5001 -> "\u5168\u573a"
                    5002 -> "\u7b2c\u4e00\u76d8"
                    5003 -> "\u7b2c\u4e8c\u76d8"
                    5004 -> "\u7b2c\u4e09\u76d8"
                    5005 -> "\u7b2c\u56db\u76d8"
                    5006 -> "\u7b2c\u4e94\u76d8"

                    // This block is the source of the 178001–178009 duplicates above; both places
                    // must be edited if their labels should stay identical.
                    6001 -> "\u5168\u573a"
                    6002 -> "\u5e38\u89c4\u65f6\u95f4"
                    6003 -> "\u4e0a\u534a\u573a"
                    6004 -> "\u4e0b\u534a\u573a"
                    6005 -> "\u7b2c\u4e00\u8282"
                    6006 -> "\u7b2c\u4e8c\u8282"
                    6007 -> "\u7b2c\u4e09\u8282"
                    6008 -> "\u7b2c\u56db\u8282"
                    6009 -> "\u52a0\u65f6\u8d5b"

                    // 7002 repeats the 1001 literal. The codes from 7004 to 7012 step one at a
                    // time through the labels after the first two.
                    7001 -> "\u5168\u573a(\u542b\u52a0\u65f6)"
                    7002 -> "\u5168\u573a"
                    7003 -> "\u524d\u4e94\u5c40"
                    7004 -> "\u7b2c\u4e00\u5c40"
                    7005 -> "\u7b2c\u4e8c\u5c40"
                    7006 -> "\u7b2c\u4e09\u5c40"
                    7007 -> "\u7b2c\u56db\u5c40"
                    7008 -> "\u7b2c\u4e94\u5c40"
                    7009 -> "\u7b2c\u516d\u5c40"
                    7010 -> "\u7b2c\u4e03\u5c40"
                    7011 -> "\u7b2c\u516b\u5c40"
                    7012 -> "\u7b2c\u4e5d\u5c40"
                    7013 -> "\u52a0\u65f6\u8d5b"

                    // 8002 shares its literal with 2002, and 8006 shares its literal with 1006 and
                    // 2007.
                    7999 -> "\u68d2\u7403\u51a0\u519b\u9636\u6bb5"
                    8000 -> "\u5b9e\u65f6"
                    8001 -> "\u5168\u573a"
                    8002 -> "\u5168\u573a(\u542b\u52a0\u65f6\u548c\u70b9\u7403)"
                    8003 -> "\u4e0a\u534a\u573a"
                    8004 -> "\u4e0b\u534a\u573a"
                    8005 -> "\u52a0\u65f6\u8d5b"
                    8006 -> "\u70b9\u7403\u5927\u6218"

                    12999 -> "\u9ad8\u5c14\u592b\u51a0\u519b\u9636\u6bb5"
                    13000 -> "\u5b9e\u65f6"
                    13001 -> "\u5168\u573a"
                    // The embedded digit equals the code minus 13001, so 13002 carries 1 and 13008
                    // carries 7.
                    13002 -> "\u7b2c1\u573a"
                    13003 -> "\u7b2c2\u573a"
                    13004 -> "\u7b2c3\u573a"
                    13005 -> "\u7b2c4\u573a"
                    13006 -> "\u7b2c5\u573a"
                    13007 -> "\u7b2c6\u573a"
                    13008 -> "\u7b2c7\u573a"
                    // After this last entry, the else branch returns pe itself as text. For
                    // example, pe = 9999 gives "9999" and pe = 0 gives "0", so the getter never
                    // yields an empty string.
                    13009 -> "\u91d1\u5c40"

                    else -> "$pe"
                }


            // mtp对应的盘口类型
            val marketType get() = when(mtp){
                // The type is inferred as String. Any mtp other than 1 or 2, including 0 and
                // negative values, gives an empty string, so callers can test isEmpty() to hide
                // the label.
                1 -> "\u51a0\u519b\u6295\u6ce8"
                2 -> "\u5e38\u89c4\u8d5b\u4e8b"
                else -> ""
            }


            //mtp为1时返回mgn，否则为ms的赛事状态描述
            val matchStatus get() = if(mtp == 1) mgn else{
                // This is reached only when mtp is not 1; for mtp == 1 the mgn string from the
                // payload is returned untranslated. An ms outside 0 to 8 yields an empty string.
                when (ms) {
                    0 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    1 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    2 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    3 -> "\u6bd4\u8d5b\u53d6\u6d88"
                    4 -> "\u672a\u5f00\u8d5b"
                    5 -> "\u8fdb\u884c\u4e2d"
                    6 -> "\u6bd4\u8d5b\u5ef6\u8fdf"
                    7 -> "\u6bd4\u8d5b\u5e9f\u5f03"
                    8 -> "\u6bd4\u8d5b\u6682\u505c"
                    else -> ""
                }
            }


            //队伍比分，先取re，不足两项时取bsc中冒号后的部分
            val teamBetScores: List<String> get() {
                // The result always has exactly two entries, initialised to empty strings. Callers
                // may read index 0 and index 1 without a size check, even when no score is
                // available.
                val scores = arrayListOf("", "")
                // 按-拆分比分
                var regexResult = re?.split("-")
                // Splitting a non-null string never returns an empty list, so for a non-null re
                // only the size check matters. A value without a dash, such as "3", or an empty re
                // (which splits into one empty element) is sent to the bsc fallback. A null re is
                // sent there too.
                if (regexResult.isNullOrEmpty() || regexResult.size <= 1){
                    // substringAfter returns the whole string when there is no colon, so bsc "2-1"
                    // and "x:2-1" both become ["2","1"]. Blank pieces are filtered out only on
                    // this path and not on the re path. The trim applies to the string as a whole,
                    // so " 2 - 1 " yields ["2 ", " 1"].
                    regexResult = bsc?.substringAfter(":")
                        ?.trim()
                        ?.split("-")
                        ?.filter { !it.isBlank() }
                }

                // Only the first two parts are copied, so "1-2-3" gives "1" and "2". When neither
                // re nor bsc produces two parts, both entries stay empty strings instead of the
                // list shrinking.
                if (!regexResult.isNullOrEmpty() && regexResult.size >= 2){
                    scores[0] = regexResult[0]
                    scores[1] = regexResult[1]
                }
                return scores
            }

            // 实时比分，数据不足两项时返回空字符串
            fun liveCurrentScore() =
                if (scs.isNullOrEmpty() || scs.size <= 1) listOf("", "") else listOf(scs[0].toString(), scs[1].toString())

            //是否为滚球
            val isLive: Boolean get() = (mtp == 2 && ms == 5)


            /**
             * The default parameter comes before the required isSettled, so a call that omits
             * unSettleOrderStatus must pass isSettled by name. A non-zero sr always wins: its
             * outcome text is returned whatever isSettled or the unsettled code say.
             */
            fun wagerItemOrderStatus(unSettleOrderStatus: Int = -1, isSettled: Boolean): String {
                // An sr of 1, or any unlisted non-zero code, reaches the else branch and is
                // returned as digits; for example, sr = 9 gives "9".
                if (sr != 0) {
                    return when (sr) {
                        2 -> "\u8d70\u6c34"
                        3 -> "\u8f93"
                        4 -> "\u8d62"
                        5 -> "\u8d62\u534a"
                        6 -> "\u8f93\u534a"
                        // run is entered only when cr is non-null, and it appends cr after the
                        // literal prefix that ends in ": ". When cr is null, the elvis operator
                        // supplies the bare literal. For example, cr = "abc" yields the prefix
                        // followed by "abc".
                        7 -> cr?.run { "\u6ce8\u5355\u53d6\u6d88: " + cr  } ?:
                        //注单取消
                        "\u6ce8\u5355\u53d6\u6d88"
                        else -> sr.toString()
                    }
                }else {
                    // 赛果未出时按未结算状态显示
                    if (isSettled) return ""
                    else{
                            // This is reached only with sr == 0 and isSettled false. Code 0, the
                            // default -1 and any other unlisted value all give an empty string.
                            // Code 3 returns the same literal as the null-cr cancel text above,
                            // without any cr suffix.
                            return when (unSettleOrderStatus) {
                                0 -> ""
                                1 -> "\u786e\u8ba4\u4e2d"
                                2 -> "\u5546\u5bb6\u62d2\u5355"
                                3 -> "\u6ce8\u5355\u53d6\u6d88"
                                else -> ""
                            }
                        }
                }
            }


            // 投注项赛果状态
            fun wagerItemSettlementStatus(): String {
                // The table is the same as the sr != 0 branch of wagerItemOrderStatus, but here sr
                // == 0 always gives an empty string and no unsettled code is consulted. The two
                // tables are separate copies, so edit both together.
                return when(sr){
                    0 -> ""
                    2 -> "\u8d70\u6c34"
                    3 -> "\u8f93"
                    4 -> "\u8d62"
                    5 -> "\u8d62\u534a"
                    6 -> "\u8f93\u534a"
                    7 -> cr?.run { "\u6ce8\u5355\u53d6\u6d88: " + cr  } ?:
                    //注单取消
                    "\u6ce8\u5355\u53d6\u6d88"
                    else -> sr.toString()
                }
            }

            /**
             * pe here is read through a table separate from Op.betTypeTimePeriod. The same number
             * reads differently in each; for example, 1001 maps to different literals in the two
             * tables, so the fields must not be swapped.
             */
            data class Mc(
                val s: Int,
                val pe: Int,
                val r: Boolean,
                val tp: Int
            ): Serializable{

                //赛事当前阶段描述
                val matchTypeTimePeriod get() = when(pe){
                    // Like betTypeTimePeriod, this getter has no backing field and is evaluated on
                    // each read. Every block here begins with a code ending in 001, and all of
                    // those return the same literal.
                    1001 -> "\u672a\u5f00\u8d5b"
                    1002 -> "\u4e0a\u534a\u573a"
                    1003 -> "\u534a\u573a"
                    1004 -> "\u4e0b\u534a\u573a"
                    1005 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    1006 -> "\u52a0\u65f6\u8d5b-\u4e0a\u534a\u573a"
                    1007 -> "\u52a0\u65f6\u8d5b-\u534a\u573a"
                    1008 -> "\u52a0\u65f6\u8d5b-\u4e0b\u534a\u573a"
                    1009 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    1010 -> "\u70b9\u7403\u5927\u6218"
                    1011 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    1012 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    1013 -> "\u7b49\u5f85\u70b9\u7403\u5927\u6218"
                    1014 -> "\u70b9\u7403\u5927\u6218\u7ed3\u675f"
                    1015 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    1016 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // 2007 and 2016 return the same literal, so both codes display identically.
                    2001 -> "\u672a\u5f00\u8d5b"
                    2002 -> "\u7b2c\u4e00\u8282"
                    2003 -> "\u7b2c\u4e00\u8282\u7ed3\u675f"
                    2004 -> "\u7b2c\u4e8c\u8282"
                    2005 -> "\u7b2c\u4e8c\u8282\u7ed3\u675f"
                    2006 -> "\u7b2c\u4e09\u8282"
                    2007 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    2008 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    2009 -> "\u52a0\u65f6\u8d5b"
                    2010 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    2011 -> "\u7b49\u5f85\u70b9\u7403\u5927\u6218"
                    2012 -> "\u70b9\u7403\u5927\u6218"
                    2013 -> "\u70b9\u7403\u5927\u6218\u7ed3\u675f"
                    2014 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    2015 -> "\u6bd4\u8d5b\u5e9f\u5f03"
                    2016 -> "\u6bd4\u8d5b\u7ed3\u675f"

                    3001 -> "\u672a\u5f00\u8d5b"
                    3002 -> "\u4e0a\u534a\u573a"
                    3003 -> "\u534a\u573a"
                    3004 -> "\u4e0b\u534a\u573a"
                    3005 -> "\u7b2c\u4e00\u8282"
                    3006 -> "\u7b2c\u4e00\u8282\u7ed3\u675f"
                    3007 -> "\u7b2c\u4e8c\u8282"
                    3008 -> "\u7b2c\u4e8c\u8282\u7ed3\u675f"
                    3009 -> "\u7b2c\u4e09\u8282"
                    3010 -> "\u7b2c\u4e09\u8282\u7ed3\u675f"
                    3011 -> "\u7b2c\u56db\u8282"
                    3012 -> "\u52a0\u65f6\u8d5b"
                    3013 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    3014 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    3015 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    3016 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    3017 -> "\u6bd4\u8d5b\u5ef6\u671f"
                    3018 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    3019 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // 4005 and 4011 return the same literal, as do 4003 and 1003.
                    4001 -> "\u672a\u5f00\u8d5b"
                    4002 -> "\u4e0a\u534a\u573a"
                    4003 -> "\u534a\u573a"
                    4004 -> "\u4e0b\u534a\u573a"
                    4005 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    4006 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    4007 -> "\u52a0\u65f6\u8d5b"
                    4008 -> "\u52a0\u65f6\u8d5b-\u4e0a\u534a\u573a"
                    4009 -> "\u52a0\u65f6\u8d5b-\u534a\u573a"
                    4010 -> "\u52a0\u65f6\u8d5b-\u4e0b\u534a\u573a"
                    4011 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    4012 -> "\u7b49\u5f85\u8d85\u7ea7\u7ec4"
                    4013 -> "\u8d85\u7ea7\u7ec4"
                    4014 -> "\u8d85\u7ea7\u7ec4\u7ed3\u675f"
                    4015 -> "\u7b49\u5f85\u70b9\u7403\u5927\u6218"
                    4016 -> "\u70b9\u7403\u5927\u6218"
                    4017 -> "\u70b9\u7403\u5927\u6218\u7ed3\u675f"
                    4018 -> "\u6bd4\u8d5b\u5ef6\u8fdf"
                    4019 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    4020 -> "\u6bd4\u8d5b\u6682\u4e0d\u63d0\u4f9b"

                    5001 -> "\u672a\u5f00\u8d5b"
                    5002 -> "\u7b2c\u4e00\u76d8"
                    5003 -> "\u7b2c\u4e00\u76d8\u7ed3\u675f"
                    5004 -> "\u7b2c\u4e8c\u76d8"
                    5005 -> "\u7b2c\u4e8c\u76d8\u7ed3\u675f"
                    5006 -> "\u7b2c\u4e09\u76d8"
                    5007 -> "\u7b2c\u4e09\u76d8\u7ed3\u675f"
                    5008 -> "\u7b2c\u56db\u76d8"
                    5009 -> "\u7b2c\u56db\u76d8\u7ed3\u675f"
                    5010 -> "\u7b2c\u4e94\u76d8"
                    5011 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    5012 -> "\u6d88\u6781\u6bd4\u8d5b\uff0c\u9009\u624b1\u80dc"
                    5013 -> "\u6d88\u6781\u6bd4\u8d5b\uff0c\u9009\u624b2\u80dc"
                    5014 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    5015 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    5016 -> "\u9009\u624b\u9000\u8d5b"
                    5017 -> "\u9009\u624b1\u8fdd\u89c4"
                    5018 -> "\u9009\u624b2\u8fdd\u89c4"
                    5019 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    5020 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    5021 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    6001 -> "\u672a\u5f00\u8d5b"
                    6002 -> "\u7b2c\u4e00\u8282"
                    6003 -> "\u7b2c\u4e00\u8282\u7ed3\u675f"
                    6004 -> "\u7b2c\u4e8c\u8282"
                    6005 -> "\u7b2c\u4e8c\u8282\u7ed3\u675f"
                    6006 -> "\u7b2c\u4e09\u8282"
                    6007 -> "\u7b2c\u4e09\u8282\u7ed3\u675f"
                    6008 -> "\u7b2c\u56db\u8282"
                    6009 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    6010 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    6011 -> "\u52a0\u65f6\u8d5b"
                    6012 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    6013 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    6014 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    6015 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // The codes after 7001 come in groups of four, with one unused code between
                    // groups. 7002, 7007, 7012 and so on up to 7047 are absent and fall to else.
                    // In each group the embedded digit is (code - 7003) / 5 + 1; for example, 7028
                    // gives 25 / 5 + 1 = 6.
                    7001 -> "\u672a\u5f00\u8d5b"
                    7003 -> "\u7b2c1\u5c40\u4e0a"
                    7004 -> "\u7b2c1\u5c40\u4e2d\u573a"
                    7005 -> "\u7b2c1\u5c40\u4e0b"
                    7006 -> "\u7b2c1\u5c40\u7ed3\u675f"
                    7008 -> "\u7b2c2\u5c40\u4e0a"
                    7009 -> "\u7b2c2\u5c40\u4e2d\u573a"
                    7010 -> "\u7b2c2\u5c40\u4e0b"
                    7011 -> "\u7b2c2\u5c40\u7ed3\u675f"
                    7013 -> "\u7b2c3\u5c40\u4e0a"
                    7014 -> "\u7b2c3\u5c40\u4e2d\u573a"
                    7015 -> "\u7b2c3\u5c40\u4e0b"
                    7016 -> "\u7b2c3\u5c40\u7ed3\u675f"
                    7018 -> "\u7b2c4\u5c40\u4e0a"
                    7019 -> "\u7b2c4\u5c40\u4e2d\u573a"
                    7020 -> "\u7b2c4\u5c40\u4e0b"
                    7021 -> "\u7b2c4\u5c40\u7ed3\u675f"

                    7023 -> "\u7b2c5\u5c40\u4e0a"
                    7024 -> "\u7b2c5\u5c40\u4e2d\u573a"
                    7025 -> "\u7b2c5\u5c40\u4e0b"
                    7026 -> "\u7b2c5\u5c40\u7ed3\u675f"
                    7028 -> "\u7b2c6\u5c40\u4e0a"
                    7029 -> "\u7b2c6\u5c40\u4e2d\u573a"
                    7030 -> "\u7b2c6\u5c40\u4e0b"
                    7031 -> "\u7b2c6\u5c40\u7ed3\u675f"
                    7033 -> "\u7b2c7\u5c40\u4e0a"
                    7034 -> "\u7b2c7\u5c40\u4e2d\u573a"
                    7035 -> "\u7b2c7\u5c40\u4e0b"
                    7036 -> "\u7b2c7\u5c40\u7ed3\u675f"
                    7038 -> "\u7b2c8\u5c40\u4e0a"
                    7039 -> "\u7b2c8\u5c40\u4e2d\u573a"
                    7040 -> "\u7b2c8\u5c40\u4e0b"
                    7041 -> "\u7b2c8\u5c40\u7ed3\u675f"
                    7043 -> "\u7b2c9\u5c40\u4e0a"
                    7044 -> "\u7b2c9\u5c40\u4e2d\u573a"
                    7045 -> "\u7b2c9\u5c40\u4e0b"
                    7046 -> "\u7b2c9\u5c40\u7ed3\u675f"
                    // 7048 to 7050 carry no digit and close the group sequence; the block then
                    // ends with three single codes.
                    7048 -> "\u989d\u5916\u5c40\u4e0a"
                    7049 -> "\u989d\u5916\u5c40\u4e2d\u573a"
                    7050 -> "\u989d\u5916\u5c40\u4e0b"
                    7051 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    7052 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    7053 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    8001 -> "\u672a\u5f00\u8d5b"
                    8002 -> "\u4e0a\u534a\u573a"
                    8003 -> "\u534a\u573a"
                    8004 -> "\u4e0b\u534a\u573a"
                    8005 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    8006 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    8007 -> "\u52a0\u65f6\u8d5b-\u4e0a\u534a\u573a"
                    8008 -> "\u52a0\u65f6\u8d5b-\u534a\u573a"
                    8009 -> "\u52a0\u65f6\u8d5b-\u4e0b\u534a\u573a"
                    8010 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    8011 -> "\u7b49\u5f85\u5904\u7f5a"
                    8012 -> "\u70b9\u7403\u5927\u6218"
                    8013 -> "\u70b9\u7403\u5927\u6218\u7ed3\u675f"
                    8014 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    8015 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    8016 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // The 13000 entries here are unrelated to the 13000–13009 entries in
                    // betTypeTimePeriod; the same pe maps to different literals in the two tables.
                    13001 -> "\u672a\u5f00\u8d5b"
                    13002 -> "\u7b2c\u4e00\u5c40"
                    13003 -> "\u7b2c\u4e00\u5c40\u7ed3\u675f"
                    13004 -> "\u7b2c\u4e8c\u5c40"
                    13005 -> "\u7b2c\u4e8c\u5c40\u7ed3\u675f"
                    13006 -> "\u7b2c\u4e09\u5c40"
                    13007 -> "\u7b2c\u4e09\u5c40\u7ed3\u675f"
                    13008 -> "\u7b2c\u56db\u5c40"
                    13009 -> "\u7b2c\u56db\u5c40\u7ed3\u675f"
                    13010 -> "\u7b2c\u4e94\u5c40"
                    13011 -> "\u7b2c\u4e94\u5c40\u7ed3\u675f"
                    13012 -> "\u7b2c\u516d\u5c40"
                    13013 -> "\u7b2c\u516d\u5c40\u7ed3\u675f"
                    13014 -> "\u7b2c\u4e03\u5c40"
                    13015 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    13016 -> "\u7b49\u5f85\u91d1\u5c40"
                    13017 -> "\u91d1\u5c40"
                    13018 -> "\u91d1\u5c40\u7ed3\u675f"
                    13019 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b1\u80dc"
                    13020 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b2\u80dc"
                    13021 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    13022 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    13023 -> "\u6bd4\u8d5b\u5ef6\u671f"
                    13024 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    13025 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    15001 -> "\u672a\u5f00\u8d5b"
                    15002 -> "\u7b2c\u4e00\u76d8"
                    15003 -> "\u7b2c\u4e00\u76d8\u7ed3\u675f"
                    15004 -> "\u7b2c\u4e8c\u76d8"
                    15005 -> "\u7b2c\u4e8c\u76d8\u7ed3\u675f"
                    15006 -> "\u7b2c\u4e09\u76d8"
                    15007 -> "\u7b2c\u4e09\u76d8\u7ed3\u675f"
                    15008 -> "\u7b2c\u56db\u76d8"
                    15009 -> "\u7b2c\u56db\u76d8\u7ed3\u675f"
                    15010 -> "\u7b2c\u4e94\u76d8"
                    15011 -> "\u7b2c\u4e94\u76d8\u7ed3\u675f"
                    15012 -> "\u7b2c\u516d\u76d8"
                    15013 -> "\u7b2c\u516d\u76d8\u7ed3\u675f"
                    15014 -> "\u7b2c\u4e03\u76d8"
                    15015 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    15016 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b1\u80dc"
                    15017 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b2\u80dc"
                    15018 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    15019 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    15020 -> "\u9009\u624b1\u72af\u89c4\uff0c\u9009\u624b2\u80dc"
                    15021 -> "\u9009\u624b2\u72af\u89c4\uff0c\u9009\u624b1\u80dc"
                    15022 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    15023 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    15024 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // Code 16002 returns the same literal as the else branch at the end, so it
                    // looks the same on screen as any unknown code.
                    16001 -> "\u672a\u5f00\u8d5b"
                    16002 -> "\u6eda\u7403\u4e2d"
                    16003 -> "\u6bcf\u5c40\u4e2d\u95f4\u4f11\u606f"
                    16004 -> "\u6bd4\u8d5b\u6682\u505c"
                    16005 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    16006 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b1\u80dc"
                    16007 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b2\u80dc"
                    16008 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    16009 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    16010 -> "\u9009\u624b1\u72af\u89c4\uff0c\u9009\u624b2\u80dc"
                    16011 -> "\u9009\u624b2\u72af\u89c4\uff0c\u9009\u624b1\u80dc"
                    16012 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    16013 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    16014 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // The 18000, 19000 and 24000 blocks each have only four codes and use
                    // identical literals at matching offsets; for example, 18020, 19020 and 24020
                    // read the same. Codes 18002 to 18019 fall to else.
                    18001 -> "\u672a\u5f00\u8d5b"
                    18020 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    18021 -> "\u6bd4\u8d5b\u5ef6\u8fdf"
                    18022 -> "\u6bd4\u8d5b\u53d6\u6d88"

                    19001 -> "\u672a\u5f00\u8d5b"
                    19020 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    19021 -> "\u6bd4\u8d5b\u5ef6\u8fdf"
                    19022 -> "\u6bd4\u8d5b\u53d6\u6d88"

                    24001 -> "\u672a\u5f00\u8d5b"
                    24020 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    24021 -> "\u6bd4\u8d5b\u5ef6\u8fdf"
                    24022 -> "\u6bd4\u8d5b\u53d6\u6d88"

                    // 47011 to 47014 are absent, so they return the else literal even though they
                    // fall between listed codes.
                    47001 -> "\u672a\u5f00\u8d5b"
                    47002 -> "\u7b2c\u4e00\u76d8"
                    47003 -> "\u7b2c\u4e00\u76d8\u7ed3\u675f"
                    47004 -> "\u7b2c\u4e8c\u76d8"
                    47005 -> "\u7b2c\u4e8c\u76d8\u7ed3\u675f"
                    47006 -> "\u7b2c\u4e09\u76d8"
                    47007 -> "\u7b2c\u4e09\u76d8\u7ed3\u675f"
                    47008 -> "\u7b2c\u56db\u76d8"
                    47009 -> "\u7b2c\u56db\u76d8\u7ed3\u675f"
                    47010 -> "\u7b2c\u4e94\u76d8"
                    47015 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    47016 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b1\u80dc"
                    47017 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b2\u80dc"
                    47018 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    47019 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    47020 -> "\u9009\u624b1\u72af\u89c4\uff0c\u9009\u624b2\u80dc"
                    47021 -> "\u9009\u624b2\u72af\u89c4\uff0c\u9009\u624b1\u80dc"
                    47022 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    47023 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    47024 -> "\u6bd4\u8d5b\u5e9f\u5f03"


                    51001 -> "\u672a\u5f00\u8d5b"
                    51002 -> "\u7b2c\u4e00\u5c40"
                    51003 -> "\u7b2c\u4e00\u5c40\u7ed3\u675f"
                    51004 -> "\u7b2c\u4e8c\u5c40"
                    51005 -> "\u7b2c\u4e8c\u5c40\u7ed3\u675f"
                    51006 -> "\u7b2c\u4e09\u5c40"
                    51007 -> "\u7b2c\u4e09\u5c40\u7ed3\u675f"
                    51008 -> "\u7b2c\u56db\u5c40"
                    51009 -> "\u7b2c\u56db\u5c40\u7ed3\u675f"
                    51010 -> "\u7b2c\u4e94\u5c40"
                    51011 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    51012 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b1\u80dc"
                    51013 -> "\u6563\u6b65\u7ed3\u675f\uff0c\u9009\u624b2\u80dc"
                    51014 -> "\u9009\u624b1\u9000\u8d5b\uff0c\u9009\u624b2\u80dc"
                    51015 -> "\u9009\u624b2\u9000\u8d5b\uff0c\u9009\u624b1\u80dc"
                    51016 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    51017 -> "\u6bd4\u8d5b\u6682\u4e0d\u63d0\u4f9b"

                    // 177001 to 177016 repeat the 8001 to 8016 literals code for code, except at
                    // 177011, whose label differs from that of 8011.
                    177001 -> "\u672a\u5f00\u8d5b"
                    177002 -> "\u4e0a\u534a\u573a"
                    177003 -> "\u534a\u573a"
                    177004 -> "\u4e0b\u534a\u573a"
                    177005 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    177006 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    177007 -> "\u52a0\u65f6\u8d5b-\u4e0a\u534a\u573a"
                    177008 -> "\u52a0\u65f6\u8d5b-\u534a\u573a"
                    177009 -> "\u52a0\u65f6\u8d5b-\u4e0b\u534a\u573a"
                    177010 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    177011 -> "\u7b49\u5f85\u70b9\u7403\u5927\u6218"
                    177012 -> "\u70b9\u7403\u5927\u6218"
                    177013 -> "\u70b9\u7403\u5927\u6218\u7ed3\u675f"
                    177014 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    177015 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    177016 -> "\u6bd4\u8d5b\u5e9f\u5f03"

                    // 178001 to 178013 match the literals of 6001 to 6013. 178014 has no
                    // counterpart there, and 178015 and 178016 match 6014 and 6015.
                    178001 -> "\u672a\u5f00\u8d5b"
                    178002 -> "\u7b2c\u4e00\u8282"
                    178003 -> "\u7b2c\u4e00\u8282\u7ed3\u675f"
                    178004 -> "\u7b2c\u4e8c\u8282"
                    178005 -> "\u7b2c\u4e8c\u8282\u7ed3\u675f"
                    178006 -> "\u7b2c\u4e09\u8282"
                    178007 -> "\u7b2c\u4e09\u8282\u7ed3\u675f"
                    178008 -> "\u7b2c\u56db\u8282"
                    178009 -> "\u5e38\u89c4\u65f6\u95f4\u7ed3\u675f"
                    178010 -> "\u7b49\u5f85\u52a0\u65f6\u8d5b"
                    178011 -> "\u52a0\u65f6\u8d5b"
                    178012 -> "\u52a0\u65f6\u8d5b\u7ed3\u675f"
                    178013 -> "\u6bd4\u8d5b\u7ed3\u675f"
                    178014 -> "\u6bd4\u8d5b\u63a8\u8fdf"
                    178015 -> "\u6bd4\u8d5b\u4e2d\u65ad"
                    // Below this entry, any unlisted pe, including 0 and negative values, returns
                    // the same literal as 16002 rather than the number or an empty string. This
                    // differs from betTypeTimePeriod: an unknown or new phase code shows as that
                    // fixed label.
                    178016 -> "\u6bd4\u8d5b\u5e9f\u5f03"
                    else -> "\u6eda\u7403\u4e2d"
                }
            }

            /**
             * Element type of Op.te. lurl may be null, while id and na are declared non-null. The
             * class implements Serializable, which Java serialization requires of every element
             * when an Op with a non-null te list is written.
             */
            data class Te(
                val id: Int,
                val lurl: String?,
                val na: String
            ): Serializable

        }

    }

}
