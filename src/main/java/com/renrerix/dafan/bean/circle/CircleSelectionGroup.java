/*
 * Groups a list of circles under one dictionary value and name, with a selection flag that
 * setSelection can change.
 */
package com.renrerix.dafan.bean.circle;

import java.util.ArrayList;

public class CircleSelectionGroup {
    private ArrayList<Circle> circleJsons;
    private String dictdataValue;
    private String dictdataName;
    private boolean isSelection;

    /**
     * Returns the stored list itself, so a caller that edits it changes this group's contents.
     */
    public ArrayList<Circle> getCircleJsons() {
        return circleJsons;
    }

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
