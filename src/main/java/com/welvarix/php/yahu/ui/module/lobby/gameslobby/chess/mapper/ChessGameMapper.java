/*
 * Converts chess game entries into platform entries. It builds one new object per entry and copies
 * five fields: image URL to icon, category to platform code, display name, game code and transfer
 * code.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.mapper;

import com.welvarix.php.yahu.data.source.entity.gameslobby.GameBean;
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean;

import java.util.ArrayList;
import java.util.List;

public class ChessGameMapper {
    public static List<OtherPlatBean> convertToOtherPlatBeans(List<GameBean> gameBeans) {
        List<OtherPlatBean> otherPlatBeans = new ArrayList<>();
        // Null or empty input returns an empty mutable list, never null. A null element in the
        // list throws NullPointerException at its first getter.
        if (gameBeans != null && !gameBeans.isEmpty()) {
            for (GameBean gameBean : gameBeans) {
                OtherPlatBean otherPlatBean = new OtherPlatBean();
                otherPlatBean.setIcon(gameBean.getImageUrl());
                otherPlatBean.setPlatCode(gameBean.getGameCategory());
                otherPlatBean.setGameName(gameBean.getGameCName());
                otherPlatBean.setGameCode(gameBean.getGameCode());
                otherPlatBean.setTransferCode(gameBean.getTransferCode());
                otherPlatBeans.add(otherPlatBean);
            }
        }
        return otherPlatBeans;
    }
}
