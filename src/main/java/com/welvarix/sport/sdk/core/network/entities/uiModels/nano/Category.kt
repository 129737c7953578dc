/*
 * Holds a mutable type and name pair that Java serialization can carry.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels.nano

import java.io.Serializable

data class Category(
    var type: String,
    var name: String
) : Serializable
