package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the [Activity][android.app.Activity]
 * hosting the given [Fragment].
 */
public class AntiFraudViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  /**
   * The activity is looked up at call time, so this throws IllegalStateException before the
   * fragment is attached.
   */
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
