/*
 * Shows one help-center question with its HTML answer and an online-service button. The answer
 * comes from one of two route extras: an already loaded detailModel is shown as is, otherwise
 * subModel's id is sent to the view model to fetch the answer. The view model publishes the answer
 * through content and one-off actions through effects. Both are collected only while the view is
 * at least STARTED. Tapping the service button asks the view model for a URL, which comes back as
 * an OpenCustomerUrl effect and opens in a browser.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentQuestionDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 问题详情页面
 */
@AndroidEntryPoint
@Route(path = "/player/serviceQuestionsDetail;Fragment")
class QuestionDetailFragment : Hilt_QuestionDetailFragment<FragmentQuestionDetailBinding>() {

    override fun getTitleMode(): Int = 2

    override fun getTitleType(): Int = 1
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var subModel: QuestionMainModel.ListBean? = null

    /**
     * When this is non-null it takes precedence, and title and subModel are ignored.
     */
    @JvmField
    @Autowired
    var detailModel: QuestionDetailModel? = null

    private val viewModel by viewModels<QuestionDetailViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentQuestionDetailBinding {
        return FragmentQuestionDetailBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them when it returns, so no UI update runs while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends indefinitely, so the two flows need separate child
                // coroutines to be collected at the same time.
                launch {
                    viewModel.content.collect { content ->
                        content?.let(::setAnswer)
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is QuestionDetailEffect.OpenCustomerUrl -> {
                                BrowserUtils.openByType(
                                    requireContext(),
                                    effect.openType,
                                    effect.url,
                                    UiUtils.getStringFromApp(R.string.online_service),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setAnswer(content: String) {
        // The answer is stored as HTML and rendered as styled text; the safe calls make this a
        // no-op once the binding is gone.
        binding?.answerTv?.text = Html.fromHtml(content)
    }

    /**
     * Header and content are filled here after the base setup; without a binding the method stops
     * before touching any view.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val fragmentBinding = binding ?: return
        detailModel?.let { detail ->
            mCenterTitleTv?.setText(R.string.details)
            fragmentBinding.questionTitleTv.text = detail.getqName()
            viewModel.setContent(detail.aContent)
        } ?: run {
            mCenterTitleTv?.text = title
            fragmentBinding.questionTitleTv.text = subModel?.getqName()
            // If subModel is also null, no request is made and the answer stays empty.
            subModel?.let { viewModel.queryQuestionDetail(it.id) }
        }
        fragmentBinding.onlineServiceTv.setOnClickListener {
            viewModel.getLive800Url()
        }
    }
}
