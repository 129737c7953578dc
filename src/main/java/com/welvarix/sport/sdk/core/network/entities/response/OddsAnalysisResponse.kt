/*
 * Wraps one odds record whose untyped odds field can take one of three shapes: a flat list, a list
 * of rows, or a map from key to rows. The three is…Type checks work out the shape at runtime, and
 * every reader branches on them in the same order. isLocked, isNotStartedHandicap and
 * createOddsList read fixed indices from the row they pick. They catch any exception and fall back
 * to false or ["","","","1"]. adaptMapTypeOdds splits a map record into one list-of-rows record
 * per key.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class OddsAnalysisResponse(val company_name:String,val create_time:String,val match_id:Int,val odds:Any?,val score:String?,val type:String?): BaseMatchDataAnalysis(4),Serializable{

    /**
     * 欧赔和亚盘和初盘指数：  赔率	[1.9,2,1.95,1,0]
     */
    fun isStringListOddsType():Boolean{
        // An empty list counts as flat here, since firstOrNull gives null and null is not a List.
        return (odds is List<*>) && (odds.firstOrNull() !is List<*>)
    }
    /**
     * 欧赔和亚盘和初盘指数：  赔率	[[1.9,2,1.95,1,0][2.1,2,1.95,1,0]]
     */
    fun isArrayListOddsType():Boolean{
        // An empty list fails this check, so it never counts as rows.
        return (odds is List<*>) && (odds.firstOrNull() is List<*>)
    }
    /**
     * 欧赔或亚盘指数：   赔率	{"Bet365":[[1.9,2,1.95,1,0]],"BET":[[1.9,2,1.95,1,0]]}
     */
    fun isMapOddsType():Boolean{
        return (odds is Map<*,*>)
    }

    /**
     * 盘口锁定状态
     */
    fun isLocked(): Boolean {
        try {
            if (isStringListOddsType()) {
                val rawOdds = odds as? List<*>
                // Flat shape: element 2 must be a String; "2.8,3.1,2.25,1" splits into four parts
                // and gives locked.
                return (rawOdds?.getOrNull(2) as? String)
                    ?.split(",")
                    ?.let {
                        val statusIndex = 3
                        // A string with fewer than four parts reads part 3 as "0", so it is
                        // unlocked.
                        it.getOrElse(statusIndex) { "0" } == "1"
                    } ?: false
            }
            if (isArrayListOddsType()) {
                val rawOdds = odds as? List<*>
                // Compared as text, so Int 1 gives "1" and locks, while Double 1.0 gives "1.0" and
                // does not.
                return ((rawOdds?.lastOrNull() as List<*>?)?.getOrNull(6)?.toString() ?: "") == "1"
            }
            if (isMapOddsType()) {
                // Index 3 of createOddsList is row index 6; its fallback holds "1" there, so a
                // missing or short row reads as locked.
                return createOddsList()[3] == "1"
            }
        } catch (e: Exception) {
            // Any failed cast or index lands here and the method returns false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * 未开盘 盘口 显示逻辑
     */
    fun isNotStartedHandicap():Boolean{
        try {
            if(isStringListOddsType()){
                //赔率	[1.9,0.5,1,0.98,"2.8,3.1,2.25,0"]
                odds.let {
                    // For [1.9,0.5,1,0.98,"2.8,3.1,2.25,0"] the last element is that whole string,
                    // which is not "1", so the result is true; an empty list gives null and false.
                    when(val last = (it as List<*>?)?.lastOrNull()){
                        is Number ->{
                            return last.toDouble() != 1.0
                        }
                        is String ->{
                            if(last!="1"){
                                return true
                            }
                            return false
                        }else ->{
                            return false
                        }
                    }
                }
            }else if(isArrayListOddsType()){
                odds.let {
                    val list = it as List<*>?
                    if((list?.size ?:0)<1){
                        return false
                    }
                    // Row shapes use index 5 of the last row, one before the lock flag at index 6.
                    val last = (list?.lastOrNull() as List<*>?)?.getOrNull(5)
                    when(last){
                        is Number ->{
                            return last.toDouble() != 1.0
                        }
                        is String ->{
                            if(last!="1"){
                                return true
                            }
                            return false
                        }else ->{
                            return false
                        }
                    }
                }
            }else if(isMapOddsType()){
                odds.let {
                    val map = it as Map<*,*>
                    // type picks the map key; a null type or an absent key gives size 0 and false.
                    val list = map[type] as List<*>?
                    if((list?.size ?:0)<1){
                        return false
                    }
                    val last = (list?.lastOrNull() as List<*>?)?.getOrNull(5)
                    when(last){
                        is Number ->{
                            return last.toDouble() != 1.0
                        }
                        is String ->{
                            if(last!="1"){
                                return true
                            }
                            return false
                        }else ->{
                            return false
                        }
                    }
                }
            }else{
                //非以上几种类型，认为没有未授权盘口显示
                return false
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }
    /**
     * Builds four display strings, falling back to ["","","","1"] whenever the shape or the row
     * does not fit.
     */
    fun createOddsList():List<String>{
        try {
            if(isStringListOddsType()){
                //赔率	[1.9,0.5,1,0.98,"2.8,3.1,2.25,0"]
                (odds as List<*>?)?.getOrNull(2)?.let {
                    if(it is String){
                        // The part count follows the string, so the result need not have four
                        // entries.
                        return it.split(",")
                    }else{
                        return listOf("", "", "", "1")
                    }
                }?:return listOf("","","","1")

            }else if(isArrayListOddsType()){
                //赔率	[[1.9,0.5,1,0.98][2.9,1.5,1.1,0.88]]
                ((odds as List<*>?)?.lastOrNull() as List<Any>?)?.let {
                    // A row a0..a6 yields [a2,a3,a4,a6], skipping index 5; rows shorter than 7
                    // take the fallback.
                    return if(it.size>=7) listOf(it[2].toString(),it[3].toString(),it[4].toString(),it[6].toString()) else listOf("", "", "", "1")
                }?:return listOf("","","","1")
            }else if(isMapOddsType()){
                (((odds as Map<*,*>)[type] as List<*>?)?.lastOrNull() as List<Any>?)?.let {
                    // Same selection as above, from the last row under odds[type].
                    return if(it.size>=7) listOf(it[2].toString(),it[3].toString(),it[4].toString(),it[6].toString()) else listOf("", "", "", "1")
                }?:return listOf("","","","1")
            }else{
                return listOf("","","","1")
            }
        }catch (e:Exception){
            e.printStackTrace()
            // Failing unchecked casts surface here and get the same fallback.
            return listOf("","","","1")
        }
    }

    /**
     * Returns null for any shape other than a map, or when the cast or the mapping throws.
     */
    fun adaptMapTypeOdds(): List<OddsAnalysisResponse>? {
        try {
            if(!isMapOddsType()){
                return null
            }
            // Each entry becomes a record with the key as type, its rows as odds, and index 7 of
            // the last row (or "") as score. The copies therefore answer isArrayListOddsType.
            return (odds as? Map<String, List<List<*>>>)?.map { entry ->
                OddsAnalysisResponse(company_name, create_time, match_id, entry.value,
                    entry.value.lastOrNull()?.getOrNull(7)?.toString() ?: "",
                    entry.key
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

}
