/*
 * Declares reactive calls for game platform wallets: the one-click recall wallet config by type, a
 * platform balance for an account name and a money string, and a balance amount as text by api
 * type.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceResponse;
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatLimitResponse;

import io.reactivex.Flowable;

public interface GamePlatBalanceDataSource {

    // 查询一键回收钱包配置
    Flowable<GamePlatLimitResponse> fetchGamePlatLimit(String type);

    // 获取游戏平台余额
    Flowable<GamePlatBalanceResponse> fetchGamePlatBalance(String accountName, String money);

    // 查询游戏平台余额
    Flowable<String> fetchGamePlatBalanceAmount(String apiType);

}
