/*
 * Describes one app entry: icon, title, link type and URL, native and Flutter flags, a minimum
 * version string, parameters, and the driver roles and types it applies to.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class ApplyEntity {
    public String icon;
    public String title;
    public String linkType;
    public String linkUrl;
    public String nativeFlag;
    public String flutterFlag;
    public String miniNumVersion;
    public List<String> paramList;
    public List<Integer> driverRole;
    public List<Integer> driverType;

    @Override
    public String toString() {
        // String fields are quoted, so a null one prints as 'null' inside quotes, while the lists
        // print bare.
        return "ApplyEntity{" +
                "icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", linkType='" + linkType + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", nativeFlag='" + nativeFlag + '\'' +
                ", flutterFlag='" + flutterFlag + '\'' +
                ", miniNumVersion='" + miniNumVersion + '\'' +
                ", paramList=" + paramList +
                ", driverRole=" + driverRole +
                ", driverType=" + driverType +
                '}';
    }
}
