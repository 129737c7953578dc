package com.welvarix.php.yahu.data.source.repository.game

import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean

/**
 * 最近游玩
 */
class LocalRecentlyPlayedTypeToken : TypeToken<List<OtherPlatBean>>()
