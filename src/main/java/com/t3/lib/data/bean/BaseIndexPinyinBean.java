package com.t3.lib.data.bean;

/**
 * A row of an index-lettered list (IndexBar, SuspensionDecoration): the text whose first letter
 * files the row is getTarget().
 */
public abstract class BaseIndexPinyinBean {

    public abstract String getTarget();
}
