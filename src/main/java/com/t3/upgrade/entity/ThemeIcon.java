/*
 * Holds one theme icon record as five text fields, preview url and its id, theme key, name and
 * status, with plain accessors and a toString for logs. It is a separate type from the ThemeIcon
 * nested in AllDicEntity, which has the same fields but no toString.
 */
package com.t3.upgrade.entity;

import java.io.Serializable;

public class ThemeIcon implements Serializable {

    private String previewUrl;
    private String previewUrlUuid;
    private String themeKey;
    private String themeName;
    private String themeStatus;

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }


    public void setPreviewUrlUuid(String previewUrlUuid) {
        this.previewUrlUuid = previewUrlUuid;
    }

    public String getPreviewUrlUuid() {
        return previewUrlUuid;
    }

    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }

    public String getThemeKey() {
        return themeKey;
    }


    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }


    public void setThemeStatus(String themeStatus) {
        this.themeStatus = themeStatus;
    }

    public String getThemeStatus() {
        return themeStatus;
    }

    /**
     * Quotes each text field, so a null one prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "ThemeIcon{" +
                "previewUrl='" + previewUrl + '\'' +
                ", previewUrlUuid='" + previewUrlUuid + '\'' +
                ", themeKey='" + themeKey + '\'' +
                ", themeName='" + themeName + '\'' +
                ", themeStatus='" + themeStatus + '\'' +
                '}';
    }
}
