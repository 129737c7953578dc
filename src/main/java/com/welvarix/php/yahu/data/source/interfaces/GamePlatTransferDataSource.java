package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory;
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * 【中心钱包】数据总接口
 */
public interface GamePlatTransferDataSource {

    //查询可用游戏厅（返回平台代码）
    Flowable<ArrayList<GameWalletCategory>> fetchGameWalletCategories();

    //游戏平台转账
    Flowable<NullData> transferToGamePlat(String userAccount, String userAccountPassword, String transferMoney, String type);

    //返回转账结果
    Flowable<String> fetchGamePlatTransferStatus();

    // 返回转账消息
    Flowable<MsgResponse> fetchGamePlatMessage();

    //游戏平台撤回转账
    Flowable<NullData> recallGamePlatTransfer(String type);

    // 游戏平台-设置自动转账
    Flowable<NullData> setGamePlatAutoTransfer(boolean flag);
}
