/*
 * Converts a model of type T to JSON text and back.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

interface IDataModelConverter<T> {
    fun fromJson(json: String): T
    fun toJson(data: T): String
}
