/*
 * Serializable holder for a vipList of code/value string pairs, with getters only, so nothing in
 * the class assigns the list or the pairs.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.io.Serializable;
import java.util.List;

public class FriendInvitedRuleResponse
        implements Serializable {
    private static final long serialVersionUID = -5161932283660858171L;
    private List<PercentBean> vipList;

    public List<PercentBean> getVipList() {
        return vipList;
    }

    /**
     * A non-static inner class, so each PercentBean holds a reference to its enclosing
     * FriendInvitedRuleResponse, and Java serialization writes that outer object along with it.
     */
    public class PercentBean implements Serializable {
        private static final long serialVersionUID = 1926699131931775566L;
        String code;
        String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
