/*
 * Builds the body for a withdrawal submission in one of two shapes. The bank shape carries a bank
 * name, amount, account number, answer and an optional type. The wallet shape carries only a
 * wallet and an order amount. Both bank constructors fix questionId to "7", which setQuestionId
 * can replace, and the wallet constructor leaves every bank field null. Channel type, split count,
 * push flag, withdrawal type and SMS code are filled only through setters after construction.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class WithdrawSubmitRequest {
    public static final String SLOT_MACHINE = "slotmachine";
    public static final String LIVE_ALL = "liveall";

    /**
     * A primitive int, so it stays 0 unless setWithdrawType is called, while every String field
     * starts as null.
     */
    private int withdrawType;
    private String channelType;
    private String topushFlag;
    private String splitCnt;
    private String bankName;
    private String amount;
    private String accountNo;
    private String questionId;
    private String answer;
    private String type;
    private String smsCode;
    private String userWallet;
    private String orderAmount;

    /**
     * Leaves type null; use the five-argument constructor when a type is needed.
     */
    public WithdrawSubmitRequest(String bankName, String amount, String accountNo, String answer) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        // A fixed literal set by both bank constructors; setQuestionId can override it.
        this.questionId = "7";
        this.answer = answer;
    }

    public WithdrawSubmitRequest(String bankName, String amount, String accountNo, String answer, String type) {
        this.bankName = bankName;
        this.amount = amount;
        this.accountNo = accountNo;
        this.questionId = "7";
        this.answer = answer;
        this.type = type;
    }

    /**
     * Both parameters are Strings, so swapping wallet and amount still compiles without warning.
     */
    public WithdrawSubmitRequest(String userWallet, String orderAmount) {
        this.userWallet = userWallet;
        this.orderAmount = orderAmount;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBankName() {
        return bankName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getType() {
        return type;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSplitCnt(String splitCnt) {
        this.splitCnt = splitCnt;
    }

    public void setTopushFlag(String topushFlag) {
        this.topushFlag = topushFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * withdrawType, channelType, splitCnt, topushFlag, userWallet and orderAmount have no getters,
     * so other code can read them only through reflection.
     */
    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
