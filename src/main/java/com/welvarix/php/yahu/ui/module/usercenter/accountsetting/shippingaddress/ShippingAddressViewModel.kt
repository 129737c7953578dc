/*
 * Holds the shipping-address list for one screen and runs its remote operations: load, delete and
 * set-default. Each operation composes a data-source Flowable with SchedulersTransformer and
 * subscribes a DisposableSubscriber registered through addDisposable. That subscriber turns
 * setLoading on in onStart and off on the first item or an error. A successful load replaces
 * addressList and emits the address count as a shared event. Delete and set-default results go out
 * as one-time effects, and insert or update events from other screens trigger a reload.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.UserAddressRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.mapper.ShippingAddressDataMapper
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.ShippingAddressModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShippingAddressViewModel @Inject constructor(
    private val shippingAddressDataSource: ShippingAddressDataSource,
    private val shippingAddressSharedEvents: ShippingAddressSharedEvents
) : AppViewModel() {

    private val _addressList = MutableStateFlow<List<ShippingAddressModel>>(emptyList())
    val addressList: StateFlow<List<ShippingAddressModel>> = _addressList.asStateFlow()

    /**
     * This buffered channel is read through receiveAsFlow, so each effect reaches one collector
     * once and waits in the buffer while nobody collects. The StateFlow above, by contrast, keeps
     * only the latest list.
     */
    internal val _effects = Channel<ShippingAddressEffect>(Channel.BUFFERED)
    val effects: Flow<ShippingAddressEffect> = _effects.receiveAsFlow()

    init {
        loadAddresses()
        // This collector lives as long as viewModelScope. AddressCount and DeleteSuccess fall into
        // the else branch, including the count this class emits itself.
        viewModelScope.launch {
            shippingAddressSharedEvents.getSharedEvents().collect {
                when (it) {
                    ShippingAddressSharedEvents.Event.InsertSuccess,
                    ShippingAddressSharedEvents.Event.UpdateSuccess -> {
                        loadAddresses()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each call starts a new subscription and nothing cancels an earlier one, so overlapping calls
     * each update the list as their responses arrive.
     */
    internal fun loadAddresses() {
        val flowable = shippingAddressDataSource.shippingAddressRecords
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<UserAddressRecordResponse>() {
            override fun onNext(response: UserAddressRecordResponse) {
                setLoading(false)
                // The count is emitted before addressList changes, and the update replaces the
                // whole list rather than merging into it.
                shippingAddressSharedEvents.emitAddressCount(ShippingAddressDataMapper.countAddresses(response))
                _addressList.update { ShippingAddressDataMapper.toModelList(response) }
            }

            // An error only clears the loading flag: the list keeps its previous value and no
            // effect is sent.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit

            override fun onStart() {
                super.onStart()
                setLoading(true)
            }
        }
        // The subscriber is registered before subscribe, so it is already tracked when onStart
        // runs.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun deleteAddress(addressId: Int) {
        val flowable = shippingAddressDataSource.deleteShippingAddress(addressId)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                setLoading(false)
                // send runs in a coroutine because onNext cannot suspend. With BUFFERED capacity
                // it normally completes at once.
                viewModelScope.launch {
                    // A reload follows a delete, so addressList drops the removed entry.
                    _effects.send(ShippingAddressEffect.DeleteSuccess(addressId))
                }
                // For example, deleting id 7 sends DeleteSuccess(7) and then fetches the list
                // again, which turns loading back on. This method never calls emitDeleteSuccess.
                loadAddresses()
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit

            override fun onStart() {
                super.onStart()
                setLoading(true)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Public entry point to loadAddresses, whose internal visibility hides it from other modules.
     */
    fun refreshAddresses() {
        loadAddresses()
    }

    fun setupDefaultAddress(addressId: Int) {
        val flowable = shippingAddressDataSource.setDefaultShippingAddress(addressId)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                setLoading(false)
                viewModelScope.launch {
                    // No reload follows here, so addressList keeps the old default marking until
                    // some later load.
                    _effects.send(ShippingAddressEffect.SetupDefaultSuccess(addressId))
                }
            }

            override fun onError(t: Throwable) {
                setLoading(false)
            }

            override fun onComplete() = Unit

            override fun onStart() {
                super.onStart()
                setLoading(true)
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
