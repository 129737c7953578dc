package com.norvonor.runtime.components.bindables

import com.norvonor.runtime.extension.android.ObservableImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * A property delegate that performs polling based on a provided [Flow] from an API.
 * The polling can be controlled by a visibility state.
 *
 * When visibility is active, polling occurs. The first time visibility is inactive,
 * a single fetch is performed if 'fetchDataOnceWhenInvisible' is true.
 *
 * @param apiFlow The flow that provides data from the API.
 * @param coroutineScope The scope for managing polling coroutines.
 * @param pollingIntervalMillis The interval in milliseconds for polling.
 * @param fetchDataOnceWhenInvisible If true, fetches data once the first time visibility is inactive.
 * @param initalDataWhenInvisibleDelay Delay in milliseconds before a single fetch that is not part of polling.
 * @param pollingVisibilityFlow A [StateFlow] that controls polling behavior. If null, data is fetched once after the delay.
 * @param defaultValue The initial value for the property before the flow emits data.
 * @param explicitBindingId An optional explicit binding ID.
 */
class PollingBindingPropertyDelegate<T>(
    private val apiFlow: Flow<T>,
    private val coroutineScope: CoroutineScope,
    private val pollingIntervalMillis: Long,
    private val fetchDataOnceWhenInvisible: Boolean,
    private val initalDataWhenInvisibleDelay: Long,
    private val pollingVisibilityFlow: StateFlow<Boolean>?,
    private val defaultValue: T,
    explicitBindingId: Int?
) {
    private val explicitBindingId: Int? = explicitBindingId
    /**
     * With replay = 1, a Delegate that subscribes later still receives the most recent refresh.
     */
    private val refreshTriggerFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Creates the actual property delegate instance.
     */
    operator fun provideDelegate(
        bindingObservable: ObservableImpl,
        property: KProperty<*>
    ): Delegate<T> {
        // An explicit id takes precedence over the one derived from the property.
        val bindingId = explicitBindingId ?: BindingManager.getBindingId(property)

        return Delegate(
            apiFlow = apiFlow,
            coroutineScope = coroutineScope,
            bindingId = bindingId,
            pollingVisibilityFlow = pollingVisibilityFlow,
            pollingIntervalMillis = pollingIntervalMillis,
            fetchDataOnceWhenInvisible = fetchDataOnceWhenInvisible,
            initalDataWhenInvisibleDelay = initalDataWhenInvisibleDelay,
            refreshTriggerFlow = refreshTriggerFlow,
            defaultValue = defaultValue
        ).apply {
            // Collection starts when the property is declared and runs until coroutineScope is
            // cancelled.
            startCollecting(bindingObservable)
        }
    }

    /**
     * The property delegate implementation.
     */
    class Delegate<T> internal constructor(
        private val apiFlow: Flow<T>,
        private val coroutineScope: CoroutineScope,
        private val bindingId: Int,
        private val pollingVisibilityFlow: StateFlow<Boolean>?,
        private val pollingIntervalMillis: Long,
        private val fetchDataOnceWhenInvisible: Boolean,
        private val initalDataWhenInvisibleDelay: Long,
        private val refreshTriggerFlow: SharedFlow<Unit>,
        defaultValue: T
    ) {
        private var value: T = defaultValue
        private var initial = AtomicBoolean(false)
        operator fun getValue(thisRef: Any, property: KProperty<*>): T = value

        internal fun startCollecting(bindingObservable: ObservableImpl) {
            coroutineScope.launch(Dispatchers.IO) {

                // StateFlow delivers its current value first. Each visibility change cancels the
                // previous inner flow, which stops a running polling loop.
                val triggerFlow = pollingVisibilityFlow?.flatMapLatest { visible ->
                    if (visible) pollingLoop() else fetchOnce()
                } ?: flow {
                    // Without a visibility flow there is exactly one fetch after the delay,
                    // whatever fetchDataOnceWhenInvisible says.
                    delay(initalDataWhenInvisibleDelay)
                    emit(Unit)
                }

                // Each trigger cancels the in-flight collection of apiFlow and restarts it.
                // distinctUntilChanged skips the notification when the new value equals the last
                // one.
                merge(triggerFlow, refreshTriggerFlow.map { Unit })
                    .flatMapLatest { apiFlow }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
                    .collectLatest { newValue ->
                        value = newValue
                        // value is assigned before switching to Main, so observers notified there
                        // read the new value. A newer value cancels a pending notification.
                        withContext(Dispatchers.Main) {
                            bindingObservable.notifyPropertyChanged(bindingId)
                        }
                    }
            }
        }

        private fun pollingLoop() = flow {
            // Emitting before the delay fetches immediately on becoming visible. With an interval
            // of 5000, triggers come at 0, 5000, 10000 ms until visibility changes.
            while (currentCoroutineContext().isActive) {
                emit(Unit)
                delay(pollingIntervalMillis)
            }
        }

        // Fetches only on the first call, and only if enabled.
        private fun fetchOnce() = flow {
            // The flag is consumed on the first invisible period even when
            // fetchDataOnceWhenInvisible is false, so later invisible periods never fetch.
            if (initial.compareAndSet(false, true)) {
                if (fetchDataOnceWhenInvisible) {
                    delay(initalDataWhenInvisibleDelay)
                    emit(Unit)
                }
            }
        }
    }
}
