/*
 * Plain class rather than data class, so instances compare by reference.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

class OrderDetailRequest constructor(var id:String, var billType:Int) {
}
