/*
 * Groups a titled category with its list of platform balance entries; getCategory returns the
 * title and getWallets the stored list.
 */
package com.welvarix.php.yahu.data.source.entity.transfer;

import java.io.Serializable;
import java.util.List;

public class GameWalletCategory implements Serializable {

    private static final long serialVersionUID = -53987614311683897L;

    private String title;

    private List<GamePlatBalanceInfo> platList;

    public String getCategory() {
        return title;
    }

    public List<GamePlatBalanceInfo> getWallets() {
        return platList;
    }

}
