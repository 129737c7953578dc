/*
 * A closed set of four query time ranges, so a when over it needs no else branch.
 */
package com.welvarix.php.yahu.data.source.local

/**
 * 查询时间类型:今日、昨日、近7天、近30天
 */
sealed class QueryDateTimeType {

    object TYPE_TODAY : QueryDateTimeType()

    object TYPE_YESTERDAY : QueryDateTimeType()

    object TYPE_IN_SEVEN : QueryDateTimeType()

    object TYPE_IN_THIRTY : QueryDateTimeType()

}
