package com.norvonor.runtime.components.router

import android.content.Context
import android.os.Parcelable
import java.io.Serializable

/**
 * A route being built: the extras for the target, then navigation.
 */
interface IPostcard {
    fun withString(key: String?, value: String?): IPostcard
    fun withInt(key: String?, value: Int): IPostcard
    fun withBoolean(key: String?, value: Boolean): IPostcard
    fun withSerializable(key: String?, value: Serializable?): IPostcard
    fun withParcelable(key: String?, value: Parcelable?): IPostcard

    /**
     * Starts the target activity, or returns the target fragment with the extras as arguments.
     */
    fun navigation(): Any?
    fun navigation(context: Context?): Any?
}
