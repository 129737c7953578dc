/*
 * Runs a help-center question search screen. Text typed into the search field is debounced by one
 * second, empty text is dropped, and the rest goes to the view model, whose results stream back
 * into the list. For example, typing "ab" and pausing gives one search for "ab", while clearing
 * the field sends nothing, so the old results stay. setupRecyclerView wires the list, the
 * click-through to a detail fragment and the text subscription, and onDestroyView disposes that
 * subscription.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter.QuestionSearchRvAdapter
import com.welvarix.php.yahu.ui.widget.ClearableEditText
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentQuestionSearchBinding
import com.jakewharton.rxbinding3.widget.textChanges
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@Route(path = "/player/serviceQuestionSearch;Fragment")
class QuestionSearchFragment : Hilt_QuestionSearchFragment<FragmentQuestionSearchBinding>() {

    /**
     * Created in setupRecyclerView, so it is null before then; the safe calls in observeViewModel
     * allow for that.
     */
    private var searchAdapter: QuestionSearchRvAdapter? = null

    // 观察者
    private var subscription: Disposable? = null
    /**
     * Scoped to this fragment rather than its view, so an in-flight search and its subscriber
     * outlive a view rebuild.
     */
    private val viewModel by viewModels<QuestionSearchViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuestionSearchBinding {
        return FragmentQuestionSearchBinding.inflate(inflater,container,false)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.custom_question_search_title
    }

    override fun getTitleType(): Int {
        return 0
    }

    override val titleBackgroundRes: Int
        get() = R.drawable.title_bg1

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; results has no replay, so a
            // result emitted while stopped is lost and not shown later.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.results.collect { results ->
                    KeyboardUtils.hideKeyboard(activity)
                    // Set on each result rather than at setup, so the empty layout appears only
                    // after a search returns, not on the blank screen.
                    searchAdapter?.setEmptyView(R.layout.empty_question_search_view)
                    // A null result, which the view model emits on error, is passed on as null
                    // rather than an empty list.
                    searchAdapter?.setNewData(results?.toMutableList())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Without this the text stream would keep calling search after the view and its search
        // field are gone; a new subscription is made when the view is rebuilt.
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // Without a binding nothing is wired, including the cancel button and the text listener.
        val binding = this.binding ?: return

        // Looked up on the whole fragment view rather than through the binding.
        val titleBarView = requireView().findViewById<View>(R.id.cancel_tv)
        titleBarView?.setOnClickListener {
           finishActivitySafely()
        }

        val searchEt = requireView().findViewById<ClearableEditText>(R.id.search_et)

        binding.resultRv.layoutManager = LinearLayoutManager(activity)
        binding.resultRv.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext())
            .color(0x1affffff)
            .sizeResId(R.dimen.dp_half)
            .marginResId(com.lihang.R.dimen.dp_15, com.lihang.R.dimen.dp_15).build())
        searchAdapter = QuestionSearchRvAdapter()
        searchAdapter?.setOnItemClickListener { itemAdapter, _, position ->
            val detailModel = itemAdapter.data[position] as QuestionDetailModel
            val fragment = buildPostcard("/player/serviceQuestionsDetail;Fragment")
                .withString("title", "详情")
                .withParcelable("detailModel", detailModel)
                .navigation() as Fragment
            pushFragment(fragment, name = "questionDetail")
        }
        binding.resultRv.adapter = searchAdapter

        // 文字变化的监听，用 rx 实现，以便对结果做一定的防抖处理

        // 主要监听 searchEt 的输入文字改变，查询用户输入的关键字，通过接口返回搜索结果

        // textChanges()，监听 TextView 的文字变化，这里用的是 searchEt（父类是 TextView），那么 searchEt 的文字变化都会体现在其中
        subscription = searchEt!!.textChanges()
            // 防抖
            .debounce(1, TimeUnit.SECONDS)
            // subscribeOn：订阅所在的线程
            // 放在主线程
            .subscribeOn(AndroidSchedulers.mainThread())
            // 剔除掉空的文字
            .filter { text -> TextUtils.isEmpty(text.toString()).not() }
            // observeOn：观察的线程
            .observeOn(AndroidSchedulers.mainThread())
            // 搜索这段文字
            .subscribe { text -> viewModel.search(text.toString()) }

    }

}
