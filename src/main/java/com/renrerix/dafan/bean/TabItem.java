/*
 * Holds the settings for one tab: an icon, a background colour, a name and a class. Each is stored
 * and read back unchanged, with no checks.
 */
package com.renrerix.dafan.bean;

public class TabItem {

    private int icon;
    private int backgroungColor;
    private String name;
    /**
     * Accepts any class type, since nothing here restricts what is stored.
     */
    private Class<?> cls;

    public int getBackgroungColor() {
        return backgroungColor;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setBackgroungColor(int backgroungColor) {
        this.backgroungColor = backgroungColor;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
