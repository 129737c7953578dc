/*
 * Lists product identifiers, with NONE for the absence of one.
 */
package com.welvarix.sport.sdk.core.common

enum class ProductIdentifier {

    TQ,

    QY,

    UED,

    AE,

    L8,

    LH,

    JXF,

    RB88,

    NONE
}
