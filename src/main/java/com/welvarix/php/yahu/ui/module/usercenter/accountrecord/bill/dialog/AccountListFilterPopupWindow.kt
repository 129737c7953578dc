/*
 * Builds a full-width drop-down that lists bill types in a three-column grid when popType is 0, or
 * statuses in a divided single-column list for any other popType, with labels read from
 * string-array resources. A tap highlights the row, reports its index and label to the
 * OnCurPosListener, and closes the popup; a tap on the area below the list also closes it. Every
 * dismissal runs dismissCallback. setOnCurPosListener must be called before the user can tap a
 * row, and showAsDropDown sizes the popup to fill the screen below its anchor.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class AccountListFilterPopupWindow(context: Context, popType: Int /* 0: bill type, otherwise: status */) : PopupWindow() {

    private lateinit var onCurPosListener: OnCurPosListener
    /**
     * The array is read on first access, which happens inside init for the matching popType. Row
     * positions map straight to indexes in this array, because the adapter is built from it.
     */
    val typeTexts: Array<String> by lazy {
        loadTypeTexts(
            context
        )
    }
    val statusTexts: Array<String> by lazy {
        loadStatusTexts(
            context
        )
    }
    private lateinit var recyclerView: RecyclerView
    /**
     * This is assigned only in the status branch of init, so getStatusAdapter has a value only
     * when popType is not 0.
     */
    private lateinit var mAdapter: AccountListStatusAdapter

    /**
     * This is read when the popup is dismissed, so it can be set after construction.
     */
    var dismissCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).apply {
            contentView = inflate(R.layout.base_list_layout, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = true
            isOutsideTouchable = true
            update()
            recyclerView = contentView.findViewById(R.id.common_paging_rv)
            if (popType == 0) {
                val itemDecoration =
                    GridSpacingItemDecoration(context, 3, 20, false, 20, false, true, false)
                recyclerView.also {
                    it.layoutManager = GridLayoutManager(context, 3)
                    it.addItemDecoration(itemDecoration)
                    it.adapter = AccountListFilterAdapter(typeTexts.toMutableList() as ArrayList<String>).also {
                        // The listener calls setSelected itself, because it takes the place of the
                        // listener the adapter set in its own init.
                        it.setOnItemClickListener { adapter, _, position ->
                            (adapter as AccountListFilterAdapter).setSelected(position)
                            onCurPosListener.onBillTypeSelected(position, typeTexts[position])
                            dismiss()
                        }
                    }
                }
            } else {
                recyclerView.also {
                    it.layoutManager = LinearLayoutManager(context)
                    it.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .colorResId(R.color.color_262c44)
                            .sizeResId(R.dimen.line_dimen_dp_1)
                            .build()
                    )
                    mAdapter = AccountListStatusAdapter(statusTexts.toMutableList() as ArrayList<String>).also {
                        // The listener highlights the tapped status through mAdapter, reports its
                        // index and the label at that index in statusTexts, then closes the popup.
                        it.setOnItemClickListener { _, _, position ->
                            mAdapter.setSelected(position)
                            onCurPosListener.onStatusSelected(position, statusTexts[position])
                            dismiss()
                        }
                    }
                    it.adapter = mAdapter
                }
            }
            // A tap on the view below the list closes the popup too, which also triggers
            // dismissCallback.
            contentView.findViewById<View>(R.id.bottom_place_view).setOnClickListener {
                dismiss()
            }
            setOnDismissListener {
                dismissCallback?.invoke()
            }
        }
    }

    private fun loadTypeTexts(context: Context) =
        context.resources.getStringArray(R.array.account_list_type_texts)

    private fun loadStatusTexts(context: Context) =
        context.resources.getStringArray(R.array.account_list_status_texts)

    fun getStatusAdapter(): AccountListStatusAdapter {
        return mAdapter
    }

    fun setOnCurPosListener(onCurPosListener: OnCurPosListener) {
        this.onCurPosListener = onCurPosListener
    }

    interface OnCurPosListener {
        fun onBillTypeSelected(billType: Int, title: String)
        fun onStatusSelected(statusType: Int, title: String)
    }

    /**
     * The height is the screen height minus the anchor's visible bottom edge; for example, a 2000
     * px screen with an anchor ending at 400 px gives 1600. Any exception thrown here is printed
     * instead of being passed on.
     */
    override fun showAsDropDown(anchor: View?) {
        try {
            val temp = Rect()
            anchor?.getGlobalVisibleRect(temp)
            if (anchor != null) {
                val displayMetrics = anchor.resources.displayMetrics
                height = displayMetrics.heightPixels - temp.bottom
            }
            super.showAsDropDown(anchor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
