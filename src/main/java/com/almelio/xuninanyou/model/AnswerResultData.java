/*
 * Holds the outcome of one submitted answer: which answer position was submitted and the result
 * type it got, both Integers that stay null until set.
 */
package com.almelio.xuninanyou.model;

public class AnswerResultData {
    /**
     * 当前提交的是第几个答案
     */
    private Integer position;


    /**
     * 第几个答案，该题的结果
     */
    private Integer resultType;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
