package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

/**
 * An entry of GamesResponse's switchList. No caller reads its fields, so it holds none.
 */
public class GameSwitchBean implements Serializable {
}
