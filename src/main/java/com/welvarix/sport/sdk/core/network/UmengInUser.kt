/*
 * Login record with name, date text and count, passable as Parcelable or Serializable.
 */
package com.welvarix.sport.sdk.core.network

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UmengInUser(
    val loginName: String,
    val date: String,
    val loginTimes: Int = 1
) : Serializable, Parcelable
