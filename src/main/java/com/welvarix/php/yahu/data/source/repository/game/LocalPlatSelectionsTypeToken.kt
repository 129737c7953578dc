/*
 * Gson type token for List<OtherPlatBean>, the shape fetchPlatSelections may cache.
 */
package com.welvarix.php.yahu.data.source.repository.game

import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean

class LocalPlatSelectionsTypeToken : TypeToken<List<OtherPlatBean>>()
