/*
 * Plain bean for one answer option: its label, message text, question number and two flag-like
 * values, all stored as Strings and null until their setters run.
 */
package com.almelio.xuninanyou.model;

public class Option {
    /**
     * 选项
     */
    private String option;
    /**
     * 是否是选中的选项
     */
    private String isSelect;
    /**
     * 选项的结果
     */
    private String isResult;

    /**
     * 选项内容
     */
    private String optionMessage;

    /**
     * 题目序号
     */
    private String questionNum;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * isSelect is a String, not a boolean, so its getter returns text or null rather than true or
     * false.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * isResult is likewise a String that the bean never checks or converts.
     */
    public String getIsResult() {
        return isResult;
    }

    public void setIsResult(String isResult) {
        this.isResult = isResult;
    }

    public String getOptionMessage() {
        return optionMessage;
    }

    public void setOptionMessage(String optionMessage) {
        this.optionMessage = optionMessage;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }
}
