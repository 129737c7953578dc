/*
 * Empty final class with no fields and no methods at all.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

public final class RmbMarker{
}
