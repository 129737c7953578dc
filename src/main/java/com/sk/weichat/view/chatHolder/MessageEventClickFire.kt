/*
 * Holds a nullable event string paired with a nullable packedId, both fixed at construction and
 * read through plain getters.
 */
package com.sk.weichat.view.chatHolder

class MessageEventClickFire {
    private val event: String?
    private val packedId: String?

    constructor(event: String?, packedId: String?) {
        this.event = event
        this.packedId = packedId
    }

    fun getEvent(): String? {
        return event
    }

    fun getPackedId(): String? {
        return packedId
    }
}
