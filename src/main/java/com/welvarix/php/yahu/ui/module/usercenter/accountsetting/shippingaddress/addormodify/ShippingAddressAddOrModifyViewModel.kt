/*
 * Backs the add-or-edit shipping address screen by loading the province/city/area picker lists and
 * by validating and submitting the address form. On creation it fills pickerState, first from
 * three key-value cache entries and, failing that, by parsing the city.json asset and writing the
 * built lists back to the cache. addAddress and modifyAddress share validateInput and one save
 * subscriber. A successful save raises the shared insert or update event and then queues
 * SaveSuccess on the effects channel. Validation and parse problems produce toasts, while a failed
 * save only clears the loading flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.AddressJsonBean
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GetJsonDataUtil
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONArray

@HiltViewModel
class ShippingAddressAddOrModifyViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val shippingAddressDataSource: ShippingAddressDataSource,
    private val shippingAddressSharedEvents: ShippingAddressSharedEvents,
) : AppViewModel() {
    /**
     * The picker lists start null with parseDataSuccess false, and stay that way if loading yields
     * nothing.
     */
    private val _pickerState = MutableStateFlow(AddressPickerUiState())
    val pickerState: StateFlow<AddressPickerUiState> = _pickerState.asStateFlow()
    /**
     * A buffered channel exposed through receiveAsFlow, so each effect goes to one collector once
     * and is held if nobody is collecting when it is sent.
     */
    private val _effects = Channel<ShippingAddressAddOrModifyEffect>(Channel.BUFFERED)
    val effects: Flow<ShippingAddressAddOrModifyEffect> = _effects.receiveAsFlow()

    init {
        // Runs during construction on the constructing thread, including any cache decoding, asset
        // reading and parsing.
        initAddressPickerData()
    }

    /**
     * Builds the subscriber used by both save calls, where isInsert decides which shared event
     * fires, and registers it through addDisposable.
     */
    private fun createSaveSubscriber(isInsert: Boolean) =
        object : DisposableSubscriber<NullData>() {
            override fun onComplete() = Unit
            override fun onStart() {
                super.onStart()
                setLoading(true)
            }

            // A failed save only clears loading, and no shared event or effect is sent.
            override fun onError(t: Throwable) {
                setLoading(false)
            }

            // Emits the shared insert or update event first, then sends SaveSuccess from a
            // coroutine because Channel.send suspends.
            override fun onNext(nullData: NullData) {
                setLoading(false)
                if (isInsert) {
                    shippingAddressSharedEvents.emitInsertSuccess()
                } else {
                    shippingAddressSharedEvents.emitUpdateSuccess()
                }
                viewModelScope.launch {
                    _effects.send(ShippingAddressAddOrModifyEffect.SaveSuccess)
                }
            }
        }.also(::addDisposable)

    private fun emitPickerData(
        options1Items: ArrayList<AddressJsonBean>,
        options2Items: ArrayList<ArrayList<String>>,
        options3Items: ArrayList<ArrayList<ArrayList<String>>>,
    ) {
        // Replaces all three lists in a single state update and marks the data as parsed.
        _pickerState.update {
            it.copy(
                options1Items = options1Items,
                options2Items = options2Items,
                options3Items = options3Items,
                parseDataSuccess = true
            )
        }
    }

    /**
     * Reads a JSON array of province objects into AddressJsonBean items with Gson. Any exception
     * shows a toast and returns the items read before it, which may be an empty list.
     */
    private fun parseData(result: String): ArrayList<AddressJsonBean> {
        val addressBeanList = ArrayList<AddressJsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity =
                    gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean::class.java)
                addressBeanList.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sendToast(R.string.parsing_data_exception)
        }
        return addressBeanList
    }

    /**
     * Checks fields in a fixed order and toasts only the first empty one. For example, an empty
     * name and an empty phone give just the name prompt. TextUtils.isEmpty treats null or zero
     * length as empty, so spaces pass.
     */
    private fun validateInput(
        consignee: String,
        phone: String,
        area: String,
        address: String
    ): Boolean {
        if (TextUtils.isEmpty(consignee)) {
            sendToast(R.string.please_write_name)
            return false
        }
        if (TextUtils.isEmpty(phone)) {
            sendToast(R.string.please_write_contract_phone)
            return false
        }
        if (TextUtils.isEmpty(area)) {
            sendToast(R.string.please_select_province_city_district)
            return false
        }
        if (TextUtils.isEmpty(address)) {
            sendToast(R.string.please_write_detail_address)
            return false
        }
        return true
    }

    fun addAddress(
        province: String?,
        city: String?,
        district: String?,
        area: String,
        address: String,
        name: String,
        phone: String,
        flag: Int
    ) {
        if (!validateInput(name, phone, area, address)) {
            return
        }

        // Passes a null id and marks the save as an insert.
        shippingAddressDataSource.updateShippingAddress(null, name, phone, province, city, area, address, flag)
            .compose(SchedulersTransformer())
            .subscribe(createSaveSubscriber(true))
    }

    fun initAddressPickerData() {
        val keyValue = KeyValueUtils.getKeyValue()
        val gson = Gson()
        // Gson returns null for a null or empty JSON string, so an absent stored value decodes to
        // null here.
        val cachedOptions1Items = gson.fromJson<ArrayList<AddressJsonBean>>(
            keyValue.getString("options1Items"),
            object : TypeToken<ArrayList<AddressJsonBean>>() {}.type
        )
        val cachedOptions2Items = gson.fromJson<ArrayList<ArrayList<String>>>(
            keyValue.getString("options2Items"),
            object : TypeToken<ArrayList<ArrayList<String>>>() {}.type
        )
        val cachedOptions3Items = gson.fromJson<ArrayList<ArrayList<ArrayList<String>>>>(
            keyValue.getString("options3Items"),
            object : TypeToken<ArrayList<ArrayList<ArrayList<String>>>>() {}.type
        )
        // The cache is used only when all three entries decode; otherwise everything is rebuilt
        // from the asset.
        if (cachedOptions1Items != null && cachedOptions2Items != null && cachedOptions3Items != null) {
            emitPickerData(cachedOptions1Items, cachedOptions2Items, cachedOptions3Items)
        } else {
            val options1Items = ArrayList<AddressJsonBean>()
            val options2Items = ArrayList<ArrayList<String>>()
            val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

            val jsonData =
                GetJsonDataUtil.readAssetFile(appContext, "city.json")
            val jsonBean = parseData(jsonData)
            // When nothing is parsed, nothing is emitted or cached, and parseDataSuccess stays
            // false.
            if (jsonBean.isEmpty()) {
                return
            }

            // Builds lists parallel to jsonBean: options2Items[i] holds province i's city names,
            // and options3Items[i][c] holds the area names of city c. For example, a province with
            // city A (areas x, y) and city B (no areas) gives [A, B] and [[x, y], [""]].
            for (i in jsonBean.indices) { //遍历省份
                val cityList = ArrayList<String>() //该省的城市列表（第二级）
                val province_AreaList =
                    ArrayList<ArrayList<String>>() //该省的所有地区列表（第三级）
                for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                    val cityName: String = jsonBean[i].cityList[c].name
                    cityList.add(cityName) //添加城市
                    val cityAreaList = ArrayList<String>() //该城市的所有地区列表

                    //如果无地区数据，添加空字符串
                    if (jsonBean[i].cityList[c].area == null
                        || jsonBean[i].cityList[c].area.isEmpty()
                    ) {
                        // Keeps one third-level entry per city even when it has no areas, so the
                        // city and area indexes stay aligned.
                        cityAreaList.add("")
                    } else {
                        cityAreaList.addAll(jsonBean[i].cityList[c].area.orEmpty().map { it.name })
                    }
                    province_AreaList.add(cityAreaList) //添加该省所有地区数据
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList)

                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList)
            }

            // Stores all three lists as JSON so later loads decode them instead of parsing the
            // asset.
            keyValue.putString(
                "options1Items", gson.toJson(jsonBean)
            )
            keyValue.putString(
                "options2Items", gson.toJson(options2Items)
            )
            keyValue.putString(
                "options3Items", gson.toJson(options3Items)
            )
            emitPickerData(jsonBean, options2Items, options3Items)
        }
    }

    fun modifyAddress(
        id: Int,
        province: String?,
        city: String?,
        district: String?,
        area: String,
        address: String,
        name: String,
        phone: String,
        flag: Int
    ) {
        if (!validateInput(name, phone, area, address)) {
            return
        }

        // Passes the id both as a number and as its string form, and marks the save as an update.
        shippingAddressDataSource.saveShippingAddress(id, id.toString(), name, phone, province, city, area, address, flag)
            .compose(SchedulersTransformer())
            .subscribe(createSaveSubscriber(false))
    }
}
