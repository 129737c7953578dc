/*
 * Builds Gson exclusion strategies that keep only a few named fields, and serializes any value
 * through a Gson built with one of them.
 */
@file:JvmName("BaseResultKt")

package com.sk.weichat.net.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder

fun getAudioVideoStrategy(): ExclusionStrategy {

    return object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // Keeps only fields named oUrl, length and size, and skips every other field,
            // including fields of nested classes.
            return f.name != "oUrl" && f.name != "length" && f.name != "size"
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }
}

fun getImageStrategy(): ExclusionStrategy {

    return object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // The image variant keeps only oUrl and tUrl.
            return f.name != "oUrl" && f.name != "tUrl"
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }
}

/**
 * A new Gson is built on every call, so each call applies only the strategy it is given.
 */
fun <T> T.toJson(strategy: ExclusionStrategy): String = GsonUtils.toJson(
    GsonBuilder().setExclusionStrategies(strategy).create(),
    this
)
