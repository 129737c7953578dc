/*
 * Holds one sports-menu category as Gson maps it from JSON, with every field typed Any? so that a
 * value can arrive as a number, string or boolean. The AsString/AsInt/AsBoolean getters coerce
 * these raw fields through asString, asInt and asBoolean on every call. The map helpers getInt,
 * getString, getIntAsString, getBoolean and getList read single keys from nested entries that come
 * in as maps instead of typed objects. subList and topMenuList are turned into SportMenu or
 * FilterDateMenu lists on demand: typed items are kept and map items are rebuilt. The menuType
 * predicates all go through getMenuTypeAsInt, and the companion builds a category that wraps a
 * given SportMenu list.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 体育分类响应 - 对应API返回的分类数据
 */
data class SportCategoryResponse(
    @SerializedName("chinaBetting")
    val chinaBetting: Any? = null,
    @SerializedName("containLive")
    val containLive: Any? = null,
    @SerializedName("count")
    val count: Any? = null,
    @SerializedName("dayOfWeek")
    val dayOfWeek: Any? = null,
    @SerializedName("field1")
    val field1: Any? = null,
    @SerializedName("field2")
    val field2: Any? = null,
    @SerializedName("field3")
    val field3: Any? = null,
    @SerializedName("grade")
    val grade: Any? = null,
    @SerializedName("menuId")
    val menuId: Any? = null,
    @SerializedName("menuName")
    val menuName: Any? = null,
    @SerializedName("name")
    val name: Any? = null,
    @SerializedName("sportId")
    val sportId: Any? = null,
    @SerializedName("menuType")
    val menuType: Any? = null,
    @SerializedName("parentId")
    val parentId: Any? = null,
    // subList字段：可能是 SportMenu 列表，也可能是 Map 列表
    @SerializedName("subList")
    var subList: Any? = null,
    // topMenuList字段：可能是 FilterDateMenu 列表，也可能是 Map 列表
    @SerializedName("topMenuList")
    val topMenuList: Any? = null
) : Serializable {
    
    /**
     * 类型安全的辅助方法：获取Boolean值
     */
    fun getBoolean(map: Map<String, Any>, key: String): Boolean {
        // A missing key and an unsupported type both give false, so an absent flag looks the same
        // as an explicit false. Numbers are truncated before the nonzero test, so 0.5 becomes 0
        // and gives false. Strings give true only for "true", in any letter case.
        val value = map[key]
        return when (value) {
            is Boolean -> value
            is String -> value.toBoolean()
            is Number -> value.toInt() != 0
            else -> false
        }
    }
    
    /**
     * 类型安全的 Boolean 类型转换
     * 处理可能的字符串或数字类型
     */
    fun asBoolean(value: Any?): Boolean {
        // Applies the same rules as getBoolean to a value that has already been read, and backs
        // getContainLiveAsBoolean.
        return when (value) {
            is Boolean -> value
            is String -> value.toBoolean()
            is Number -> value.toInt() != 0
            else -> false
        }
    }
    
    /**
     * 类型安全的 Int 类型转换
     * 处理可能的数字或 String 类型
     */
    fun asInt(value: Any?): Int {
        // Numbers are truncated, so 2.9 gives 2. Strings that toIntOrNull rejects, such as "2.0"
        // or "abc", give 0, as null does, so a missing value cannot be told apart from a real 0.
        return when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: 0
            else -> 0
        }
    }
    
    /**
     * 辅助方法：从Map中获取Int值
     */
    fun getInt(map: Map<String, Any>, key: String): Int {
        // This is the map form of asInt. The SportMenu and FilterDateMenu builders below then
        // treat a 0 result as absent through takeIf for several fields.
        val value = map[key]
        return when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: 0
            else -> 0
        }
    }
    
    /**
     * 辅助方法：从Map中获取Int值并转换为String
     */
    fun getIntAsString(map: Map<String, Any>, key: String): String {
        // When Gson reads a JSON number into an untyped map it yields a Double by default, so 407
        // would print as "407.0". Going through toLong prints "407" but also drops any fraction,
        // so 12.7 gives "12". A missing key gives "", which some builders below turn into null.
        val value = map[key]
        return when (value) {
            is Number -> value.toLong().toString() // 使用 toLong() 确保整数不会显示小数点
            is String -> value
            else -> ""
        }
    }
    
    /**
     * 辅助方法：从Map中获取数字值并转换为String
     * 整数值不带小数点，其他数字使用 toString()
     */
    fun getNumberAsString(map: Map<String, Any>, key: String): String {
        // Unlike getIntAsString, this keeps fractions. A value counts as whole when its double
        // equals its long-truncated form, so 3.0 gives "3" and 3.5 gives "3.5".
        val value = map[key]
        return when (value) {
            is Number -> {
                // 检查是否是整数值（没有小数部分）
                if (value.toDouble() == value.toLong().toDouble()) {
                    // 是整数，返回不带小数点的字符串
                    value.toLong().toString()
                } else {
                    // 是浮点数，使用 toString()
                    value.toString()
                }
            }
            is String -> value
            else -> ""
        }
    }
    
    /**
     * 辅助方法：从Map中获取String值
     */
    fun getString(map: Map<String, Any>, key: String): String? {
        // Only real strings come back. A number or boolean stored under the key gives null rather
        // than converted text.
        val value = map[key]
        return when (value) {
            is String -> value
            else -> null
        }
    }
    
    /**
     * 辅助方法：从Map中获取List值
     */
    fun getList(map: Map<String, Any>, key: String): List<Any> {
        // A missing key or a non-list value gives an empty list. Elements are kept as they are and
        // are not converted to typed menu objects.
        val value = map[key]
        return when (value) {
            is List<*> -> value.map { it as Any }
            else -> emptyList()
        }
    }
    
    /**
     * 类型安全的 String 类型转换
     * 处理可能的数字类型，其他类型返回空字符串
     */
    fun asString(value: Any?): String {
        // Uses the same whole-number test as getNumberAsString, so 5.0 gives "5" and 1.25 gives
        // "1.25". Booleans and null give "".
        return when (value) {
            is String -> value
            is Number -> {
                // 检查是否是整数值（没有小数部分）
                if (value.toDouble() == value.toLong().toDouble()) {
                    // 是整数，返回不带小数点的字符串
                    value.toLong().toString()
                } else {
                    // 是浮点数，使用 toString()
                    value.toString()
                }
            }
            else -> ""
        }
    }
    
    // ========== 获取转换后的值 ==========
    
    fun getChinaBettingAsString(): String = asString(chinaBetting)
    /**
     * Each of these getters converts the raw field again on every call, and nothing is cached.
     */
    fun getContainLiveAsBoolean(): Boolean = asBoolean(containLive)
    fun getCountAsInt(): Int = asInt(count)
    fun getDayOfWeekAsString(): String = asString(dayOfWeek)
    fun getField1AsString(): String = asString(field1)
    fun getField2AsString(): String = asString(field2)
    fun getField3AsString(): String = asString(field3)
    fun getGradeAsInt(): Int = asInt(grade)
    fun getMenuIdAsString(): String = asString(menuId)
    fun getMenuNameAsString(): String = asString(menuName)
    /**
     * Because menuType goes through asInt, a string "900" and a double 900.0 both convert to 900
     * here.
     */
    fun getMenuTypeAsInt(): Int = asInt(menuType)
    fun getNameAsString(): String = asString(name)
    fun getParentIdAsString(): String = asString(parentId)
    fun getSportIdAsString(): String = asString(sportId)
    
    // ========== 辅助方法 ==========
    
    /**
     * 获取 subList 字段（转换为 List<Any>）
     */
    fun getSubListAsList(): List<Any> {
        // map builds a new list, so changing the result does not touch subList. Map elements stay
        // maps.
        return when (subList) {
            is List<*> -> (subList as List<*>).map { it as Any }
            else -> emptyList()
        }
    }
    
    /**
     * 获取 subList 字段（转换为 List<SportMenu>）
     */
    fun getSubListAsSportMenu(): List<com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu> {
        // SportMenu items pass through unchanged and map items are rebuilt. Any other element,
        // such as a string or a number, is dropped by mapNotNull, so the result can be shorter
        // than subList.
        return when (subList) {
            is List<*> -> {
                (subList as List<*>).mapNotNull { item ->
                    when (item) {
                        is com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu -> item
                        is Map<*, *> -> {
                            // 如果是Map，尝试转换为SportMenu
                            try {
                                // The cast is not checked at runtime, so it does not itself verify
                                // the key or value types.
                                @Suppress("UNCHECKED_CAST")
                                val itemMap = item as Map<String, Any>
                                // The nested subList and topMenuList of a map item are not carried
                                // over and are set to null. A 0 for chinaBetting, menuType or
                                // grade becomes null, while count stays 0. An empty parentId
                                // becomes null, but a missing menuId stays "".
                                com.welvarix.sport.sdk.core.data.ob.model.response.SportMenu(
                                    count = getInt(itemMap, "count"),
                                    field1 = getString(itemMap, "field1"),
                                    field2 = getString(itemMap, "field2"),
                                    field3 = getString(itemMap, "field3"),
                                    field4 = getString(itemMap, "field4"),
                                    menuId = getIntAsString(itemMap, "menuId"),
                                    chinaBetting = getInt(itemMap, "chinaBetting").takeIf { it != 0 },
                                    containLive = getBoolean(itemMap, "containLive"),
                                    dayOfWeek = getString(itemMap, "dayOfWeek"),
                                    menuType = getInt(itemMap, "menuType").takeIf { it != 0 },
                                    name = getString(itemMap, "name"),
                                    grade = getInt(itemMap, "grade").takeIf { it != 0 },
                                    menuName = getString(itemMap, "menuName"),
                                    parentId = getIntAsString(itemMap, "parentId").takeIf { it.isNotEmpty() },
                                    subList = null,
                                    topMenuList = null
                                )
                            } catch (e: Exception) {
                                // A failure while building one item drops only that item, and the
                                // rest of the list is still converted.
                                null
                            }
                        }
                        else -> null
                    }
                }
            }
            else -> emptyList()
        }
    }
    
    /**
     * 获取 topMenuList 字段（转换为 List<Any>）
     */
    fun getTopMenuListAsList(): List<Any> {
        // Elements are returned unconverted in a new list, as in getSubListAsList.
        return when (topMenuList) {
            is List<*> -> (topMenuList as List<*>).map { it as Any }
            else -> emptyList()
        }
    }
    
    /**
     * 获取 topMenuList 字段（转换为 List<FilterDateMenu>）
     */
    fun getTopMenuListAsFilterDateMenu(): List<com.welvarix.sport.sdk.core.data.ob.model.response.FilterDateMenu> {
        // Keeps FilterDateMenu items, rebuilds map items and drops every other element, so the
        // result can hold fewer items than topMenuList.
        return when (topMenuList) {
            is List<*> -> {
                (topMenuList as List<*>).mapNotNull { item ->
                    when (item) {
                        is com.welvarix.sport.sdk.core.data.ob.model.response.FilterDateMenu -> item
                        is Map<*, *> -> {
                            // 如果是Map，尝试转换为FilterDateMenu
                            try {
                                // As in the SportMenu builder, this cast does not check the map's
                                // key or value types at runtime.
                                @Suppress("UNCHECKED_CAST")
                                val itemMap = item as Map<String, Any>
                                // chinaBetting, grade and parentId pass through raw with no
                                // coercion. containLive keeps only true, because takeIf { it }
                                // turns false into null. A count or menuType of 0 and a missing
                                // menuId become null. Nested lists are copied with raw elements,
                                // and an empty list becomes null.
                                com.welvarix.sport.sdk.core.data.ob.model.response.FilterDateMenu(
                                    chinaBetting = itemMap["chinaBetting"],
                                    containLive = getBoolean(itemMap, "containLive").takeIf { it },
                                    count = getInt(itemMap, "count").takeIf { it != 0 },  // count 是可选字段
                                    dayOfWeek = getString(itemMap, "dayOfWeek"),
                                    field1 = getString(itemMap, "field1"),
                                    field2 = getString(itemMap, "field2"),
                                    field3 = getString(itemMap, "field3"),
                                    grade = itemMap["grade"],
                                    menuId = getIntAsString(itemMap, "menuId").takeIf { it.isNotEmpty() },
                                    menuName = getString(itemMap, "menuName"),
                                    menuType = getInt(itemMap, "menuType").takeIf { it != 0 },
                                    parentId = itemMap["parentId"],
                                    subList = getList(itemMap, "subList").takeIf { it.isNotEmpty() },
                                    topMenuList = getList(itemMap, "topMenuList").takeIf { it.isNotEmpty() }
                                )
                            } catch (e: Exception) {
                                // A failing item is skipped, so one bad entry does not empty the
                                // whole result.
                                null
                            }
                        }
                        else -> null
                    }
                }
            }
            else -> emptyList()
        }
    }
    
    /**
     * 判断是否为VR分类（menuType = 900）
     */
    fun isVR(): Boolean {
        // A missing or unparsable menuType converts to 0, so neither this check nor any of the
        // menuType predicates below will match.
        return getMenuTypeAsInt() == 900
    }
    
    /**
     * 判断是否为电竞分类（menuType = 3000）
     */
    fun isESports(): Boolean {
        return getMenuTypeAsInt() == 3000
    }
    
    /**
     * 判断是否为冠军分类（menuType = 100）
     */
    fun isChampion(): Boolean {
        return getMenuTypeAsInt() == 100
    }
    
    /**
     * 判断是否为赛事分类（menuType = 30）
     */
    fun isCompetition(): Boolean {
        return getMenuTypeAsInt() == 30
    }
    
    /**
     * 判断是否为今日分类（menuType = 3）
     */
    fun isToday(): Boolean {
        return getMenuTypeAsInt() == 3
    }
    
    /**
     * 判断是否为即时分类（menuType = 1）
     */
    fun isLive(): Boolean {
        return getMenuTypeAsInt() == 1
    }
    
    /**
     * 判断是否为早盘分类（menuType = 4）
     */
    fun isEarly(): Boolean {
        return getMenuTypeAsInt() == 4
    }
    
    /**
     * 判断是否为热门事件分类（menuType = 12）
     */
    fun isPopularEvents(): Boolean {
        return getMenuTypeAsInt() == 12
    }
    
    /**
     * 判断是否为综合过关分类（menuType = 11）
     */
    fun isCombo(): Boolean {
        return getMenuTypeAsInt() == 11
    }
    
    /**
     * 检查是否有 chinaBetting 字段
     */
    fun hasChinaBetting(): Boolean = chinaBetting != null
    
    /**
     * 检查是否有 containLive 字段
     */
    fun hasContainLive(): Boolean = containLive != null
    
    /**
     * 检查是否有 count 字段
     */
    fun hasCount(): Boolean = count != null
    
    /**
     * 检查是否有 dayOfWeek 字段
     */
    fun hasDayOfWeek(): Boolean = dayOfWeek != null
    
    /**
     * 检查是否有 field1 字段
     */
    fun hasField1(): Boolean = field1 != null
    
    /**
     * 检查是否有 field2 字段
     */
    fun hasField2(): Boolean = field2 != null
    
    /**
     * 检查是否有 field3 字段
     */
    fun hasField3(): Boolean = field3 != null
    
    /**
     * 检查是否有 grade 字段
     */
    fun hasGrade(): Boolean = grade != null
    
    /**
     * 检查是否有 menuId 字段
     */
    fun hasMenuId(): Boolean = menuId != null
    
    /**
     * 检查是否有 menuName 字段
     */
    fun hasMenuName(): Boolean = menuName != null
    
    /**
     * 检查是否有 menuType 字段
     */
    fun hasMenuType(): Boolean = menuType != null
    
    /**
     * 检查是否有 name 字段
     */
    fun hasName(): Boolean = name != null
    
    /**
     * 检查是否有 parentId 字段
     */
    fun hasParentId(): Boolean = parentId != null
    
    /**
     * 检查是否有 sportId 字段
     */
    fun hasSportId(): Boolean = sportId != null
    
    /**
     * 检查是否有 subList 字段
     */
    fun hasSubList(): Boolean = subList is List<*> && (subList as List<*>).isNotEmpty()
    
    /**
     * 检查是否有 topMenuList 字段
     */
    fun hasTopMenuList(): Boolean = topMenuList is List<*> && (topMenuList as List<*>).isNotEmpty()
    
    /**
     * The companion holds only the factory below and keeps no shared state.
     */
    companion object {
        /**
         * 创建VR分类
         */
        fun createVR(sportMenuItems: List<SportMenu>): SportCategoryResponse {
            // The given list is stored as subList as it is, so getSubListAsSportMenu returns its
            // items unchanged, and hasSubList is false when the list is empty. menuType 900 makes
            // isVR true, and menuId is stored as a String, so getMenuIdAsString returns it
            // directly.
            return SportCategoryResponse(
                containLive = false,
                count = 0,
                grade = 1,
                menuId = "407",
                menuName = "VR",
                menuType = 900, // VR分类的menuType
                subList = sportMenuItems
            )
        }
    }
}
