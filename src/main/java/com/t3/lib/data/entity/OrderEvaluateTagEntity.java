/*
 * A holder pairing one rating value with its tag texts.
 */
package com.t3.lib.data.entity;

import java.util.List;

/**
 * The tags offered for one rating (property, 1 to 3).
 */
public class OrderEvaluateTagEntity {
    private int property;
    /**
     * Null when the data carries no list; callers must check before iterating.
     */
    private List<String> list;

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
