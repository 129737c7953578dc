/*
 * Converts between JSON strings and values of one reflected type, using the app's Moshi adapter
 * first and Gson when Moshi has no adapter or throws. Parse failures from Gson are printed and
 * logged rather than thrown, so fromJson yields null.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Type

class DataModelConverter<T>(private val type: Type) : IDataModelConverter<T> {

    // Null when Moshi cannot build an adapter for the type; Gson is used instead
    private val moshiAdapter: JsonAdapter<T>? = try {
        App.get().moshi.adapter<T>(type)
    } catch (e: Exception) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(json: String): T {
        var data: T? = null
        if (moshiAdapter != null) {
            try {
                // Only an exception switches to Gson; if Moshi parses the JSON literal null, that
                // null is kept without a retry.
                data = moshiAdapter.fromJson(json)
            } catch (e: Exception) {
                try {
                    data = App.get().gson.fromJson(json, type)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    logDataStore("DataModelConverter fromJson catch exception: ${e1.localizedMessage ?: e1.message}")
                }
            }
        } else {
            try {
                data = App.get().gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                logDataStore("DataModelConverter fromJson catch exception: ${e.localizedMessage ?: e.message}")
            }
        }
        // If every parser failed, data is still null and this unchecked cast returns it as T.
        return data as T
    }

    override fun toJson(data: T): String {
        // Unlike fromJson, an exception from the Gson call here propagates to the caller.
        return if (moshiAdapter != null) {
            try {
                moshiAdapter.toJson(data)
            } catch (e: Exception) {
                App.get().gson.toJson(data)
            }!!
        } else {
            App.get().gson.toJson(data)!!
        }
    }
}
