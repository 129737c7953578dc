package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the [Activity][android.app.Activity]
 * hosting the given [Fragment].
 */
public class DepositViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  /**
   * Read from the host activity at call time; throws IllegalStateException if the fragment is not
   * attached.
   */
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
