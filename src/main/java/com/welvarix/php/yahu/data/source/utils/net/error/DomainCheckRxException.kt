/*
 * Unchecked exception pairing a CheckTag with a message; the message goes to RuntimeException and
 * is also kept in msg.
 */
package com.welvarix.php.yahu.data.source.utils.net.error

/**
 * Rx框架处理的任务抛出异常
 */
class DomainCheckRxException : RuntimeException {

    val tag: CheckTag
    val msg: String

    constructor(tag: CheckTag, msg: String) : super(msg) {
        this.tag = tag
        this.msg = msg
    }

    companion object {

        private const val serialVersionUID: Long = -4517113727942454391L
    }
}
