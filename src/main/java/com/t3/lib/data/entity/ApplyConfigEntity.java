/*
 * Versioned list of ApplyEntity items; toString prints each item through ApplyEntity's own
 * toString, and a null list prints as null.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class ApplyConfigEntity {
    public String version;
    public String createTime;
    public String desc;
    public List<ApplyEntity> list;

    @Override
    public String toString() {
        return "ApplyConfigEntity{" +
                "version='" + version + '\'' +
                ", createTime='" + createTime + '\'' +
                ", desc='" + desc + '\'' +
                ", list=" + list +
                '}';
    }
}
