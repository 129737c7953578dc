/*
 * Holds one game platform's wallet entry: a title, a platform identifier, a fallback code, and
 * balance, bet, deposit code, error and load state. Title and platform map to the JSON keys
 * plat_key and plat_value through Gson annotations. setPlatCode and getPlatCode share the platform
 * field, so a non-empty, non-numeric code passed to setPlatCode also becomes the platform. The
 * isCategory flag marks an entry as a category rather than a platform.
 */
package com.welvarix.php.yahu.data.source.entity.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.welvarix.php.yahu.ui.utils.UiUtils;

import java.io.Serializable;

public class GamePlatBalanceInfo implements Serializable {

    public boolean isCategory;
    private static final long serialVersionUID = 2516047100941440330L;

    /**
     * Read from the plat_key JSON key, final after construction, and exposed through getPlat
     * rather than a getter of its own name.
     */
    @SerializedName("plat_key")
    private final String title;

    @SerializedName("plat_value")
    private String platform;

    private String platCode;

    private String balance;

    public GamePlatBalanceInfo(boolean isCategory, String title) {
        this.isCategory = isCategory;
        this.title = title;
    }

    private String bet;

    private String desc;

    private String depositCode;
    private String error;
    private boolean loadedBal;

    public boolean isBonusPlat;

    public String getBalance() {
        return balance;
    }

    public String getBet() {
        return bet;
    }

    public String getDepositCode() {
        return depositCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getError() {
        return error;
    }

    public String getPlat() {
        return title;
    }

    /**
     * Falls back to platCode when platform is empty or numeric per UiUtils.isNumeric: platform
     * "ABC" returns "ABC", while platform "12" or null returns platCode.
     */
    public String getPlatCode() {
        if(TextUtils.isEmpty(platform) || UiUtils.isNumeric(platform)){
            return platCode;
        } else {
            return platform;
        }
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * True for null, empty or exactly "0"; the comparison is textual, so "0.00" gives false.
     */
    public boolean isBetOk() {
        return TextUtils.isEmpty(bet) || TextUtils.equals("0", bet);
    }

    public boolean isLoadedBal() {
        return loadedBal;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBonusPlat(boolean bonusPlat) {
        isBonusPlat = bonusPlat;
    }

    public void setCategory(boolean category) {
        isCategory = category;
    }

    public void setDepositCode(String depositCode) {
        this.depositCode = depositCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setLoadedBal(boolean loadedBal) {
        this.loadedBal = loadedBal;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
        // Numeric or empty codes stay only in platCode; setPlatCode("ABC") also overwrites
        // platform, so getPlatCode then returns "ABC".
        if(TextUtils.isEmpty(platCode) || UiUtils.isNumeric(platCode)){
            return;
        } else {
            this.platform = platCode;
        }
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
