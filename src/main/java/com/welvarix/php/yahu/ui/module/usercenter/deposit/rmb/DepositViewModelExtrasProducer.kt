package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any, else the default
 * [CreationExtras] of the [Activity][android.app.Activity] hosting the given [Fragment].
 */
public class DepositViewModelExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  /**
   * A given extrasProducer always wins; otherwise the activity defaults are read, which requires
   * an attached fragment.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
