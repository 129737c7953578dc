/*
 * One mutable rule row. It pairs a total deposit quota with a count of red packets grabbed, and
 * both are strings that RedPacketRulesMapper takes from resources at the same array index.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.model;

public class RedPacketRulesModel {
    private String totalDeposits;
    private String grabbedTimes;

    public RedPacketRulesModel(String totalDeposits, String grabbedTimes) {
        this.totalDeposits = totalDeposits;
        this.grabbedTimes = grabbedTimes;
    }

    public String getGrabbedTimes() {
        return grabbedTimes;
    }

    public String getTotalDeposits() {
        return totalDeposits;
    }

    public void setGrabbedTimes(String grabbedTimes) {
        this.grabbedTimes = grabbedTimes;
    }

    public void setTotalDeposits(String totalDeposits) {
        this.totalDeposits = totalDeposits;
    }
}
