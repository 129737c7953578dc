/*
 * Carries a password, a question id and an answer for saving a withdrawal question, with plain
 * getters and setters and a toString for display.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class WithdrawSaveQuestionRequest {

    private String password;
    /**
     * The question id is a String rather than a number, so no numeric range is checked here.
     */
    private String questionId;
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getPassword() {
        return password;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        // questionId is printed without quotes, unlike the other two values, so a null id shows as
        // null and an empty one shows as nothing.
        return "WithdrawSaveQuestionRequest{" +
                "password='" + password + '\'' +
                ", questionId=" + questionId +
                ", answer='" + answer + '\'' +
                '}';
    }
}
