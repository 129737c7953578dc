/*
 * Serializable login response carrying one Boolean, verificationCodeSwitch.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class LoginWrongTimeResponse(val verificationCodeSwitch: Boolean):Serializable
