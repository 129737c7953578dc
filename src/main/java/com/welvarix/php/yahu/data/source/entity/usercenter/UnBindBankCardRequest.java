/*
 * Carries the details for unbinding a bank card, with a current constructor and a deprecated one.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class UnBindBankCardRequest {
    @Deprecated
    private String bankno;
    private String bankname;
    private String password;
    private int questId;
    @Deprecated
    private String answer;

    private int withdrawType;

    /**
     * questId is fixed at 7 here, and bankno and answer stay null. withdrawType has no getter or
     * setter, so this constructor is the only place it is set.
     */
    public UnBindBankCardRequest(String bankname, String password, int withdrawType) {
        this.bankname = bankname;
        this.password = password;
        this.questId = 7;
        this.withdrawType = withdrawType;
    }

    /**
     * The deprecated form sets bankno, questId and answer but leaves withdrawType at 0.
     */
    @Deprecated
    public UnBindBankCardRequest(String bankno, String bankname, String password, int questId, String answer) {
        this.bankno = bankno;
        this.bankname = bankname;
        this.password = password;
        this.questId = questId;
        this.answer = answer;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getQuestId() {
        return questId;
    }

    public void setQuestId(int questId) {
        this.questId = questId;
    }
}
