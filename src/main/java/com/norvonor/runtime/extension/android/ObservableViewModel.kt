/*
 * ViewModel that is also a data-binding Observable and reuses ObservableImpl with a registry of
 * its own. The add and remove overrides only forward to the interface defaults, and the notify
 * overrides pass this ViewModel as the sender, as the interface would.
 */
package com.norvonor.runtime.extension.android

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

class ObservableViewModel : ViewModel(), ObservableImpl {

    /**
     * Created once per instance, so callbacks registered on one ViewModel are not notified by
     * another.
     */
    override val registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
    }

    override fun notifyChange() {
        registry.notifyCallbacks(this, 0, null)
    }

    override fun notifyPropertyChanged(fieldId: Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }
}
