/*
 * Captures List<OBMatch> as a Gson type token for deserializing JSON match arrays.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch

internal class ChampionMatchListToken : TypeToken<List<OBMatch>>()
