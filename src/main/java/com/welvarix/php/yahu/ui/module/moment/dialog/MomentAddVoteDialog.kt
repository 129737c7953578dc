/*
 * Bottom-sheet dialog for creating or editing a vote: a list of input rows where the first row is
 * the title and the rest are options, a deadline picked from a date picker, and a type chosen in a
 * child dialog. A theme set through voteTheme, or restored from saved state, prefills the rows and
 * labels. Confirming validates every field and hands a newly built VoteTheme to the result
 * callback, while delete hands it null. Taps on all six controls pass through onViewClicked into
 * handleClick, and the delete button is visible only while voteTheme is set.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.listener.OnTimeSelectListener
import ando.widget.pickerview.view.TimePickerView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.welvarix.commonlibrary.utils.BarUtils
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteItemDots
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.ui.module.moment.dynamic.publish.vote.MomentAddVoteAdapter
import com.welvarix.php.yahu.ui.module.moment.dynamic.publish.vote.MomentVoteModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.TimeUtil
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogAddVoteBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Calendar

class MomentAddVoteDialog : MvvmDialogFragment<MomentDialogAddVoteBinding>() {
    companion object{
        fun newInstance():MomentAddVoteDialog{
            return MomentAddVoteDialog()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MomentDialogAddVoteBinding {
        return MomentDialogAddVoteBinding.inflate(inflater, parent, false)
    }

    /**
     * Receives the built VoteTheme on confirm or null on delete, always before dismiss; nothing is
     * delivered on cancel or when validation stops the confirm.
     */
    private var resultCallback: ((voteBean: VoteTheme?) -> Unit)? = null
    /**
     * Vote being edited: set before the view is created, it prefills the form and shows the delete
     * button. It is saved under the key "model" across recreation, replaced on confirm and cleared
     * on delete.
     */
    var voteTheme:VoteTheme ?=null
    /**
     * Kept so that the custom picker buttons wired in bindPickerButtons can reach the picker built
     * in handleClick; their listeners read this field when tapped, after it has been assigned.
     */
    var timePickerView:TimePickerView?= null
    fun setResultCallback(callback: ((voteBean: VoteTheme?) -> Unit)?) {
        resultCallback = callback
    }

    override fun isBottomSheetStyle(): Boolean = true//是否展示为底部弹框

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Height is ScreenUtils.getScreenHeight() minus the status bar height.
        dialog?.window?.attributes?.height = ScreenUtils.getScreenHeight() - (BarUtils.getStatusBarHeight())
        // Restoring must come before initVoteItemList, because that method reads voteTheme to fill
        // the rows and labels.
        if (savedInstanceState != null){
            voteTheme = savedInstanceState.getParcelable("model")
        }
        initVoteItemList()
        setupClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        voteTheme?.let {
            outState.putParcelable("model",it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupClickListeners() {
        val binding = binding ?: return
        // Registers onViewClicked for the six views listed, so every tap is dispatched by id in
        // handleClick.
        setTriggerClickListeners(::onViewClicked,binding.dialogCancelTv
            ,binding.dialogAddTv
            ,binding.dialogVoteAddTv
            ,binding.voteDeadlineTitleTv
            ,binding.voteChoiceTitleTv
            ,binding.voteDeleteBtn)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun addVoteItem() {
        (binding?.dialogVoteInputRv?.adapter as? MomentAddVoteAdapter)?.let {
            // The count includes the title row, so the list can grow to eleven rows, a title plus
            // ten options. At 10 rows one more row is added; at 11 the toast is shown and nothing
            // changes.
            if (it.itemCount > 10) {
                showToastByResId(R.string.most_ten_items)
                return
            }
            // Appends an empty row to the adapter's data list and passes that list back through
            // replaceData, so the new input row is displayed.
            val newList = it.data
            newList.add(MomentVoteModel())
            it.replaceData(newList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initVoteItemList() {
        binding?.dialogVoteInputRv?.let {recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(recyclerView.context)
                    .sizeResId(R.dimen.dp_12).colorResId(R.color.transparent).build()
            )

            // Builds the initial rows. With a theme: its title, then one row per existing item, or
            // two empty options if it has none. Without a theme: three empty rows, a title and two
            // options. For example, a theme with 3 items yields 4 rows.
            val data = ArrayList<MomentVoteModel>()
            voteTheme?.let {theme->
                binding?.voteDeadlineDateTv?.text = theme.limitTimeEnd
                // voteType "0" shows 单选 (single choice) and any other value shows 最少2项 (at least
                // 2). The confirm step maps these labels back to "0" and "1".
                binding?.voteChooseTypeTv?.text = if (theme.voteType == "0") {
                    "单选"
                } else {
                    "最少2项"
                }
                val dots = theme.voteItemDTOS
                data.add(MomentVoteModel(voteTheme?.voteTitle))
                if (dots.isNullOrEmpty()){
                    repeat(2){
                        data.add(MomentVoteModel())
                    }
                } else {
                    dots.size.let {
                        for (i in 0 until it) {
                            data.add(MomentVoteModel(dots[i].itemTitle))
                        }
                    }
                }
            }?: run{
                repeat(3) {
                    data.add(MomentVoteModel())
                }
            }
            recyclerView.adapter = MomentAddVoteAdapter(data)
            // This listener fires on every layout pass of the list, which keeps the delete button
            // in step with voteTheme.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                updateDeleteButton()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun handleClick(view: View) {
        when (view.id) {
            // Validation runs in order: deadline, type, title, then each option. It stops at the
            // first empty value with a toast, so no callback fires and the dialog stays open.
            R.id.dialog_add_tv -> {
                val deadline = binding?.voteDeadlineDateTv?.text
                if (deadline.isNullOrEmpty()) {
                    showToast("请选择投票截止时间")
                    return
                }
                val type = binding?.voteChooseTypeTv?.text
                if (type.isNullOrEmpty()) {
                    showToast("请选择投票类型")
                    return
                }
                // The type label is mapped back: exactly 单选 gives "0", and any other non-empty
                // text gives "1".
                val voteTheme = VoteTheme((if (type.toString() == "单选") {
                    "0"
                } else {
                    "1"
                }).toString(), limitTimeEnd = deadline.toString())
                val items = ArrayList<VoteItemDots>()
                // Row 0 becomes the title and every later row becomes a VoteItemDots; for example,
                // 4 rows give one title and three options.
                val list = (binding?.dialogVoteInputRv?.adapter as MomentAddVoteAdapter).data

                // 第一项为投票标题，其余为投票项
                list.size.let { size ->
                    (0 until size).forEach {
                        if (it == 0) {
                            val item = list[it].input
                            if (item.isNullOrEmpty()) {
                                showToast("请填写投票标题")
                                return
                            } else {
                                voteTheme.voteTitle = list[it].input
                            }
                        } else {
                            val item = list[it].input
                            if (item.isNullOrEmpty()) {
                                showToast("请填写投票项")
                                return
                            } else {
                                items.add(VoteItemDots(list[it].input))
                            }
                        }
                    }
                }
                voteTheme.voteItemDTOS = items
                // The callback runs before dismiss, and the same object then becomes voteTheme.
                resultCallback?.invoke(voteTheme)
                this.voteTheme = voteTheme

                dismiss()
            }
            R.id.dialog_cancel_tv -> {
                dismiss()
            }
            R.id.dialog_vote_add_tv -> {
                addVoteItem()
            }
            R.id.vote_choice_title_tv -> {
                // The child dialog reports the chosen type as display text. That text goes
                // straight into the type label, which the confirm step later maps to a code.
                val dialog = MomentSelectVoteTypeDialog.newInstance()
                dialog.onSelected = {
                    updateVoteTypeText(it)
                }
                dialog.show(childFragmentManager,"select_vote_type_dialog")
            }
            R.id.vote_deadline_title_tv -> {
                // The selectable range runs from now to five months ahead. Calendar's lenient
                // month arithmetic carries into the next year: from November (month 10), adding 5
                // gives 15, which is normalized to April of the following year.
                val startDate = Calendar.getInstance()
                val endDate = Calendar.getInstance()
                endDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 5)
                // A fresh picker is built on each tap and shown inside this dialog's root
                // container. A picked date is formatted with R.string.date_format1 and written to
                // the deadline label.
                val timePickerView:TimePickerView? = TimePickerBuilder(activity,
                    OnTimeSelectListener { date, _ ->
                        val dateString = TimeUtil.formatDate(date,getString(R.string.date_format1))
                        updateDeadlineText(dateString)
                    })
                    .setDecorView(binding?.rootContainer)
                    .setRangDate(startDate,endDate)
                    .setLayoutRes(R.layout.layout_moment_pick_time) {
                        // Wires the cancel and finish buttons of the custom picker layout.
                        bindPickerButtons(it)
                    }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setContentTextSize(14)
                    .setTextColorCenter(getColorRes(R.color.color_e1e9ff))
                    .setTextColorOut(getColorRes(R.color.color_8f97a7))
                    .setBgColor(getColorRes(R.color.color_242a3f))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setDividerColor(getColorRes(R.color.color_2a314a))
                    .build()
                this.timePickerView = timePickerView
                timePickerView?.show()
            }
            R.id.vote_delete_btn -> {
                // Delete reports null to the caller and clears the edited vote before the dialog
                // closes.
                this.resultCallback?.invoke(null)
                this.voteTheme = null
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDeadlineText(dateString: String?) {
        binding?.voteDeadlineDateTv?.text = dateString
    }

    private fun bindPickerButtons(view: View) {
        view.findViewById<TextView>(R.id.custom_picker_cancel_tv)?.setOnClickListener {
            timePickerView?.dismiss()
        }
        view.findViewById<TextView>(R.id.custom_picker_finish_tv)?.setOnClickListener {
            // returnData passes the current wheel selection to the OnTimeSelectListener, which
            // updates the deadline label; the picker is then closed.
            timePickerView?.returnData()
            timePickerView?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateVoteTypeText(dialog: String?){
        binding?.voteChooseTypeTv?.text =  dialog
    }

    private fun onViewClicked(view: View){
        handleClick(view)
    }

    private fun updateDeleteButton(){
        binding?.voteDeleteBtn?.visibility = if(this.voteTheme!=null) View.VISIBLE else View.GONE
    }
}
