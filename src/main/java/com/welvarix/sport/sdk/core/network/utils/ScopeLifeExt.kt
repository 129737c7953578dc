package com.welvarix.sport.sdk.core.network.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the owner's main-thread scope and cancels it when the owner reaches [lifeEvent].
 */
fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val job = lifecycleScope.launch(block = block)
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                job.cancel()
                source.lifecycle.removeObserver(this)
            }
        }
    }
    lifecycle.addObserver(observer)
    job.invokeOnCompletion { lifecycleScope.launch { lifecycle.removeObserver(observer) } }
    return job
}
