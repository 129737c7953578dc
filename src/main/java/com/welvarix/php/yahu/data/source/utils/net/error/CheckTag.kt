package com.welvarix.php.yahu.data.source.utils.net.error

/**
 * Which domain check a DomainCheckRxException comes from.
 */
enum class CheckTag {
    FTP,
}
