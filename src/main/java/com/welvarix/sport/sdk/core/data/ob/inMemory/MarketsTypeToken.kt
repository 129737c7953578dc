/*
 * Gson type token; the subclass keeps MarketsModel as a runtime Type.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel

class MarketsTypeToken : TypeToken<MarketsModel>()
