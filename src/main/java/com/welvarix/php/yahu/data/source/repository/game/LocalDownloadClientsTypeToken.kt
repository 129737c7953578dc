/*
 * Gson type token for List<HomeClientBean>, the shape getHomeClients caches as JSON.
 */
package com.welvarix.php.yahu.data.source.repository.game

import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean

class LocalDownloadClientsTypeToken : TypeToken<List<HomeClientBean>>()
