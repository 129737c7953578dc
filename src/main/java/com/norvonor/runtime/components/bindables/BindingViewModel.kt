package com.norvonor.runtime.components.bindables

import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.norvonor.runtime.extension.android.ObservableImpl
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A [ViewModel] that data binding observes: its [bindingProperty] and flow bindings notify their
 * binding ids when they change.
 */
abstract class BindingViewModel : ViewModel(), ObservableImpl {
    override val registry = PropertyChangeRegistry()
}

/**
 * A property of an [ObservableImpl] that notifies its binding id when set to a different value.
 */
fun <T> bindingProperty(defaultValue: T): ReadWriteProperty<ObservableImpl, T> =
    object : ReadWriteProperty<ObservableImpl, T> {
        private var value = defaultValue

        override fun getValue(thisRef: ObservableImpl, property: KProperty<*>): T = value

        override fun setValue(thisRef: ObservableImpl, property: KProperty<*>, value: T) {
            if (this.value != value) {
                this.value = value
                thisRef.notifyPropertyChanged(BindingManager.getBindingId(property))
            }
        }
    }
