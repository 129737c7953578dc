/*
 * Exposes the values of a Flow as a bindable property, refreshed in the background, and tells the
 * observable whenever the value changes. provideDelegate builds a Delegate and starts its
 * collection at once, so collection begins when the delegated property is set up, not when it is
 * first read. The Delegate keeps the latest value for getValue, which is defaultValue until data
 * arrives. An optional Boolean StateFlow switches between periodic polling while it is true and
 * one delayed fetch while it is false. Each new distinct value is stored and then announced on the
 * main dispatcher with the property's binding id.
 */
package com.norvonor.runtime.components.bindables

import com.norvonor.runtime.extension.android.ObservableImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CombinedFlowBindingPropertyDelegate<T>(
    private val apiFlow: Flow<T>,
    private val coroutineScope: CoroutineScope,
    private val pollingInterval: Long,
    private val fetchDataOnceWhenInvisible: Boolean,
    private val initalDataWhenInvisibleDelay: Long,
    private val pollingTaskFlow: StateFlow<Boolean>?,
    private val defaultValue: T
) {
    operator fun provideDelegate(
        bindingObservable: ObservableImpl,
        property: KProperty<*>
    ): Delegate<T> {
        val bindingId = BindingManager.getBindingId(property)
        val delegate = Delegate(
            apiFlow,
            coroutineScope,
            bindingId,
            pollingTaskFlow,
            pollingInterval,
            fetchDataOnceWhenInvisible,
            initalDataWhenInvisibleDelay,
            defaultValue
        )
        delegate.collect(bindingObservable)
        return delegate
    }

    class Delegate<T>(
        private val apiFlow: Flow<T>,
        private val coroutineScope: CoroutineScope,
        private val bindingId: Int,
        private val pollingTaskFlow: StateFlow<Boolean>?,
        private val pollingInterval: Long,
        private val fetchDataOnceWhenInvisible: Boolean,
        private val initalDataWhenInvisibleDelay: Long,
        defaultValue: T
    ) {
        private var value: T = defaultValue
        /**
         * Set by the first false polling signal, so the one fetch while invisible happens at most
         * once per delegate; the flag is used up on that first false even when
         * fetchDataOnceWhenInvisible is off.
         */
        private val fetched = AtomicBoolean(false)

        operator fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T = value

        fun collect(bindingObservable: ObservableImpl) {
            coroutineScope.launch(Dispatchers.IO) {
                // flatMapLatest cancels the running inner flow whenever the signal changes, so a
                // switch from true to false stops the polling loop; the StateFlow's current value
                // starts the first inner flow.
                val flowToCollect = pollingTaskFlow?.flatMapLatest { shouldFetch ->
                    if (shouldFetch) {
                        flow {
                            // Each round takes one value with first(), skips null, then waits;
                            // with pollingInterval 5000 the rounds start about 5 s plus the fetch
                            // time apart.
                            while (isActive) {
                                val data = apiFlow.first()
                                data?.let { emit(it) } ?: emptyFlow<T>()
                                delay(pollingInterval)
                            }
                        }
                    } else if (fetched.compareAndSet(false, true) && fetchDataOnceWhenInvisible) {
                        flow {
                            delay(initalDataWhenInvisibleDelay)
                            val data = apiFlow.first()
                            data?.let { emit(it) } ?: emptyFlow<T>()
                        }
                    } else emptyFlow<T>()
                } ?: run {
                    // Without a polling signal, the source is collected once after the initial delay
                    delay(initalDataWhenInvisibleDelay)
                    apiFlow
                }
                // distinctUntilChanged drops repeats, so equal results from successive polls cause
                // no notification; collectLatest lets a newer value cancel a notification still
                // waiting for the main dispatcher.
                flowToCollect
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
                    .collectLatest { data ->
                        value = data
                        // value is written before the switch to Main, so observers that read the
                        // property when notified see the new data.
                        withContext(Dispatchers.Main) {
                            bindingObservable.notifyPropertyChanged(bindingId)
                        }
                    }
            }
        }
    }
}
