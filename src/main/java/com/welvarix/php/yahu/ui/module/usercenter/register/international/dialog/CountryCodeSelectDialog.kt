/*
 * Bottom sheet for picking a country dialing code. Once a view exists, initViews builds the
 * adapter, wires the close button and search box, then calls loadCountries. loadCountries reads
 * country.json from assets, drops entries without a mobile code and fills allCountries. Each
 * search edit filters allCountries into the adapter and toggles the no-match message. A row tap
 * calls the listener stored by either setter and then dismisses the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.welvarix.php.yahu.data.source.entity.common.CountryCodeResponse
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.DialogCountryCodeSelectBinding

/**
 * 国家码选择底部弹窗
 */
class CountryCodeSelectDialog : BaseBottomSheetDialogFragment() {

    /**
     * Non-null from createContentView until onDestroyView, which nulls it to release the view
     * hierarchy.
     */
    private var binding: DialogCountryCodeSelectBinding? = null
    private var countrySelectedListener: ((CountryCodeItem) -> Unit)? = null
    private var adapter: CountryCodeAdapter? = null
    /**
     * The full unfiltered list. Every search result is computed from it, and the adapter shows it
     * directly when the query is empty.
     */
    private val allCountries = mutableListOf<CountryCodeItem>()

    override fun createContentView(): View {
        binding = DialogCountryCodeSelectBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 确保在视图创建后初始化
        if (binding != null && adapter == null) {
            initViews()
        }
    }

    override fun onStart() {
        super.onStart()
        // 在 Dialog 显示时确保初始化
        if (binding != null && adapter == null) {
            initViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initViews() {
        // Does nothing if the view is gone.
        val b = binding ?: return

        // 初始化RecyclerView
        adapter = CountryCodeAdapter(emptyList()) { country ->
            countrySelectedListener?.invoke(country)
            // The listener is read at tap time, so it can be set after the dialog is shown. With
            // no listener, the tap still dismisses. The state-loss variant avoids an exception if
            // state has already been saved.
            dismissAllowingStateLoss()
        }

        b.rvCountryList.layoutManager = LinearLayoutManager(requireContext())
        b.rvCountryList.adapter = adapter
        b.rvCountryList.setHasFixedSize(false)

        // 确保关闭按钮可点击
        b.ivClose.isClickable = true
        b.ivClose.isFocusable = true
        b.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 搜索框监听
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty query, which shows the full list.
                filterCountries(s?.toString() ?: "")
            }
        })

        // 加载国家码数据
        loadCountries()
    }

    /**
     * 过滤国家列表
     */
    fun filterCountries(query: String) {
        // An empty query passes allCountries itself to the adapter, not a copy.
        val filteredList = if (query.isEmpty()) {
            allCountries
        } else {
            // Matching is a case-insensitive substring test. Query "an" keeps an item if its name,
            // English name, code or ISO contains "an". A null English name never matches.
            allCountries.filter { country ->
                country.countryName.contains(query, ignoreCase = true) ||
                        country.countryNameEn?.contains(query, ignoreCase = true) == true ||
                        country.countryCode.contains(query, ignoreCase = true) ||
                        country.countryIso.contains(query, ignoreCase = true)
            }
        }
        adapter?.setItems(filteredList)

        // 显示/隐藏无匹配结果提示
        binding?.let { b ->
            if (query.isNotEmpty() && filteredList.isEmpty()) {
                b.tvNoMatchResult.visibility = View.VISIBLE
                b.rvCountryList.visibility = View.GONE
            } else {
                b.tvNoMatchResult.visibility = View.GONE
                b.rvCountryList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 加载国家码数据
     */
    fun loadCountries() {
        try {
            // Any read or parse exception is caught and printed, leaving allCountries as it was,
            // which is empty on a first load.
            val jsonString = UiUtils.readAssetText("country.json", requireContext())
            if (jsonString.isNotEmpty()) {
                val response = GsonUtils.fromJson(jsonString, CountryCodeResponse::class.java)
                // A null response or an empty country array also leaves the current list
                // untouched.
                if (response != null && response.countries.isNotEmpty()) {
                    // 过滤掉mobileCode为空的国家
                    val filteredCountries = response.countries.filter {
                        // Entries whose mobileCode is null or empty are dropped, so every item's
                        // countryCode has text.
                        !it.mobileCode.isNullOrEmpty()
                    }

                    // 转换为CountryCodeItem
                    val countryItems = filteredCountries.map { country ->
                        CountryCodeItem(
                            countryName = country.cn,
                            countryCode = country.mobileCode,
                            countryIso = country.code,
                            countryNameEn = country.en,
                            countryImageUrl = country.countryImageUrl
                        )
                    }

                    // Clear and addAll keep the same list object, which the adapter may already
                    // hold.
                    allCountries.clear()
                    allCountries.addAll(countryItems)
                    adapter?.setItems(allCountries)

                    // 初始状态：显示列表，隐藏无匹配结果提示
                    binding?.let { b ->
                        b.tvNoMatchResult.visibility = View.GONE
                        b.rvCountryList.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置选择回调监听器
     */
    fun setOnCountrySelectedListener(listener: (CountryCodeItem) -> Unit) {
        this.countrySelectedListener = listener
    }

    /**
     * 设置选择回调监听器（Java兼容版本）
     */
    fun setOnCountrySelectedListenerJava(listener: OnCountrySelectedListener) {
        // Wraps the Java interface in a lambda. Only one listener is held, so this replaces any
        // set before.
        this.countrySelectedListener = { country ->
            listener.onCountrySelected(country)
        }
    }

    /**
     * 国家码项数据类
     */
    data class CountryCodeItem(
        val countryName: String,        // 国家名称（中文）
        val countryCode: String,        // 国际电话代码
        val countryIso: String,         // ISO国家代码
        val countryNameEn: String?,     // 国家英文名称
        val countryImageUrl: String?    // 国旗图片URL
    )

    /**
     * 国家选择回调监听器（用于Java兼容）
     */
    interface OnCountrySelectedListener {
        fun onCountrySelected(country: CountryCodeItem)
    }

    companion object {
        /**
         * 创建一个新的实例
         */
        fun newInstance(): CountryCodeSelectDialog {
            // Takes no arguments, so the selection listener must be set on the returned instance.
            return CountryCodeSelectDialog()
        }
    }
}
