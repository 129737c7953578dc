package com.welvarix.sport.sdk.core.network.convert.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Json Field默认值
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class DefaultIfMissing(val value: String = "")
