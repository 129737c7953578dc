/*
 * Feeds a list of moment posts into three row layouts chosen by a delegate: a one-line top row, a
 * task row and a full post row drawn by MomentDynamicItemView. The delegate picks each row's type
 * from the model and the list's itemType. Both convert overloads branch on that type, so the
 * delegate, the registered layouts and the two convert overloads must stay in step. Events from a
 * full post row travel from the item view's listener to viewClickListener. That listener may be
 * set or replaced at any time, because it is read only when an event fires. Load-more support
 * comes from LoadMoreModule.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.callback.OnDynamicAdapterViewClickListener
import com.welvarix.php.yahu.ui.module.moment.callback.SimpleMomentDynamicViewClickListener
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.module.moment.view.MomentDynamicItemView
import com.welvarix.yahu.R

/**
 * Description: 动态列表的适配器，多类型的adapter
 */
class DynamicAdapter(
    private val itemType: Int, private val fragment: Fragment
) : BaseDelegateMultiAdapter<MomentDynamicModel, BaseViewHolder>(), LoadMoreModule {

    /**
     * Receives forwarded post-row events. When it is null, events stop after the item view's own
     * handling.
     */
    private var viewClickListener: OnDynamicAdapterViewClickListener? = null

    fun setOnDynamicAdapterViewClickListener(listener: OnDynamicAdapterViewClickListener) {
        this.viewClickListener = listener
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MomentDynamicModel>() {
            // Official posts beat tasks only outside hot-spot lists. An official post with a
            // taskBean becomes TYPE_TOP_SINGLE when itemType is 1, but TYPE_DYNAMIC_TASK when
            // itemType is 3. A non-official post without a task is TYPE_NORMAL_DYNAMIC_ITEM.
            override fun getItemType(data: List<MomentDynamicModel>, position: Int): Int {
                val model = data[position]
                // 非热点类型下，官方发布的显示为顶部单行
                return if (!isHotSpotType() && model.isOfficialPublish) {
                    TYPE_TOP_SINGLE
                } else {
                    if (model.taskBean != null) {
                        TYPE_DYNAMIC_TASK
                    } else {
                        TYPE_NORMAL_DYNAMIC_ITEM
                    }
                }
            }
        })
        // Each type id returned above needs a layout registered here, because convert looks up
        // views by ids from that layout.
        getMultiTypeDelegate()?.addItemType(
            TYPE_TOP_SINGLE, R.layout.moment_item_top_single
        )?.addItemType(TYPE_DYNAMIC_TASK, R.layout.layout_moment_dynamic_task_item)
            ?.addItemType(TYPE_NORMAL_DYNAMIC_ITEM, R.layout.moment_item_dynamic)
        // Taps on the completed-task text go to the adapter's child click listener, not to
        // viewClickListener.
        addChildClickViewIds(R.id.task_completed_tv)
    }

    fun isHotSpotType(): Boolean {
        // itemType 3 and 4 count as hot-spot lists, and every other value does not.
        return itemType == 3 || itemType == 4
    }

    override fun convert(holder: BaseViewHolder, item: MomentDynamicModel) {
        when (holder.itemViewType) {
            TYPE_TOP_SINGLE -> {
                holder.setText(R.id.item_top_title_tv, item.contentText)
                    .setText(R.id.item_top_username_tv, item.nickName)
            }
            TYPE_NORMAL_DYNAMIC_ITEM -> {
                // The callbacks below report the holder's position at click time, not this
                // bind-time position.
                val position = holder.adapterPosition
                val itemView = holder.getView<MomentDynamicItemView>(R.id.dynamic_item_view)
                itemView.bind(position, item, itemType, fragment)
                // A fresh listener is set on every full bind, replacing the one from the holder's
                // previous item. Partial binds keep the earlier listener and the item it captured.
                itemView.setOnMomentDynamicViewClickListener(object :
                    SimpleMomentDynamicViewClickListener() {
                    override fun onVoteSubmit(
                        voteBean: VoteThemeBean, selectItems: ArrayList<String>?
                    ) {
                        super.onVoteSubmit(voteBean, selectItems)
                        viewClickListener?.onVoteItemSelected(holder.adapterPosition, voteBean, selectItems)
                    }

                    override fun onDynamicClick(model: MomentDynamicModel?) {
                        super.onDynamicClick(model)
                        // A tap on the post body is reported as a comment click, with whatever
                        // model the item view supplies.
                        viewClickListener?.onDynamicCommentClick(model)
                    }

                    override fun onDynamicLikeChanged(
                        isLike: Boolean, model: MomentDynamicModel?
                    ) {
                        super.onDynamicLikeChanged(isLike, model)
                        viewClickListener?.onDynamicLikeChanged(
                            isLike, holder.adapterPosition, model
                        )
                    }

                    override fun onRetryClick() {
                        super.onRetryClick()
                        // Retry is forwarded as an item click carrying the item captured at the
                        // last full bind.
                        viewClickListener?.onDynamicItemClick(holder.adapterPosition, item)
                    }
                })
            }
            TYPE_DYNAMIC_TASK -> {
                // The !! holds because getItemType returns TYPE_DYNAMIC_TASK only when taskBean is
                // non-null.
                val task = item.taskBean!!
                // A completed task hides the go-complete button and shows the earned-points text,
                // and an open task shows the reverse. For example, prize 5 gives "+5积分" and
                // "已获得5积分".
                holder.setText(R.id.task_title_tv, "任务：${task.taskTitle}")
                    .setText(R.id.task_integral_tv, "+${task.prize}积分")
                    .setGone(R.id.task_goto_complete_btn, task.isCompleted())
                    .setGone(R.id.task_completed_tv, !task.isCompleted())
                    .setText(R.id.task_completed_tv, "已获得${task.prize}积分")
            }
        }
    }

    /**
     * Partial refresh: normal rows rebind the item view but keep the listener from the last full
     * bind. Task rows only toggle completion visibility, and top single rows get
     * nothing beyond super.
     */
    override fun convert(holder: BaseViewHolder, item: MomentDynamicModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        when (holder.itemViewType) {
            TYPE_NORMAL_DYNAMIC_ITEM -> {
                val position = holder.adapterPosition
                val itemView = holder.getView<MomentDynamicItemView>(R.id.dynamic_item_view)
                itemView.bind(position, item, itemType, fragment)
            }
            TYPE_DYNAMIC_TASK->{
                val task = item.taskBean!!
                holder.setGone(R.id.task_goto_complete_btn, task.isCompleted())
                    .setGone(R.id.task_completed_tv, !task.isCompleted())
            }
        }

    }

    companion object {

        //顶部单行类型
        const val TYPE_TOP_SINGLE = 0

        //正常类型
        const val TYPE_NORMAL_DYNAMIC_ITEM = 2

        /**
         * Type ids must differ from one another, since each one keys its own layout in the
         * delegate.
         */
        const val TYPE_DYNAMIC_TASK = 177
    }
}
