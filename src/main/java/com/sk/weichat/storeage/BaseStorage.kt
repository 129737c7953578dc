/*
 * Declares key removal and clearing for storage classes.
 */
package com.sk.weichat.storeage

interface BaseStorage {
    fun remove(key: String)
    fun clear()
}
