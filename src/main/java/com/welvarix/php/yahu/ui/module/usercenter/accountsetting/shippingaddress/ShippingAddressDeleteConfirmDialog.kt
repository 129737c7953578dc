/*
 * Asks the user to confirm deleting one shipping address. The id to delete arrives in the argument
 * bundle under the key read from the deleted_id string resource. Confirming passes that id to
 * deleteAddress on the parent ShippingAddressFragment and then dismisses the dialog, while
 * cancelling only dismisses it. The dialog must be shown as a child of that fragment, because the
 * parent is found through parentFragment; with any other host, confirming just closes the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogShippingAddressDeleteConfirmBinding

class ShippingAddressDeleteConfirmDialog :
    MvvmDialogFragment<DialogShippingAddressDeleteConfirmBinding>() {

    companion object {
        /**
         * Use this factory so the given bundle becomes the fragment's arguments, which Android
         * restores when it recreates the fragment.
         */
        fun newInstance(args: Bundle): ShippingAddressDeleteConfirmDialog =
            ShippingAddressDeleteConfirmDialog().apply {
                arguments = args
            }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogShippingAddressDeleteConfirmBinding =
        DialogShippingAddressDeleteConfirmBinding.inflate(inflater, parent, false)

    override fun widthScale(): Float = 0f

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // The Elvis return is reached only when binding is null, and in that case no listeners are
        // attached.
        binding?.apply {
            cancelButton.setOnClickListener(::onCancelClicked)
            confirmButton.setOnClickListener(::onConfirmClicked)
        } ?: return
    }

    private fun onCancelClicked(view: View) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // Falls back to 0 when there are no arguments, and Bundle.getInt also gives 0 when the key
        // is absent, so a missing id reaches deleteAddress as 0.
        val id = arguments?.getInt(getString(R.string.deleted_id)) ?: 0
        (parentFragment as? ShippingAddressFragment)?.deleteAddress(id)
        dismissAllowingStateLoss()
    }
}
