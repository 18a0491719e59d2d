package com.solrelor.insureyo.model;

/**
 * A quick action on the home screen: an icon drawable id and a label.
 */
public class Action {

    private int icon;
    private String name;

    public Action() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
