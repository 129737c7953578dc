package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the [Activity][android.app.Activity] hosting the given [Fragment].
 */
public class DepositViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
  /**
   * Looked up on each call; requireActivity throws IllegalStateException while the fragment is
   * detached.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
