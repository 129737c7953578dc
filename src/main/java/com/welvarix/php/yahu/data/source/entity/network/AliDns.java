/*
 * Models a DNS-over-HTTP JSON answer: status and flag bits, the question and a list of answer
 * records. It has no SerializedName annotations, so field names must match the JSON keys exactly.
 * That is why most fields are capitalized, while question and uid stay lowercase. Boxed types keep
 * absent keys as null rather than false or 0.
 */
package com.welvarix.php.yahu.data.source.entity.network;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

import java.util.List;

/**
 * 阿里dns response
 */
public class AliDns implements BaseProguard {
    /**
     * The flag fields use Boolean, so callers must null-check them before unboxing.
     */
    private Boolean AD;
    /**
     * The field shares its name with the nested Answer type; Java tells them apart by context.
     */
    private List<Answer> Answer;
    private Boolean CD;
    /**
     * Lowercase, unlike its neighbours, so it maps only from the key "question".
     */
    private Question question;
    private Boolean RA;
    private Boolean RD;
    /**
     * Integer rather than int, so a missing status reads as null and not as 0.
     */
    private Integer Status;
    private Boolean TC;
    private Integer uid;

    public Boolean getAD() {
        return AD;
    }

    public List<Answer> getAnswer() {
        return Answer;
    }

    public Boolean getCD() {
        return CD;
    }

    public Question getQuestion() {
        return question;
    }

    public Boolean getRA() {
        return RA;
    }

    public Boolean getRD() {
        return RD;
    }

    public Integer getStatus() {
        return Status;
    }

    public Boolean getTC() {
        return TC;
    }

    public Integer getUid() {
        return uid;
    }

    public void setAD(Boolean AD) {
        this.AD = AD;
    }

    public void setAnswer(List<Answer> answer) {
        // No "this." is needed, since the parameter answer differs in case from the field Answer.
        Answer = answer;
    }

    public void setCD(Boolean CD) {
        this.CD = CD;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setRA(Boolean RA) {
        this.RA = RA;
    }

    public void setRD(Boolean RD) {
        this.RD = RD;
    }

    public void setStatus(Integer status) {
        // As with setAnswer, the lowercase parameter is distinct from the capitalized field, so
        // the plain assignment reaches the field.
        Status = status;
    }

    public void setTC(Boolean TC) {
        this.TC = TC;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * Holds the queried name and numeric record type as sent back in the response.
     */
    public static class Question {
        private String name;
        private Integer type;

        public String getName() {
            return name;
        }

        public Integer getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * Holds one answer record: owner name, record type, TTL and data string, all nullable.
     */
    public static class Answer {
        private String data;
        private String name;
        private Integer TTL;
        private Integer type;

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public Integer getTTL() {
            return TTL;
        }

        public Integer getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTTL(Integer TTL) {
            this.TTL = TTL;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
