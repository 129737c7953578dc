/*
 * Shows a paged, sticky-headed bill list with type and status filter popups and a bottom
 * date-range picker, and drives it through BillListViewModel. Filter choices live in this
 * fragment's fields, and syncUiState copies them into a BillListQuery before every page load, so
 * the view model always queries with the latest selection. Results, load-more failures, refresh
 * completion and one-off effects come back through flows collected while the view is started. Any
 * filter change resets paging to page 1. When the view model asks for a custom empty state, a
 * separate empty layout with its own filter controls is inflated and wired up in place of the
 * list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.view.TimePickerView
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.DateUtils
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.adapter.BillListAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog.AccountListFilterPopupWindow
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCSModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCloseModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.widget.stickyheader.StickyLayoutManager
import com.welvarix.php.yahu.ui.widget.stickyheader.TopSnappedStickyLayoutManager
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AccountBillsFrgBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, and ARouter can look it up by the route path; the generic argument
 * fixes the base class binding to AccountBillsFrgBinding.
 */
@AndroidEntryPoint
@Route(path = "/account/list;Fragment")
class BillsListFragment : Hilt_BillsListFragment<AccountBillsFrgBinding>() {

    /**
     * Bill type code from the type popup, 0 at start; codes 3, 4, 5 and 6 hide the status filter
     * in both the header row and the empty view.
     */
    private var billType = 0
    /**
     * Status code from the status popup; picking any bill type puts it back to 0, so a status
     * never carries over to a new type.
     */
    private var statusType = 0
    /**
     * Assigned in setupTypePopup, which setupRecyclerView calls; any click handler that reaches it
     * earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var typePop: AccountListFilterPopupWindow
    private lateinit var statusPop: AccountListFilterPopupWindow
    /**
     * Built on the first showTimePicker call and reused afterwards, so its layout callbacks and
     * listeners are wired only once.
     */
    private var timePicker: TimePickerView? = null
    /**
     * Start bound text sent in the query; empty means no start bound, and the picker's reset
     * button empties it again.
     */
    private var startDateText = ""
    private var endDateText = ""
    /**
     * Sent to the view model as part of the query; empty while a bill type without status is
     * selected, otherwise the placeholder title or the chosen label.
     */
    private var statusTitle = ""
    private var typeTitle = ""
    /**
     * Last label shown on the header filters, copied onto the empty-view checkboxes; while empty,
     * those checkboxes keep the layout's own text.
     */
    private var typeLabel = ""
    private var statusLabel = ""
    /**
     * Checkboxes inside the empty layout, looked up again on each updateEmptyView call because
     * that layout is inflated anew each time; null until the first empty state.
     */
    private var typeCheckBox: CheckBox? = null
    private var statusCheckBox: CheckBox? = null
    /**
     * Set by the picker's reset button; while true, OK skips returnData, so the cleared dates are
     * not written back by the select callback.
     */
    private var isDateCleared = false
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Chooses which side (start or end) the wheel edits; both the change listener and the select
     * callback branch on it.
     */
    private var isPickingStart = true

    /**
     * Start and end wheel positions; RefreshTimerPicker moves the wheel to one of them, and the
     * change listener updates them as the user scrolls.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()

    private val viewModel: BillListViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): AccountBillsFrgBinding {
        return AccountBillsFrgBinding.inflate(inflater, parent, false)
    }

    override fun getCenterTitleRes(): Int = R.string.account_title

    override fun getTitleType(): Int = 1

    /**
     * Each flow gets its own child coroutine so one suspended collect cannot block the others;
     * repeatOnLifecycle on the view lifecycle cancels them all on stop and restarts them on start.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.listResult.collect(::renderPageState) }
                launch { viewModel.loadMoreFailed.collect { loadMoreFailed() } }
                launch { viewModel.refreshFinished.collect { stopRefreshing() } }
                launch { viewModel.effects.collect(::onEffect) }
            }
        }
    }

    /**
     * Titles are filled in before syncUiState, so the view model already holds a query with the
     * placeholder titles before the base setup runs. The popups are created last, after the list
     * has its adapter and layout manager.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        statusTitle = getString(R.string.bill_status_title)
        typeTitle = getString(R.string.bill_type_title)
        syncUiState()
        super.setupRecyclerView(savedInstanceState)
        setupRecyclerView()
        setupTypePopup()
        setupStatusPopup()
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_bill_empty

    /**
     * Header taps on the sticky row go to the view model. Child clicks are dispatched by view
     * type: 0 opens the date picker; 1, 2 and 3 cast the row to its model and open the detail
     * route with its type, id and title (type 2 also marks it as a deposit bill); 4 is the filter
     * row. A row whose class does not match its view type throws ClassCastException.
     */
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return BillListAdapter(ArrayList()).apply {
            setClickCallback {
                viewModel.onStickyHeaderClick()
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (adapter.getItemViewType(position)) {
                    0 -> showTimePicker()
                    3 -> {
                        val item = adapter.data[position] as BillItemModel
                        buildPostcard("/account/detail/main")
                            .withInt("billType", item.billType)
                            .withString("billID", item.id)
                            .withString("billTitle", item.title)
                            .navigation()
                    }

                    2 -> {
                        val item = adapter.data[position] as BillItemCSModel
                        buildPostcard("/account/detail/main")
                            .withInt("billType", item.billType)
                            .withString("billID", item.id)
                            .withString("billTitle", item.title)
                            .withBoolean("depositBill", true)
                            .navigation()
                    }

                    1 -> {
                        val item = adapter.data[position] as BillItemCloseModel
                        buildPostcard("/account/detail/main")
                            .withInt("billType", item.billType)
                            .withString("billID", item.id)
                            .withString("billTitle", item.title)
                            .navigation()
                    }

                    4 -> {
                        when (view.id) {
                            R.id.tv_type_account -> {
                                // Only the tapped filter stays checked; the popup's dismiss
                                // listener later unchecks both.
                                binding!!.root.findViewById<CheckBox>(R.id.tv_type_account).isChecked = true
                                binding!!.root.findViewById<CheckBox>(R.id.tv_status_account).isChecked = false
                                typePop.showAsDropDown(binding!!.root.findViewById<CheckBox>(R.id.tv_type_account))
                            }

                            R.id.tv_status_account -> {
                                // A status title still equal to the placeholder means no status
                                // was picked yet, so the first row is preselected before the popup
                                // shows.
                                if (statusTitle == getString(R.string.bill_status_title)) {
                                    statusPop.getStatusAdapter().setSelected(0)
                                }
                                binding!!.root.findViewById<CheckBox>(R.id.tv_type_account).isChecked = false
                                binding!!.root.findViewById<CheckBox>(R.id.tv_status_account).isChecked = true
                                statusPop.showAsDropDown(binding!!.root.findViewById<CheckBox>(R.id.tv_status_account))
                            }
                        }
                    }
                }
            }
        } as BaseQuickAdapter<Any, *>
    }

    /**
     * Runs for every page request, including load-more from the base class, so each request
     * carries the current filters and dates.
     */
    override fun loadPage(pageNumber: Int, pageSize: Int) {
        syncUiState()
        viewModel.loadPage(pageNumber, pageSize)
    }

    /**
     * In the custom empty state the list is cleared and the empty layout rebuilt instead of
     * receiving data; in both branches a first-page result also ends the pull-to-refresh
     * indicator.
     */
    private fun renderPageState(state: BillListResult) {
        if (state.showCustomEmpty) {
            updateEmptyView()
        } else {
            setPageData(state.isFirstPage, state.hasMoreData, state.items)
        }
        if (state.isFirstPage) {
            stopRefreshing()
        }
    }

    /**
     * Maps each view-model effect to a UI action: moving the picker wheel, opening the picker,
     * showing the date tip dialog, or reloading page 1.
     */
    private fun onEffect(event: BillListEffect) {
        when (event) {
            is BillListEffect.RefreshTimerPicker -> setTimerPickerDate(event.isStart)
            BillListEffect.ShowPicker -> showTimePicker()
            BillListEffect.ShowTimerTipsDialog -> showTimeTipsDialog()
            BillListEffect.RefreshLoadData -> reloadFirstPage()
        }
    }

    /**
     * Resets the base class's page counter along with requesting page 1, so a later load-more
     * continues from page 2 rather than from the old position.
     */
    private fun reloadFirstPage() {
        page = 1
        loadPage(1, BaseFragment.PAGE_SIZE)
    }

    /**
     * Does nothing until the picker has been built.
     */
    private fun setTimerPickerDate(isStart: Boolean) {
        timePicker?.setDate(if (isStart) startCalendar else endCalendar)
    }

    /**
     * Takes a snapshot of all filter fields; the view model only sees changes made here after the
     * next call.
     */
    private fun syncUiState() {
        viewModel.updateQuery(
            BillListQuery(
                billType = billType,
                statusType = statusType,
                startDate = startDateText,
                endDate = endDateText,
                typeTitle = typeTitle,
                statusTitle = statusTitle
            )
        )
    }

    /**
     * StickyLayoutManager is given the adapter as a BillListAdapter, so createAdapter must keep
     * returning that class or this cast throws. Header elevation is turned off.
     */
    private fun setupRecyclerView() {
        recyclerView?.apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dp_half)
                    .colorResId(R.color.common_divide_color)
                    .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                    .build()
            )
            adapter = this@BillsListFragment.adapter
            val slmLayout: StickyLayoutManager =
                TopSnappedStickyLayoutManager(context, this@BillsListFragment.adapter as BillListAdapter)
            slmLayout.elevateHeaders(false)
            layoutManager = slmLayout
        }
    }

    /**
     * Popup mode 0 lists bill types; only onBillTypeSelected is handled. Choosing the label equal
     * to type_all maps the title back to the placeholder. For codes 3 to 6 the status checkbox is
     * hidden and statusTitle emptied; otherwise it is shown and reset to the placeholder.
     * statusType is zeroed in both cases before page 1 reloads, e.g. choosing code 4 sends a query
     * with statusType 0 and an empty status title.
     */
    private fun setupTypePopup() {
        typePop = AccountListFilterPopupWindow(requireContext(), 0).apply {
            setOnDismissListener {
                clearCheckedFilters()
            }
            setOnCurPosListener(object : AccountListFilterPopupWindow.OnCurPosListener {
                override fun onBillTypeSelected(type: Int, label: String) {
                    billType = type
                    typeTitle = if (TextUtils.equals(label, getString(R.string.type_all))) {
                        getString(R.string.bill_type_title)
                    } else {
                        label
                    }
                    typeLabel = typeTitle
                    // Bill types 3 to 6 have no status filter
                    if (billType == 3 || billType == 4 || billType == 5 || billType == 6) {
                        binding!!.root.findViewById<CheckBox>(R.id.tv_status_account)?.visibility = View.GONE
                        statusTitle = ""
                    } else {
                        binding!!.root.findViewById<CheckBox>(R.id.tv_status_account)?.visibility = View.VISIBLE
                        statusTitle = getString(R.string.bill_status_title)
                        statusLabel = statusTitle
                    }
                    statusType = 0
                    reloadFirstPage()
                }

                override fun onStatusSelected(type: Int, label: String) = Unit
            })
        }
    }

    /**
     * Popup mode 1 lists statuses; a choice sets statusType and the title (placeholder for the
     * type_all label) and reloads page 1.
     */
    private fun setupStatusPopup() {
        statusPop = AccountListFilterPopupWindow(requireContext(), 1).apply {
            setOnDismissListener {
                clearCheckedFilters()
            }
            setOnCurPosListener(object : AccountListFilterPopupWindow.OnCurPosListener {
                override fun onBillTypeSelected(type: Int, label: String) = Unit

                override fun onStatusSelected(type: Int, label: String) {
                    statusType = type
                    statusTitle = if (TextUtils.equals(label, getString(R.string.type_all))) {
                        getString(R.string.bill_status_title)
                    } else {
                        label
                    }
                    statusLabel = statusTitle
                    reloadFirstPage()
                }
            })
        }
    }

    /**
     * The list data is cleared first, so only the empty layout shows. The date text shows the
     * range only when both startDateText and endDateText are set, joined by the format's
     * separator; with one or neither set, the select_date prompt is shown. Its date area, type and
     * status checkboxes open the same picker and popups as the header row.
     */
    private fun updateEmptyView() {
        adapter?.setList(null)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_bill_empty, null)
        adapter?.setEmptyView(emptyView)
        val emptyDateText = adapter?.emptyLayout?.findViewById<TextView>(R.id.tv_empty_date)
        typeCheckBox = adapter?.emptyLayout?.findViewById<CheckBox>(R.id.tv_type_account_empty)
        statusCheckBox = adapter?.emptyLayout?.findViewById<CheckBox>(R.id.tv_status_account_empty)
        // Same rule as the type popup: codes 3 to 6 have no status filter.
        if (billType == 3 || billType == 4 || billType == 5 || billType == 6) {
            statusCheckBox?.visibility = View.GONE
        } else {
            statusCheckBox?.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(startDateText) && !TextUtils.isEmpty(endDateText)) {
            emptyDateText?.text = String.format("%s至%s", startDateText, endDateText)
        } else {
            emptyDateText?.text = getString(R.string.select_date)
        }
        adapter?.emptyLayout?.findViewById<View>(R.id.v_date)?.setOnClickListener {
            showTimePicker()
        }
        typeCheckBox?.setOnClickListener {
            typeCheckBox?.isChecked = true
            typePop.showAsDropDown(typeCheckBox)
        }
        statusCheckBox?.setOnClickListener {
            if (TextUtils.equals(statusTitle, getString(R.string.bill_status_title))) {
                statusPop.getStatusAdapter().setSelected(0)
            }
            statusCheckBox?.isChecked = true
            statusPop.showAsDropDown(statusCheckBox)
        }
        if (!TextUtils.isEmpty(typeLabel)) {
            typeCheckBox?.text = typeLabel
        }
        if (!TextUtils.isEmpty(statusLabel)) {
            statusCheckBox?.text = statusLabel
        }
    }

    /**
     * Builds the picker on first use, then shows it if it is not already visible. The range runs
     * from the fixed start calendar to the current moment.
     */
    private fun showTimePicker() {
        val selectedDate = Calendar.getInstance()
        var currentYear = 2021
        var currentMonth = 1
        var currentDay = 1

        var timerTipView: View? = null
        var startTimeText: RadioButton? = null
        var endTimeText: RadioButton? = null
        var accountTimePicker: LinearLayout? = null
        if (timePicker == null) {
            startCalendar.set(2016, 0, 1)
            // Called by returnData: the picked date goes to the side selected by isPickingStart,
            // formatted as yyyy-MM-dd.
            timePicker = TimePickerBuilder(activity) { date, _ ->
                if (isPickingStart) {
                    startDate = date
                    startDateText = DateUtils.dateToString(date, "yyyy-MM-dd")
                } else {
                    endDate = date
                    endDateText = DateUtils.dateToString(date, "yyyy-MM-dd")
                }
            }.setDate(selectedDate)
                .setRangDate(startCalendar, selectedDate)
                .setLayoutRes(R.layout.account_timer_pick_layout) { v ->
                    timerTipView = v.findViewById(R.id.tv_timer_tip)
                    startTimeText = v.findViewById(R.id.tv_timer_start)
                    endTimeText = v.findViewById(R.id.tv_timer_end)
                    accountTimePicker = v.findViewById(R.id.timepicker)
                    v.findViewById<TextView>(R.id.tv_timer_cancel).setOnClickListener { timePicker?.dismiss() }
                    // Order matters: the query is pushed from the texts the change listener
                    // already wrote, then the view model is told of the submit, then returnData
                    // runs unless the dates were just reset, and finally the picker closes.
                    v.findViewById<TextView>(R.id.tv_account_ok)
                        .setOnClickListener {
                            syncUiState()
                            viewModel.onTimerPickSubmitClick()
                            if (!isDateCleared) {
                                timePicker?.returnData()
                            }
                            timePicker?.dismiss()
                        }
                    // Puts both chips back to their placeholder texts and empties both date
                    // strings; the wheel stays visible.
                    v.findViewById<TextView>(R.id.tv_account_reset)
                        .setOnClickListener {
                            startTimeText!!.text = getString(R.string.account_start_time)
                            endTimeText!!.text = getString(R.string.account_end_time)
                            startDateText = ""
                            endDateText = ""
                            // Picking the start or end chip sets this flag back to false, so OK
                            // skips returnData only until a chip is chosen again.
                            isDateCleared = true
                            startTimeText!!.isChecked = false
                            endTimeText!!.isChecked = false
                            accountTimePicker!!.visibility = View.VISIBLE
                            startTimeText!!.setTextColor(UiUtils.getColorById(R.color.white))
                            endTimeText!!.setTextColor(UiUtils.getColorById(R.color.white))
                        }
                    // Start chip: if its text still holds the bill_time placeholder and the end
                    // chip holds a real date, the start text copies the end date; otherwise it
                    // shows startDateText. The view model then hears that the start side is
                    // active.
                    v.findViewById<RadioButton>(R.id.tv_timer_start).setOnClickListener {
                        isPickingStart = true
                        isDateCleared = false
                        accountTimePicker!!.visibility = View.VISIBLE
                        val endTime = endTimeText!!.text.toString().trim()
                        val startTime = startTimeText!!.text.toString().trim()
                        if (!TextUtils.isEmpty(startTime) && startTime.contains(getString(R.string.bill_time)) && !TextUtils.isEmpty(endTime) && !endTime.contains(getString(R.string.bill_time))) {
                            startTimeText!!.text = endTime
                        } else {
                            startTimeText!!.text = startDateText
                        }
                        viewModel.onDateChange(true)
                    }
                    // Mirror of the start chip: the end text copies a real start date while it
                    // still shows the placeholder, otherwise it shows endDateText.
                    v.findViewById<RadioButton>(R.id.tv_timer_end).setOnClickListener {
                        isPickingStart = false
                        isDateCleared = false
                        accountTimePicker!!.visibility = View.VISIBLE
                        val endTime = endTimeText!!.text.toString().trim()
                        val startTime = startTimeText!!.text.toString().trim()
                        if (!TextUtils.isEmpty(endTime) && endTime.contains(getString(R.string.bill_time)) && !TextUtils.isEmpty(startTime) && !startTime.contains(getString(R.string.bill_time))) {
                            endTimeText!!.text = startTime
                        } else {
                            endTimeText!!.text = endDateText
                        }
                        viewModel.onDateChange(false)
                    }
                }.setTimeSelectChangeListener { date ->
                    val dateList = DateUtils.dateToString(date, getString(R.string.account_time_format)).split("-")
                    currentYear = dateList[0].toInt()
                    currentMonth = dateList[1].toInt() - 1
                    currentDay = dateList[2].toInt()
                    // Each wheel change updates the text, chip and calendar of the active side
                    // immediately, before OK is pressed.
                    if (isPickingStart) {
                        startDateText = DateUtils.dateToString(date, getString(R.string.account_time_format))
                        startTimeText!!.text = startDateText
                        startTimeText!!.isChecked = true
                        startCalendar.set(currentYear, currentMonth, currentDay)
                    } else {
                        endDateText = DateUtils.dateToString(date, getString(R.string.account_time_format))
                        endTimeText!!.text = endDateText
                        endTimeText!!.isChecked = true
                        endCalendar.set(currentYear, currentMonth, currentDay)
                    }
                }.setTextColorCenter(UiUtils.getColorById(R.color.white))
                .setTextColorOut(-0x555556)
                .setBgColor(UiUtils.getColorById(R.color.account_timer_picker_bg))
                .setDividerColor(UiUtils.getColorById(R.color.account_timer_line_bg))
                .isDialog(false)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build()

            // Stretch the picker across the bottom of the screen
            val timepickerView = timePicker?.dialog
            // Only runs when the picker exposes a dialog; it then spans the full screen width at
            // the bottom and slides in with the picker animation.
            if (timepickerView != null) {
                val timerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                ).apply {
                    width = ScreenUtils.getScreenWidth()
                    leftMargin = 0
                    rightMargin = 0
                }
                timePicker!!.dialogContainerLayout.layoutParams = timerParams
                val dialogWindow = timepickerView.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                    dialogWindow.setGravity(Gravity.BOTTOM)
                }
            }
        }
        // Guards against a second show call while the picker is already on screen.
        if (!timePicker!!.isShowing) {
            timePicker?.show()
        }
    }

    /**
     * Unchecks the header and empty-view filter boxes together, since either popup closing ends
     * any active filter highlight; the empty-view boxes are null-safe because they exist only
     * after an empty state.
     */
    private fun clearCheckedFilters() {
        binding!!.root.findViewById<CheckBox>(R.id.tv_status_account)?.isChecked = false
        binding!!.root.findViewById<CheckBox>(R.id.tv_type_account)?.isChecked = false
        statusCheckBox?.isChecked = false
        typeCheckBox?.isChecked = false
    }

    /**
     * The date tip dialog is left-aligned and can only be closed with its button; it is shown
     * through childFragmentManager, so it belongs to this fragment.
     */
    private fun showTimeTipsDialog() {
        CommonTipDialog.Builder()
            .setContent(getString(R.string.bill_time_tips))
            .setGravity(Gravity.START)
            .setRightButtonText(getString(R.string.i_knew))
            .setCanceledOnTouchOutside(false)
            .build()
            .show(childFragmentManager, null)
    }
}
