/*
 * Shows the detail page of one gift record, either a physical gift or a points-redemption gift.
 * The gift id and type are autowired route fields, and setupRecyclerView passes them to the view
 * model's loadDetail. initViews collects the view model's detail state and effects while the view
 * is at least STARTED. Each detail state goes to one of two render methods that fill the same set
 * of views from differently named fields, while the effects flow carries the request to open the
 * online-service page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftPageContent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentObjectGiftDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/records/objectGiftDetail;Fragment")
class ObjectGiftDetailFragment : Hilt_ObjectGiftDetailFragment<FragmentObjectGiftDetailBinding>() {

    /**
     * The view model is scoped to this fragment through viewModels, so it outlives configuration
     * changes of the fragment.
     */
    private val viewModel by viewModels<ObjectGiftDetailViewModel>()

    /**
     * Gift record id, declared for ARouter injection under the key "id"; it is passed to
     * loadDetail as is, so it may still be null there.
     */
    @Autowired(name = "id")
    @JvmField
    var objectGiftId: String? = null

    /**
     * Gift type under the route key "type", passed with the id to loadDetail; which render method
     * runs is decided by the state the view model emits, not by this field.
     */
    @Autowired(name = "type")
    @JvmField
    var giftType: String? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentObjectGiftDetailBinding =
        FragmentObjectGiftDetailBinding.inflate(inflater, parent, false)

    override fun getCenterTitleRes(): Int = R.string.gift_detail

    override fun getTitleType(): Int = 2

    override fun getStatusBarType(): Int = 1

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding?.apply {
            // The underline flag is OR-ed in, so any paint flags already set on the link stay
            // intact.
            contactCsTv.paint?.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
            contactCsTv.setOnClickListener { viewModel.contactOnlineService() }
        }

        // Loading starts after the link listener is attached; results come back through
        // detailState, which initViews collects.
        viewModel.loadDetail(objectGiftId, giftType)
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again on return, so views are not updated while stopped or after the view lifecycle
        // ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Two child coroutines let the state and effect flows be collected at the same
                // time; one collect in sequence would suspend and never reach the other.
                launch {
                    viewModel.detailState.collect {
                        when (it) {
                            is ObjectGiftDetailState.ObjectGift -> showObjectGift(it.detail)
                            is ObjectGiftDetailState.IntegralGift -> showIntegralGift(it.detail)
                        }
                    }
                }

                launch {
                    viewModel.effects.collect {
                        when (it) {
                            is ObjectGiftDetailEffect.OpenOnlineService -> {
                                // Open type and url come from the effect; the page title is the
                                // localized online-service string.
                                BrowserUtils.openByType(
                                    requireContext(),
                                    it.openType,
                                    it.url,
                                    getString(R.string.online_service)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showIntegralGift(integralGift: IntegralConvertResponse?) {
        // A null detail returns early and leaves the views unchanged.
        integralGift ?: return
        Glide.with(this)
            .load(integralGift.imageUrl)
            .error(R.drawable.img_object_gift_place_holder)
            .placeholder(R.drawable.img_object_gift_place_holder)
            .into(binding!!.detailProductIv)
        binding?.apply {
            detailProductTv.text = integralGift.rewardName
            detailActivityTv.text = integralGift.title

            // The numeric status maps to a label: 0 gives "即将派发", any other value gives "已派发".
            val status = if (integralGift.status == 0) "即将派发" else "已派发"
            detailStatusTv.apply {
                text = status
                // Colour follows the label: "已派发" gets color_52a46e, anything else color_e55c5c;
                // for example status 3 gives "已派发" and so color_52a46e.
                setTextColor(
                    getColorById(
                        if (status == "已派发") R.color.color_52a46e
                        else R.color.color_e55c5c
                    )
                )
            }
            // The points row is shown only on this path; showObjectGift hides it.
            giftIntegralGroup.visibility = View.VISIBLE
            giftIntegralValueTv.text = integralGift.points
            giftQuantityValueTv.text = integralGift.rewardSpecification
            giftCreateTimeValueTv.text = integralGift.updateTimeStr
            giftRemarkValueTv.text = integralGift.remark
            giftLogisticsValueTv.text = integralGift.shipmentCompany
            giftLogisticsOrderValueTv.text = integralGift.shipmentNumber
            val logisticsOrder = integralGift.shipmentNumber
            giftOrderCopyTv.apply {
                // The copy button is hidden when the shipment number is null, empty, or the text
                // "待更新".
                visibility = if (logisticsOrder.isNullOrEmpty() || logisticsOrder == "待更新") View.GONE
                else View.VISIBLE
                // Copies the text shown in the order field at click time, read back through
                // binding, rather than the captured shipment number.
                setOnClickListener { UiUtils.copyToClipboard(it.context, "${binding?.giftLogisticsOrderValueTv?.text}") }
            }
            giftReceiverValueTv.text = integralGift.receiverName
            giftContactValueTv.text = integralGift.phoneNumber
            giftAddressValueTv.text = integralGift.address
        }
    }

    private fun showObjectGift(objectGift: ObjectGiftPageContent?) {
        objectGift ?: return
        Glide.with(this)
            .load(objectGift.picturePathURL)
            .error(R.drawable.img_object_gift_place_holder)
            .placeholder(R.drawable.img_object_gift_place_holder)
            .into(binding!!.detailProductIv)
        binding?.apply {
            detailProductTv.text = objectGift.matterName
            detailActivityTv.text = objectGift.activityName
            detailStatusTv.apply {
                // Here the status is already a string and is shown unchanged; the same "已派发"
                // comparison picks the colour.
                text = objectGift.status
                setTextColor(
                    getColorById(
                        if (objectGift.status == "已派发") R.color.color_52a46e
                        else R.color.color_e55c5c
                    )
                )
            }
            // The points row is hidden on this path, and giftIntegralValueTv is not written here.
            giftIntegralGroup.visibility = View.GONE
            giftQuantityValueTv.text = objectGift.norms
            giftCreateTimeValueTv.text = objectGift.createTime
            giftRemarkValueTv.text = objectGift.remark
            giftLogisticsValueTv.text = objectGift.company
            giftLogisticsOrderValueTv.text = objectGift.order
            val logisticsOrder = objectGift.order
            giftOrderCopyTv.apply {
                // Same rule as in showIntegralGift, written the other way round: visible only for
                // a non-empty order that is not "待更新".
                visibility = if (!logisticsOrder.isNullOrEmpty() && objectGift.order != "待更新") View.VISIBLE
                else View.GONE
                setOnClickListener { UiUtils.copyToClipboard(it.context, "${binding?.giftLogisticsOrderValueTv?.text}") }
            }
            // Receiver, phone and address come from fields named differently from the integral
            // path but fill the same views.
            giftReceiverValueTv.text = objectGift.addressee
            giftContactValueTv.text = objectGift.contactPhone
            giftAddressValueTv.text = objectGift.receivingAddress
        }
    }
}
