/*
 * Mutable data class of eight required fields; only cowPoints is an Int, and the progress and
 * target values stay Strings.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.lucky

data class CowPointBean(
    var text: String,
    var cowPoints: Int,
    var applyText: String,
    var applyFlag: String,
    var sort: String,
    var curProgress: String,
    var targetValue: String,
    var image: String
)
