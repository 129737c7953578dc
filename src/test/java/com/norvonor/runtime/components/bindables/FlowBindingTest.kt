/*
 * Checks that a property built by createPollingFlowBindingDelegate over a one-value flow notifies
 * its BR id, and that the value is already readable in the callback.
 */
package com.norvonor.runtime.components.bindables

import android.app.Application
import android.os.Looper
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.BR
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class FlowBindingTest {

    class Model : BindingViewModel() {
        val uiModel: String? by flowOf("odds").createPollingFlowBindingDelegate(
            coroutineScope = viewModelScope,
            bindableFieldName = "uiModel",
        )
    }

    @Test
    fun aFetchedValueIsReadableWhenItsBindingIdIsNotified() {
        val notified = mutableListOf<Pair<Int, String?>>()
        val model = Model()
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reading uiModel inside the callback records what a binding would see at
                // notification time.
                notified += propertyId to model.uiModel
            }
        })
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper every 10 ms for up to five seconds, until the first notification
        // arrives.
        while (notified.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly one notification, for BR.uiModel, carrying the value odds.
        assertEquals(listOf(BR.uiModel to "odds"), notified)
    }
}
