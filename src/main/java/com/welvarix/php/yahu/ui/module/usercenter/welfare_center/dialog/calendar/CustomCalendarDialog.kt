/*
 * Shows one month's check-in calendar in a dialog, built from a current date, a list of signed
 * days and optional per-day records. newInstance packs all three into the fragment arguments, so
 * onPostViewCreated reads them back from the Bundle rather than from fields. That method wires the
 * close button first. It then passes the arguments through CalendarMapper to get the calendar
 * view's data, and titles the header with the month of the mapped today date, written in Chinese.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.commonlibrary.utils.DateUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.calendar.CalendarMapper
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogCustomCalendarBinding
import java.io.Serializable

class CustomCalendarDialog : MvvmDialogFragment<DialogCustomCalendarBinding>() {

    companion object {
        fun newInstance(
            curDate: String?,
            signedDays: ArrayList<String>,
            calendarData: List<CheckDay>?
        ): CustomCalendarDialog {
            val dialog = CustomCalendarDialog()
            dialog.arguments = Bundle().apply {
                putString("curDate", curDate)
                putStringArrayList("signedDays", signedDays)
                // A list that is not Serializable is stored as null here, so the calendar is then
                // built without per-day records.
                putSerializable("calendarData", calendarData as? Serializable)
            }
            return dialog
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogCustomCalendarBinding {
        return DialogCustomCalendarBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.ivClose?.setOnClickListener { dismiss() }
        val curDate = arguments?.getString("curDate")
        val signedDaysArray = arguments?.getStringArrayList("signedDays")

        // The close listener is set before this return, so the dialog can still be dismissed when
        // the date or the signed days are missing.
        if (curDate.isNullOrEmpty() || signedDaysArray == null) return

        // 获取日历数据（如果有）
        @Suppress("UNCHECKED_CAST")
        val calendarData = arguments?.getSerializable("calendarData") as? List<CheckDay>

        val data = CalendarMapper.toMonthSignData(curDate, signedDaysArray, calendarData)
        val todayDate = data.today

        binding?.signCalendar?.apply {
            today = todayDate
            // 设置签到数据
            setSignDatas(data)
        }

        // Convert current month to Chinese and set to UI
        val monthNumber = DateUtils.dateToString(todayDate, "MM月")!!
        // The !! above throws if the formatter returns null. For a today date in March the
        // formatted value is "03月", which becomes "三月" and is shown as "(三月)".
        val chineseMonth = toChineseMonth(monthNumber)
        binding?.calendarDateTv?.text = "($chineseMonth)"
    }

    /**
     * Only the twelve zero-padded forms are mapped, and any other string comes back unchanged.
     */
    fun toChineseMonth(monthStr: String): String {
        return when (monthStr) {
            "01月" -> "一月"
            "02月" -> "二月"
            "03月" -> "三月"
            "04月" -> "四月"
            "05月" -> "五月"
            "06月" -> "六月"
            "07月" -> "七月"
            "08月" -> "八月"
            "09月" -> "九月"
            "10月" -> "十月"
            "11月" -> "十一月"
            "12月" -> "十二月"
            else -> monthStr
        }
    }

    override fun isBottomSheetStyle(): Boolean {
        return false
    }
}
