/*
 * Request body that carries a single pay way string.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

class PayWayTutorialRequest(
    val payWay: String
)
