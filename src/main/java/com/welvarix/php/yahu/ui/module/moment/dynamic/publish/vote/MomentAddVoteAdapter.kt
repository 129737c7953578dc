/*
 * Binds the rows of a vote editor: row 0 holds the vote title and later rows hold the options,
 * each backed by one MomentVoteModel. Edits reach the models through one shared text watcher that
 * only the focused row has attached.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish.vote

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.getStringRes
import com.welvarix.yahu.R

/**
 * 添加投票列表 适配器
 */
class MomentAddVoteAdapter(data: MutableList<MomentVoteModel>) :
    BaseQuickAdapter<MomentVoteModel, BaseViewHolder>(
        R.layout.item_moment_add_vote_single, data
    ) {

    /**
     * Index of the row whose EditText has focus. The shared watcher writes typed text into the
     * item at this index.
     */
    private var focusedPosition = 0

    /**
     * A single instance is attached to a row on focus and removed on blur, so at most one row
     * writes into the data at a time.
     */
    private val textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            getItem(focusedPosition).input = s.toString()
        }
    }

    override fun convert(helper: BaseViewHolder, item: MomentVoteModel) {

        val position = helper.adapterPosition
        val goneCond = position == 0
        try {
            helper.setGone(R.id.item_delete_iv, goneCond)
            val et = helper.getView<EditText>(R.id.item_vote_et)
            // Row 0 shows the title hint. Other rows pass their index twice to the format, so row
            // 2 formats with (2, 2).
            et.hint = if (position == 0)
                R.string.pls_input_vote_title.getStringRes()
            else
                R.string.vote_other_item_hint_format.getStringRes(position, position)
            et.setText(item.input)
            // Focus records this row's index before attaching the watcher, then moves the cursor
            // to the end of the text.
            et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    focusedPosition = position
                    et.addTextChangedListener(textWatcher)
                    et.setSelection(et.text.length)
                } else {
                    et.removeTextChangedListener(textWatcher)
                }
            }
        } catch (e: Exception) {
        }


        helper.getView<ImageView>(R.id.item_delete_iv).setOnClickListener {
            // Row 0 hides the delete icon, and row 1 shows it but ignores clicks, so title and
            // first option always remain. Clicking row 2 clears its text and removes it.
            if (position > 1) {
                getItem(position).input = null
                removeAt(position)
            }
        }
    }
}
