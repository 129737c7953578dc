/*
 * Gson type token that keeps List<OBMatch> available at runtime.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch

class OBMatchesTypeToken : TypeToken<List<OBMatch>>()
