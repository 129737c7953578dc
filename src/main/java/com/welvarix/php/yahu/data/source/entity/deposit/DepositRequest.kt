/*
 * Holds a single mutable userType, an empty string until set.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

class DepositRequest {
    var userType: String = ""
}
