/*
 * Form screen for adding or editing a shipping address. The host activity's intent may carry an
 * address model; if it does, the form is prefilled and saving modifies that address, otherwise
 * saving adds a new one. Tapping the area field first asks the view model to load province, city
 * and district data, which arrives through pickerState; only later taps open the cascading picker,
 * whose choice fills province, city and district. The header action sends the form to the view
 * model, and a SaveSuccess effect closes the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify

import ando.widget.pickerview.builder.OptionsPickerBuilder
import ando.widget.pickerview.view.OptionsPickerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.AddressJsonBean
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.ShippingAddressModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentShippingAddressModifyBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/shipping/address/addOrModify;Fragment")
class ShippingAddressAddOrModifyFragment : Hilt_ShippingAddressAddOrModifyFragment<FragmentShippingAddressModifyBinding>() {
    /**
     * Set once in initViewsAndEvents; submitAddress uses it to choose modify or add.
     */
    private var isEditMode: Boolean = false
    /**
     * Only read in edit mode; stays 0 when adding.
     */
    private var addressId = 0
    /**
     * These three are written only by the picker callback, so they are passed as null on submit if
     * the picker was never confirmed, even when the area text was prefilled from the model.
     */
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    /**
     * Becomes true only after a successful parse with all three lists present, and is never reset.
     */
    private var pickerDataLoaded = false
    /**
     * Built lazily on the first showPicker call and reused afterwards.
     */
    private var pickerView: OptionsPickerView<Any>? = null

    /**
     * 省份列表
     */
    private var provinceList: ArrayList<AddressJsonBean>? = null

    /**
     * 城市列表
     */
    private var cityList: ArrayList<ArrayList<String>>? = null

    /**
     * 地区列表
     */
    private var districtList: ArrayList<ArrayList<ArrayList<String>>>? = null

    private val viewModel: ShippingAddressAddOrModifyViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShippingAddressModifyBinding {
        return FragmentShippingAddressModifyBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        observeLoading(viewModel)
        collectUiEvents(viewModel)
        // repeatOnLifecycle cancels both collectors when the view stops and starts them again on
        // each STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A state that failed to parse or lacks any list is ignored, so earlier data
                    // is kept.
                    viewModel.pickerState.collect { state ->
                        if (state.parseDataSuccess && state.options1Items != null && state.options2Items != null && state.options3Items != null) {
                            provinceList = state.options1Items
                            cityList = state.options2Items
                            districtList = state.options3Items
                            pickerDataLoaded = true
                        }
                    }
                }
                launch {
                    // Only SaveSuccess is handled; other effects are dropped here.
                    viewModel.effects.collect { effect ->
                        if (effect is ShippingAddressAddOrModifyEffect.SaveSuccess) {
                            finishActivitySafely()
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.run {
            val commonHeaderFunctionTextView = requireView().findViewById<TextView>(R.id.common_header_function_tv)
            val titleTextView = requireView().findViewById<TextView>(R.id.tv_title)
            commonHeaderFunctionTextView.setText(R.string.complete)
            commonHeaderFunctionTextView.visibility = View.VISIBLE
            // Edit mode follows the address model in the host activity's intent extras, not this
            // fragment's arguments; without a model the screen adds an address.
            val arguments = activity?.intent?.extras
            // The safe cast yields null when the extra is missing or of another type, which leads
            // to add mode.
            val model = arguments?.getSerializable(getString(R.string.shipping_address_model)) as? ShippingAddressModel
            if (model != null) {
                isEditMode = true
                addressId = model.id
                titleTextView.setText(R.string.shipping_address_edit)
                addressModifyNameEt.setText(model.name)
                addressModifyPhoneEt.setText(model.phone)
                addressModifyAreaTv.setText(model.area)
                addressModifyDetailAddressEt.setText(model.detail)
                addressModifySetDefaultCb.setChecked(model.isDefault)
            } else {
                isEditMode = false
                titleTextView.setText(R.string.shipping_address_add)
            }
            requireView().findViewById<View>(R.id.iv_back).setOnClickListener { v ->
                this@ShippingAddressAddOrModifyFragment.finishActivitySafely()
            }
            commonHeaderFunctionTextView.setOnClickListener { v ->
                submitAddress()
            }
            // A tap before the data has loaded only requests it, and the picker does not open by
            // itself when the data arrives, so the user must tap again.
            addressModifyAreaTv.setOnClickListener {
                if (pickerDataLoaded) {
                    showPicker()
                } else {
                    viewModel.initAddressPickerData()
                }
            }
        }
    }

    private fun submitAddress() {
        binding?.run {
            val area = addressModifyAreaTv.text.toString()
            val detailAddress: String = addressModifyDetailAddressEt.text.toString()
            val name: String = addressModifyNameEt.text.toString()
            val phone: String = addressModifyPhoneEt.text.toString()
            // The checkbox is sent as 1 when checked and 0 otherwise.
            val isDefault: Int = if (addressModifySetDefaultCb.isChecked()) 1 else 0
            if (isEditMode) {
                viewModel.modifyAddress(addressId, province, city, district, area, detailAddress, name, phone, isDefault)
            } else {
                viewModel.addAddress(province, city, district, area, detailAddress, name, phone, isDefault)
            }
        }
    }

    private fun showPicker() {
        // Guards against being called before pickerState has supplied the lists.
        if (provinceList == null || cityList == null || districtList == null) {
            return
        }
        // The lambda captures these local lists, so selections always index the lists present when
        // the picker was built.
        val currentProvinceList = provinceList!!
        val currentCityList = cityList!!
        val currentDistrictList = districtList!!
        binding?.run {
            // setPicker runs only here, so lists that pickerState delivers later do not reach a
            // picker that already exists.
            if (pickerView == null) {
                pickerView = OptionsPickerBuilder(activity, { provinceIndex, cityIndex, districtIndex, v ->
                    //返回的分别是三个级别的选中位置
                    province = currentProvinceList[provinceIndex].pickerViewText
                    // The nested lists are indexed by province, then city, then district; for
                    // indices (2, 0, 3), city is cityList[2][0] and district is
                    // districtList[2][0][3].
                    city = currentCityList[provinceIndex][cityIndex]
                    district = currentDistrictList[provinceIndex][cityIndex][districtIndex]
                    // The area text joins the three names with no separator.
                    addressModifyAreaTv.text = province.plus(city).plus(district)
                })
                    .setBgColor(0xFF292F47.toInt())
                    .setTitleBgColor(0xFF292F47.toInt())
                    .setDividerColor(0xFF3B4160.toInt())
                    .setTextColorCenter(0xFFDDDDDD.toInt())
                    .setTextColorOut(0xFF999999.toInt())
                    .setSubmitText(getString(R.string.confirm))
                    .setSubmitColor(0xFFFFFFFF.toInt())
                    .setCancelText(getString(R.string.cancel))
                    .setCancelColor(0xFFFFFFFF.toInt())
                    .setContentTextSize(14)
                    .setSubCalSize(14)
                    .setLineSpacingMultiplier(2f)
                    .build()
                // 三级联动,调用setPicker方法传List<T>类型数据
                @Suppress("UNCHECKED_CAST")
                pickerView?.setPicker(currentProvinceList as List<Any>, currentCityList as List<List<Any>>, currentDistrictList as List<List<List<Any>>>)
            }
            // Runs on every call, showing the same picker instance again.
            pickerView?.show()
        }
    }

}
