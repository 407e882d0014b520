/*
 * Pairs a dictionary value and its name with a selection flag. setSelection is the only mutator,
 * and the value and name have no setter.
 */
package com.renrerix.dafan.bean.circle;

public class DictDataSelection {
    private String dictdataValue;
    private String dictdataName;
    private boolean isSelection;

    public String getDictdataName() {
        return dictdataName;
    }

    public String getDictdataValue() {
        return dictdataValue;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
