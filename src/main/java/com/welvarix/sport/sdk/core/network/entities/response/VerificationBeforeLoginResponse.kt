/*
 * Holds the pre-login check flag; captchaId is marked transient, so serialization leaves it out.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class VerificationBeforeLoginResponse(val flag: Boolean, @Transient val captchaId: String?) : Serializable
