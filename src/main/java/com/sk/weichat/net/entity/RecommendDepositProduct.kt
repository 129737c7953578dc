/*
 * Looks up a product key in depositProductMap and wraps the key with its mapped value; a key with
 * no mapping yields null.
 */
package com.sk.weichat.net.entity

//静态推荐虚拟币
data class RecommendDepositProduct(val key:String,val value:String){
    companion object {
        @JvmStatic
        fun toDepositProduct(productKey:String):RecommendDepositProduct?{
            val product = depositProductMap[productKey]
            if (product != null) {
                return RecommendDepositProduct(productKey, product)
            }
            return null
        }
    }
}
