/*
 * Gson reads the captured generic type List<OBMatch> from this TypeToken subclass.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch

class FetchEventsAndMarketsDataSource7TypeToken : TypeToken<List<OBMatch>>()
