/*
 * Mutable bean pairing an int res value with a selection flag and a type string, all three
 * supplied by its one constructor.
 */
package com.almelio.xuninanyou.model;

public class TeamData {
    private int res;
    private boolean isSelect;
    private String type;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * With no no-argument constructor, every instance starts with res, isSelect and type given
     * explicitly.
     */
    public TeamData(int res, boolean isSelect,String type) {
        this.res = res;
        this.isSelect = isSelect;
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
