/*
 * Models one configuration result as three optional parts, a key pair, a launch image and a theme
 * icon, each held as a nested data class with plain getters and setters. Every getter returns null
 * or zero until its setter runs, since no constructor fills anything. The nested classes are
 * inner, not static, so each keeps a hidden link to an enclosing AllDicEntity and is made through
 * one, as in outer.new LaunchImg(). Serializing a part also writes that enclosing object, which
 * works because the outer class is Serializable too.
 */
package com.t3.upgrade.entity;

import java.io.Serializable;

public class AllDicEntity  implements Serializable {

    private DictionaryList dictionaryList;
    /**
     * Inside this class the names LaunchImg and ThemeIcon resolve to the nested classes below.
     * Those are different types from the top-level LaunchImg and ThemeIcon in this package, so
     * values cannot be passed between them without copying fields.
     */
    private LaunchImg launchImg;
    private ThemeIcon themeIcon;

    public void setDictionaryList(DictionaryList dictionaryList) {
        this.dictionaryList = dictionaryList;
    }

    public DictionaryList getDictionaryList() {
        return dictionaryList;
    }


    public void setLaunchImg(LaunchImg launchImg) {
        this.launchImg = launchImg;
    }

    public LaunchImg getLaunchImg() {
        return launchImg;
    }


    public void setThemeIcon(ThemeIcon themeIcon) {
        this.themeIcon = themeIcon;
    }

    public ThemeIcon getThemeIcon() {
        return themeIcon;
    }



    public class DictionaryList implements Serializable {

        /**
         * k1 and k2 are plain text slots with no checks on their values.
         */
        private String k1;
        private String k2;

        public void setK1(String k1) {
            this.k1 = k1;
        }

        public String getK1() {
            return k1;
        }

        public void setK2(String k2) {
            this.k2 = k2;
        }

        public String getK2() {
            return k2;
        }
    }

    public class LaunchImg  implements Serializable{

        /**
         * Width and height are ints and read 0 when the source never set them; isDefault is kept
         * as text, not a boolean.
         */
        private int imgSizeHeight;
        private int imgSizeWidth;
        private String imgUrl;
        private String imgUrlUuid;
        private String isDefault;

        public void setImgSizeHeight(int imgSizeHeight) {
            this.imgSizeHeight = imgSizeHeight;
        }

        public int getImgSizeHeight() {
            return imgSizeHeight;
        }

        public void setImgSizeWidth(int imgSizeWidth) {
            this.imgSizeWidth = imgSizeWidth;
        }

        public int getImgSizeWidth() {
            return imgSizeWidth;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }


        public void setImgUrlUuid(String imgUrlUuid) {
            this.imgUrlUuid = imgUrlUuid;
        }

        public String getImgUrlUuid() {
            return imgUrlUuid;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }

    public class ThemeIcon implements Serializable{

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
    }
}
