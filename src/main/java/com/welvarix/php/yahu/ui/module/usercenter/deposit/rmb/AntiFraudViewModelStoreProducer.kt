package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the [Activity][android.app.Activity] hosting the given [Fragment].
 */
public class AntiFraudViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
  /**
   * Resolved on every call; requireActivity throws IllegalStateException if the fragment has no
   * host activity yet.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
