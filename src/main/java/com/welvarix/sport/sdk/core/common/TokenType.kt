/*
 * A two-value enum for the kind of token, with no fields or methods.
 */
package com.welvarix.sport.sdk.core.common

enum class TokenType {

    NFB,

    DEFAULT
}
