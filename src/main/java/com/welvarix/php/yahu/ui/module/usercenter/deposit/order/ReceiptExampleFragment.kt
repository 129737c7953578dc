/*
 * Shows sample images of deposit proofs: a correct sample, plus a horizontal list of wrong samples
 * with dot indicators under it, for either a receipt or a transaction record chosen by radio
 * button. Router arguments set the starting tab and, through subType, which image set is used.
 * setupRecyclerView wires things in order: the radio listener, then the adapter, then the initial
 * check and data, then the scroll listener and the dots. Each tab change refills the adapter
 * through showExamples, rebuilds the dots to match the new item count, and resets scroll and
 * selection to the first item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.php.yahu.ui.base.BaseTitleFragment
import com.welvarix.php.yahu.ui.base.BaseView
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.adapter.ProofSimpleAdapter
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentReceiptExampleBinding

@Route(path = "/receipt/example;Fragment")
class ReceiptExampleFragment : BaseTitleFragment<Presenter<BaseView>, FragmentReceiptExampleBinding>() {
    /**
     * Tip image at the top; showExamples swaps its drawable for each tab and subType.
     */
    @BindView(R.id.iv_title)
    lateinit var ivTitle: ImageView

    /**
     * Correct sample; it is replaced together with the wrong-sample list.
     */
    @BindView(R.id.iv_reception)
    lateinit var ivReception: ImageView

    @BindView(R.id.rg)
    lateinit var rg: RadioGroup

    /**
     * Horizontal list filled by proofAdapter; when its scrolling settles, the highlighted dot
     * changes.
     */
    @BindView(R.id.vp_wrong_simple)
    lateinit var rvWrongSimple: RecyclerView

    /**
     * Holds one dot view per adapter item and is rebuilt by addIndicatorDots.
     */
    @BindView(R.id.ll_indicator)
    lateinit var llIndicator: LinearLayout

    /**
     * showExamples compares it with "63" to pick between two image sets; null or any other value
     * falls to the second set.
     */
    @Autowired(name = "subType")
    @JvmField
    var subType: String? = null

    lateinit var proofAdapter: ProofSimpleAdapter


    /**
     * Starting tab: true checks rb_reception and false checks rb_record.
     */
    @Autowired(name = "isReception")
    @JvmField
    var isReception: Boolean = true

    /**
     * 页面滑动结束指示器选择
     */
    private fun onPageSettled(position: Int) {
        // Only called when scrolling stops with an item fully in view; the position lines up with
        // a dot index because the dots are built from proofAdapter.data.size.
        updateIndicatorSelection(position)
    }

    /**
     * 选择回执，或者交易凭证
     */
    private fun onReceptionRadioChecked(group: RadioGroup, checkedId: Int) {
        // The data is replaced first so the dot count read below matches the new list; for
        // example, switching to record with subType "63" leaves 2 items and 2 dots.
        showExamples(checkedId == R.id.rb_reception)
        // Scrolling back to the start keeps the list in step with dot 0, which is highlighted
        // below.
        rvWrongSimple.scrollToPosition(0)
        addIndicatorDots(proofAdapter.data.size)
        updateIndicatorSelection(0)
    }

    override fun getRightIconRes(): Int {
        return R.drawable.header_icon_service
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getCenterTitleRes(): Int {
        return R.string.upload_proof_title
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentReceiptExampleBinding {
        return FragmentReceiptExampleBinding.inflate(inflater, parent, false)
    }

    /**
     * 添加指示器点
     */
    fun addIndicatorDots(itemCount: Int) {
        // Clears old dots so repeated tab switches don't pile them up; with itemCount 0 the row
        // stays empty.
        llIndicator.removeAllViews()
        for (i in 0 until itemCount) {
            val dot = View(requireActivity())
            val layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(12f), ConvertUtils.dp2px(4f))
            layoutParams.setMargins(8, 0, 8, 0)
            dot.layoutParams = layoutParams
            // Every dot starts unselected, so updateIndicatorSelection must follow to highlight
            // one.
            dot.background = ContextCompat.getDrawable(requireActivity(), R.drawable.shape_proof_wrong_unselected_indicator)
            llIndicator.addView(dot)
        }
    }

    /**
     * 更新指示器选中状态
     */
    fun updateIndicatorSelection(selectedPosition: Int) {
        // Restyles every dot, so at most one is selected; a position outside 0 until childCount
        // leaves all of them unselected.
        for (i in 0 until llIndicator.childCount) {
            val dot = llIndicator.getChildAt(i)
            val background = if (i == selectedPosition) {
                R.drawable.shape_proof_wrong_selected_indicator
            } else {
                R.drawable.shape_proof_wrong_unselected_indicator
            }
            dot.background = ContextCompat.getDrawable(requireActivity(), background)
        }
    }

    fun showExamples(isShowReception: Boolean) {
        // Each branch sets the tip image and the correct sample and replaces the adapter list; the
        // dot row is not touched here, so callers rebuild it.
        if (isShowReception) {//回执
            // Only subType exactly "63" picks the first set; null or any other value takes the set
            // with three bank receipts.
            val bankSubTypes = listOf("63")
            if (bankSubTypes.contains(subType)) {//支付宝充值
                ivTitle.setImageResource(R.drawable.img_alipay_reception_tip)
                ivReception.setImageResource(R.drawable.img_alipay_reception_right_simple)
                val data = arrayListOf<Int>()
                data.add(R.drawable.img_alipay_wrong_reception1)
                data.add(R.drawable.img_alipay_wrong_reception2)
                data.add(R.drawable.img_alipay_wrong_reception3)
                proofAdapter.setNewData(data)
            } else {
                ivTitle.setImageResource(R.drawable.img_bank_reception_tip)
                ivReception.setImageResource(R.drawable.img_bank_reception_right_simple)
                val data = arrayListOf<Int>()
                data.add(R.drawable.img_bank_wrong_reception1)
                data.add(R.drawable.img_bank_wrong_reception2)
                data.add(R.drawable.img_bank_wrong_reception3)
                proofAdapter.setNewData(data)
            }
        } else {//交易凭证
            // The record tip image is the same for both subType values; only the sample and the
            // wrong list differ (two items for "63", three otherwise).
            ivTitle.setImageResource(R.drawable.img_alipay_record_tip)
            val bankSubTypes = listOf("63")
            if (bankSubTypes.contains(subType)) {//支付宝充值
                ivReception.setImageResource(R.drawable.img_alipay_record_right_simple)
                val data = arrayListOf<Int>()
                data.add(R.drawable.img_alipay_wrong_record1)
                data.add(R.drawable.img_alipay_wrong_record2)
                proofAdapter.setNewData(data)
            } else {
                ivReception.setImageResource(R.drawable.img_bank_record_right_simple)
                val data = arrayListOf<Int>()
                data.add(R.drawable.img_bank_wrong_record1)
                data.add(R.drawable.img_bank_wrong_record2)
                data.add(R.drawable.img_bank_wrong_record3)
                proofAdapter.setNewData(data)
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Title text and back arrow are tinted white after the base setup; both views are forced
        // non-null, so this throws if the base class left them unset.
        mCenterTitleTv!!.setTextColor(UiUtils.getColorById(R.color.white))
        mLeftBackIb!!.imageTintList = ColorStateList.valueOf(UiUtils.getColorById(R.color.white))

        // Registered before the initial check so that a change made by rg.check also refreshes the
        // list and the dots.
        rg.setOnCheckedChangeListener { group, checkedId ->
            onReceptionRadioChecked(group, checkedId)
        }

        // Setup RecyclerView
        rvWrongSimple.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Must be assigned before rg.check below, because the listener reaches proofAdapter
        // through onReceptionRadioChecked.
        proofAdapter = ProofSimpleAdapter()
        rvWrongSimple.adapter = proofAdapter

        // Set initial data
        rg.check(if (isReception) R.id.rb_reception else R.id.rb_record)
        // Called directly because rg.check does not notify the listener when that button is
        // already checked, which would leave the list empty.
        showExamples(isReception)
        rvWrongSimple.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition returns NO_POSITION when no item fits
                    // fully in view; the dots then keep their last state.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisibleItem = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItem != RecyclerView.NO_POSITION) {
                        onPageSettled(firstVisibleItem)
                    }
                }
            }
        })

        // Initialize indicators
        addIndicatorDots(proofAdapter.data.size)
        // The dots are built last, from the list showExamples just filled, and the first one is
        // highlighted to match the unscrolled list.
        updateIndicatorSelection(0)
    }
}
