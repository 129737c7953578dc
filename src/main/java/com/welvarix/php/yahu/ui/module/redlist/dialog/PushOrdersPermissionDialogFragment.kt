/*
 * Shows a dialog that lists the permission rows of a PushOrderPermissionResponse and sets up its
 * push and cancel buttons. newInstance puts the response into the arguments under "data" and
 * initViewsAndEvents reads it back, so both must keep that key. Each Authentication becomes one
 * text row whose look depends on its `two` value. The response's state decides whether the push
 * button navigates or is disabled.
 */
package com.welvarix.php.yahu.ui.module.redlist.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.norvonor.runtime.extension.dsl.dpToPx
import com.drake.brv.utils.setup
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.welvarix.php.yahu.data.source.repository.redlist.entity.Authentication
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogPushOrderPermissionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PushOrdersPermissionDialogFragment :
    Hilt_PushOrdersPermissionDialogFragment<DialogPushOrderPermissionFragmentBinding>() {

    override fun widthScale(): Float {
        return 0.75f
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.apply {
            // With as?, a missing or differently typed argument gives null. Then no rows appear,
            // and the push button stays active with a null price list.
            val data = arguments?.getSerializable("data") as? PushOrderPermissionResponse
            rv.setup {
                addType<Authentication>(R.layout.item_push_order_permission)
                onBind {
                    val permission = getModel<Authentication>()
                    val view = findView<TextView>(R.id.tv)
                    // "0" and any unmatched value append a space that carries an image span, each
                    // with its own drawable, and these branches need a non-null `one`. "2" shows
                    // the text alone, as the closing row built below does.
                    when (permission.two) {
                        "0" -> {
                            Timber.d("${permission.one}")
                            view.text = permission.one!!.addSpan(
                                " ",
                                CenterImageSpan(view.context, R.drawable.icon_push_order_j).e(10.dpToPx())
                            )
                        }
                        "2" -> {
                            Timber.d("${permission.one}")
                            view.text = permission.one
                        }
                        else -> {
                            Timber.d("${permission.one}")
                            view.text = permission.one!!.addSpan(
                                " ",
                                CenterImageSpan(view.context, R.drawable.icon_push_order_x).e(10.dpToPx())
                            )
                        }
                    }
                }
            }.setModels(data?.authenticationList?.toMutableList()?.also {
                // Appends to a copy of the list from the arguments. Its "2" type makes
                // this closing row plain text. With no list, no row is added and setModels gets
                // null.
                it.add(Authentication(getString(R.string.can_push_when_match_all_requirements), "2"))
            })
            // Only state "2" disables push: the button loses clickability and is restyled. Any
            // other state, null included, makes a tap open the push-order route.
            if (data?.state == "2") {
                tvPush.isClickable = false
                tvPush.setBackgroundResource(R.drawable.bg_shape_corners_left_r10_796d5e)
                tvPush.setTextColor(Color.parseColor("#9498a5"))
            } else {
                tvPush.setOnClickListener {
                    // The price list is read when the button is tapped and is passed as "points".
                    // It may be null.
                    getPostcard("/moment/red/list/push/order")
                        .withStringArrayList(
                            "points", data?.pushOrdersPriceList
                        )
                        .navigation()
                }
            }
            tvCancel.setOnClickListener {
                // dismissAllowingStateLoss does not throw when the fragment's state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * Stores the response under "data", the key initViewsAndEvents reads. A null response is
         * allowed and gives a dialog with no rows and push enabled.
         */
        fun newInstance(data: PushOrderPermissionResponse?): PushOrdersPermissionDialogFragment {
            return PushOrdersPermissionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPushOrderPermissionFragmentBinding {
        return DialogPushOrderPermissionFragmentBinding.inflate(inflater, container, false)
    }
}
