/*
 * Data-binding Observable whose callback bookkeeping is delegated to a PropertyChangeRegistry that
 * the implementer must supply. notifyChange sends field id 0, which data binding reads as every
 * property having changed; notifyPropertyChanged sends one generated field id.
 */
package com.norvonor.runtime.extension.android

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

interface ObservableImpl : Observable {

    val registry: PropertyChangeRegistry

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    fun notifyChange() {
        registry.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }

}
