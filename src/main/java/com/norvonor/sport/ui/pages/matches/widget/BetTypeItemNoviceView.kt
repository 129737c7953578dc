/*
 * Custom view that inflates the novice bet type layout into itself and binds one event to it. The
 * first call to bind() sets the click callback on the home, away and draw items. Every call then
 * rebuilds the event's bet type titles and pushes the event and view model into the binding. No
 * binding is inflated in edit mode.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeNoviceBinding
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class BetTypeItemNoviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Once it is set, later bind() calls keep the click callback from the first call and ignore
     * the one passed in.
     */
    private var isBound = false

    private lateinit var binding: ItemMatchListEventBetTypeNoviceBinding

    init {
        /**
         * [LayoutInflater.inflate#root == null || root.getLayoutParams() == null && !attachToRoot]
         * 即使传入null，其实也是使用的 generateLayoutParams(attrs);  如果使用 DataBindingUtil.inflate 需要传入一个 ViewGroup 作为 root ，
         * 只是会用之来创建 params，如果要让 constraint 约束布局，传入ViewGroup即可
         */
        if (!isInEditMode) {
            // With attachToRoot true, the inflated layout becomes a child of this FrameLayout.
            // This view also serves as the parent used to create the layout params.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_match_list_event_bet_type_novice, this, true)
        }
    }

    fun bind(item: EventUiModel, model: MatchListViewModel, onClick: ((View, OddItemView) -> Unit)?) {
        if (!isBound) {
            isBound = true
            binding.run {
                homeItem.setOnItemClickListener(onClick)
                awayItem.setOnItemClickListener(onClick)
                drawItem.setOnItemClickListener(onClick)
            }
        }

        // The titles are built on the item before the binding receives it.
        item.buildBetTypeTitles()
        binding.setEventUiModel(item)
        binding.setViewModel(model)
        // Applies the bound values at once instead of on the next frame, so the view shows this
        // event right after bind() returns.
        binding.executePendingBindings()
    }

}
