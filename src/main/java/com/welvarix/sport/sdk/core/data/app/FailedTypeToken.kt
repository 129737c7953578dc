/*
 * Gives Gson the erased generic type HashMap<String, Long> so JSON can be read into that map.
 */
package com.welvarix.sport.sdk.core.data.app

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class FailedTypeToken : TypeToken<HashMap<String, Long>>()
