/*
 * Wraps a single id; as a data class, equal ids give equal requests.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

data class OrderInvalidRequest (var id:String)
