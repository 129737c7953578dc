/*
 * Response holder for a card lookup, with an icon URL, the issuing bank's icon and the issuing
 * bank's name, each filled through a setter.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

public class BankCardTypeResponse {
    private String iconUrl;
    private String issuebankIcon;
    private String issuebankname;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIssuebankIcon() {
        return issuebankIcon;
    }

    public String getIssuebankname() {
        return issuebankname;
    }

    /**
     * Writes iconUrl, the value that getIconUrl returns.
     */
    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIssuebankIcon(String issuebankIcon) {
        this.issuebankIcon = issuebankIcon;
    }

    public void setIssuebankname(String issuebankname) {
        this.issuebankname = issuebankname;
    }

    @Override
    public String toString() {
        // Only issuebankname appears in the text; both icon fields are left out.
        return "BankCardTypeResponse{" +
                "issuebankname='" + issuebankname + '\'' +
                '}';
    }
}
