package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.shippingaddress.UserAddressRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource
import com.welvarix.php.yahu.data.source.remote.ShippingAddressRepository
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyEffect
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Shipping addresses: the list loads with its add entry, a new address is checked and saved and the list reloads, delete and default report back;
 * a new or changed address reaches the server with each value under its own field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShippingAddressViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val records = """{"userAddressList":[
        {"id":"7","name":"Li Lei","phone":"13800138000","area":"北京市 北京市 东城区","address":"Road 1","flag":1},
        {"id":"8","name":"Han Mei","phone":"13900139000","area":"北京市 北京市 西城区","address":"Road 2","flag":0}]}"""

    private val addresses = fakeOf<ShippingAddressDataSource>(calls) { name, _ ->
        if (name == "getShippingAddressRecords") Flowable.just(Gson().fromJson(records, UserAddressRecordResponse::class.java))
        else Flowable.just(NullData.getInstance())
    }

    @Test
    fun theListLoadsANewAddressIsCheckedAndSavedAndDeleteAndDefaultReportBack() {
        val app = RuntimeEnvironment.getApplication()
        KeyValueUtils.init(app, KeyValueType.ALL, "at")
        val sharedEvents = ShippingAddressSharedEvents()
        val list = ShippingAddressViewModel(addresses, sharedEvents)
        val listEffects = job.collect(list.effects)
        job.idle()
        val shown = list.addressList.value
        assertEquals(listOf(0, 0, 1), shown.map { it.itemType })
        assertEquals(listOf(7, 8), shown.take(2).map { it.id })
        assertEquals(listOf(true, false), shown.take(2).map { it.isDefault })
        assertEquals("Road 1", shown[0].detail)

        val edit = ShippingAddressAddOrModifyViewModel(app, addresses, sharedEvents)
        val editEffects = job.collect(edit.effects)
        val toasts = job.collect(edit.events)
        assertEquals(true, edit.pickerState.value.parseDataSuccess)
        assertEquals(listOf(listOf(listOf("东城区", "西城区"))), edit.pickerState.value.options3Items)

        calls.clear()
        edit.addAddress("北京市", "北京市", "东城区", "北京市 北京市 东城区", "Road 3", "", "13700137000", 0)
        edit.addAddress("北京市", "北京市", "东城区", "", "Road 3", "Wei", "13700137000", 0)
        job.idle()
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.please_write_name),
            AppUiEvent.ToastRes(R.string.please_select_province_city_district)), toasts)
        assertEquals(emptyList<String>(), calls)

        edit.addAddress("北京市", "北京市", "东城区", "北京市 北京市 东城区", "Road 3", "Wei", "13700137000", 0)
        job.idle()
        assertEquals(listOf(ShippingAddressAddOrModifyEffect.SaveSuccess), editEffects)
        assertEquals(listOf("updateShippingAddress", "getShippingAddressRecords"), calls.map { it.substringBefore(' ') })

        list.deleteAddress(7)
        list.setupDefaultAddress(8)
        job.idle()
        assertEquals(listOf(ShippingAddressEffect.DeleteSuccess(7), ShippingAddressEffect.SetupDefaultSuccess(8)), listEffects)
        assertEquals(listOf("deleteShippingAddress 7", "setDefaultShippingAddress 8"), calls.drop(2))
    }

    @Test
    fun aNewOrChangedAddressReachesTheServerUnderItsOwnFields() {
        val edit = ShippingAddressAddOrModifyViewModel(RuntimeEnvironment.getApplication(), ShippingAddressRepository(), ShippingAddressSharedEvents())
        edit.addAddress("北京市", "北京市", "东城区", "北京市 北京市 东城区", "Road 3", "Wei", "13700137000", 1)
        edit.modifyAddress(7, null, null, null, "北京市 北京市 西城区", "Road 4", "Li Lei", "13800138000", 0)
        job.idle()
        val fields = listOf("userAddressId", "receivepeople", "receivemobile", "receiveprov", "receivearea", "receiveaddress", "isdefault")
        val sent = server.requests.map { request ->
            val data = JsonParser.parseString(request.substringAfter(' ')).asJsonObject
            listOf(request.substringBefore(' ')) + fields.map { data.get(it)?.asString }
        }
        assertEquals(listOf(
            listOf("at/v1/newOneUserAddress", null, "Wei", "13700137000", "北京市", "北京市 北京市 东城区", "Road 3", "1"),
            listOf("at/v1/updateUserAddress", "7", "Li Lei", "13800138000", null, "北京市 北京市 西城区", "Road 4", "0")), sent)
    }
}
