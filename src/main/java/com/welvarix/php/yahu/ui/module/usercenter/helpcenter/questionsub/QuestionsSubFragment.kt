/*
 * Shows the sub-questions of one help-center category and opens a detail screen when an entry is
 * tapped. The category arrives as the "model" argument, which ARouter injects into questionModel
 * before setupRecyclerView reads it. setupRecyclerView sets the title, layout manager, divider and
 * adapter. Each item click passes the tapped entry to openDetail, which builds the detail route
 * with the category name and that entry, then pushes the result under the "questionDetail" tag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter.QuestionSubListRvAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentQuestionsSubListBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@Route(path = "/player/serviceQuestionsSub;Fragment")
class QuestionsSubFragment : Hilt_QuestionsSubFragment<FragmentQuestionsSubListBinding>() {

    /**
     * Stays null until the generated injector copies the "model" argument in; while it is null,
     * setupRecyclerView does only the base setup.
     */
    @Autowired(name = "model")
    @JvmField
    var questionModel: QuestionMainModel? = null

    companion object {
        fun openDetail(
            list: List<QuestionMainModel.ListBean>,
            fragment: QuestionsSubFragment,
            model: QuestionMainModel,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {

            // position comes from the adapter built over this same list, so the index lines up
            // with the row; a stale or out-of-range position throws.
            val targetModel = list[position]
            // The cast fails at runtime if the route does not yield a Fragment.
            val targetFragment = fragment.buildPostcard("/player/serviceQuestionsDetail;Fragment")
                .withString("title",model.sbName)
                .withParcelable("subModel",targetModel)
                .navigation() as Fragment
            fragment.pushFragment(targetFragment,"questionDetail")
        }
    }

    override fun getTitleType(): Int {
        return 2
    }

    override fun getTitleMode(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionsSubListBinding =
        FragmentQuestionsSubListBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no model the list is never set up, not even its layout manager.
        val model = questionModel ?: return
        binding?.apply {
            mCenterTitleTv?.text = model.sbName
            questionRv.layoutManager = LinearLayoutManager(activity)
            questionRv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .sizeResId(R.dimen.dp_half)
                    .color(0x1affffff)
                    .build()
            )
            // A null list leaves the layout manager and divider in place but no adapter, so
            // nothing is shown.
            val list = model.list ?: return
            val adapter = QuestionSubListRvAdapter(list)
            // The lambda's adapter parameter shadows the local adapter; both refer to the same
            // list.
            adapter.setOnItemClickListener { adapter, view, position ->
                openDetail(list, this@QuestionsSubFragment,model,adapter,view,position)
            }
            questionRv.adapter = adapter
        }
    }
}
