/*
 * Renders task groups, each row showing a title over a nested list of that group's tasks. Every
 * bind of a group row gives its nested RecyclerView a new layout manager, the shared divider and a
 * new MomentTaskSubAdapter built on the group's models. Taps inside any nested list are passed up
 * through the single listener held by this outer adapter, so the host registers one listener for
 * all groups.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentTaskTypeModel
import com.welvarix.yahu.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MomentTaskRvAdapter : BaseQuickAdapter<MomentTaskTypeModel, BaseViewHolder>(R.layout.item_moment_task_super) {

    /**
     * Nullable, so taps that arrive before a listener is set are dropped by the safe calls below.
     */
    var listener: OnMomentTaskViewClickListener? = null

    override fun convert(helper: BaseViewHolder, item: MomentTaskTypeModel) {
        helper.setText(R.id.item_title_tv, item.title)
        val rv = helper.getView<RecyclerView>(R.id.item_sub_rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        // Removing before adding keeps a recycled row from stacking duplicate dividers; this works
        // because every row shares the one lazily built decoration instance.
        rv.removeItemDecoration(dividerDecoration)
        rv.addItemDecoration(dividerDecoration)
        // Cleared first so a recycled row whose group has null models shows no tasks left over
        // from the row it showed before.
        rv.adapter = null
        item.models?.let {
            rv.adapter = MomentTaskSubAdapter(it).apply {
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.item_question_iv -> {
                            // The position is relative to the nested adapter, so getItem returns a
                            // task of this group, not a group of the outer list.
                            val taskBean = getItem(position)
                            listener?.onQuestionClick(taskBean)
                        }
                        // Only the go-to-finish action is throttled. Question taps are forwarded
                        // directly.
                        R.id.item_task_goto_finish_tv -> {
                            val taskBean = getItem(position)
                            if (!ClickUtils.isFastClick(500)) {
                                listener?.onGotoFinish(taskBean)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner so its rows can reach the outer listener. The go-to-finish button is hidden and the
     * completed label shown when isCompleted() is true, and the reverse otherwise; the button text
     * depends on whether isComplete equals 2.
     */
    inner class MomentTaskSubAdapter(data: List<MomentTaskBean>) : BaseQuickAdapter<MomentTaskBean, BaseViewHolder>(R.layout.item_moment_task_sub, data as MutableList<MomentTaskBean>) {

        init {
            // Registering these ids makes the base adapter send taps on them to the child click
            // listener set in convert.
            addChildClickViewIds(R.id.item_question_iv, R.id.item_task_goto_finish_tv)
        }

        override fun convert(holder: BaseViewHolder, item: MomentTaskBean) {
            holder.setText(R.id.item_task_title_tv, item.taskTitle)
                .setText(R.id.item_task_content_tv, "可获得${item.prize}积分")
                .setGone(R.id.item_task_goto_finish_tv, item.isCompleted())
                .setText(R.id.item_task_goto_finish_tv, if (item.isComplete == 2) "领积分" else "去完成")
                .setGone(R.id.task_completed_tv, !item.isCompleted())
                .setText(R.id.task_completed_tv, "已获得${item.prize}积分")
                .getView<SimpleDraweeView>(R.id.item_icon_sdv).setImageURI(item.taskIcon)
        }
    }

    fun setOnMomentTaskViewClickListener(listener: OnMomentTaskViewClickListener?) {
        this@MomentTaskRvAdapter.listener = listener
    }

    val dividerDecoration by lazy {
        HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.line_dimen_dp_1)
            .marginResId(R.dimen.dp_15, R.dimen.dp_15)
            .colorResId(R.color.color_2a314a)
            .build()
    }

    interface OnMomentTaskViewClickListener {
        fun onQuestionClick(model: MomentTaskBean)
        fun onGotoFinish(model: MomentTaskBean)
    }
}
