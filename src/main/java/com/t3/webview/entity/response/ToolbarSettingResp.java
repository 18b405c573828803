/*
 * Mutable holder for toolbar settings: a title, the animated, hidden, lightStatus and titleBold
 * flags, and an optional nested Style with colours and a contentInset mode. Every member is a
 * plain getter or setter with no validation. Flags default to false, so an unset hidden means the
 * toolbar is shown. The Style helpers isContentInsetSafe and isContentInsetTop compare
 * contentInset against the two string constants, ignoring case.
 */
package com.t3.webview.entity.response;

public class ToolbarSettingResp {

    /**
     * position	Y	Toolbar显示的位置（如有特殊页面需要隐藏导航栏，可通过以下配置来进行处理）
     * "position": {
     * "style": {
     * "backgroundColor": "#ff88ff", //rgb，rgba
     * "contentInset": "top" //content位置 safe
     * },
     * <p>
     * "animated": false,
     * "hidden": false //true 隐藏，false 显示
     * <p>
     * }
     */
    //必选	按钮的标题，支持的字符串参数，默认：空值
    private String title;

    //可选	动画效果
    private boolean animated;
    //必选
    //true 隐藏，false 显示
    private boolean hidden;
    //可选	是否浅色状态栏
    private boolean lightStatus;
    //可选	是否使用加粗
    private boolean titleBold;

    /**
     * Null unless setStyle was called, so callers must check it before use, as toString does.
     */
    private Style style;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public boolean isLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(boolean lightStatus) {
        this.lightStatus = lightStatus;
    }

    /**
     * The output leaves out titleBold and prints style=null when no Style was set.
     */
    @Override
    public String toString() {
        return "ToolbarSettingResp{"
                + "title='"
                + title
                + '\''
                + ", animated="
                + animated
                + ", hidden="
                + hidden
                + ", lightStatus="
                + lightStatus
                + ", style="
                + (style != null ? style.toString() : null)
                + '}';
    }

    public boolean isTitleBold() {
        return titleBold;
    }

    public void setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
    }

    /**
     * Declared as a non-static inner class, so creating one in Java code needs an enclosing
     * instance, as in outer.new Style().
     */
    public class Style {
        public static final String CONTENTINSET_TOP = "top";
        public static final String CONTENTINSET_SAFE = "safe";
        /**
         * 可选	是否半透明
         */

        private boolean translucent;
        /**
         * 可选	按钮背景颜色，支持格式 #rgb,#rgba,#rrggbb,#rrggbbaa,rgb,rgba 等标准颜色模式。
         */
        private String backgroundColor;
        /**
         * Kept as raw strings; nothing in this class parses or checks the colour format.
         */
        private String statusBarBackgroundColor;
        private String navigationBarBackgroundColor;
        /**
         * contentInset 位置
         * 1、top  表示顶部对齐，同安卓即将Toolbar Top在状态栏下
         * 2、safe 表示状态栏以下，同安卓即Toolbar位于状态栏下方
         */
        private String contentInset;

        public boolean isTranslucent() {
            return translucent;
        }

        public void setTranslucent(boolean translucent) {
            this.translucent = translucent;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getContentInset() {
            return contentInset;
        }

        public void setContentInset(String contentInset) {
            this.contentInset = contentInset;
        }

        /**
         * equalsIgnoreCase returns false for a null argument, so a null contentInset makes both
         * this and isContentInsetTop false. "SAFE" or "safe" gives true here, while any other
         * value, such as "bottom", gives false for both.
         */
        public boolean isContentInsetSafe() {
            return CONTENTINSET_SAFE.equalsIgnoreCase(getContentInset());
        }

        public boolean isContentInsetTop() {
            return CONTENTINSET_TOP.equalsIgnoreCase(getContentInset());
        }

        /**
         * Leaves out statusBarBackgroundColor and navigationBarBackgroundColor, so those two never
         * appear in the outer toString either.
         */
        @Override
        public String toString() {
            return "Style{"
                    + "translucent="
                    + translucent
                    + ", backgroundColor='"
                    + backgroundColor
                    + '\''
                    + ", contentInset='"
                    + contentInset
                    + '\''
                    + '}';
        }

        public String getStatusBarBackgroundColor() {
            return statusBarBackgroundColor;
        }

        public void setStatusBarBackgroundColor(String statusBarBackgroundColor) {
            this.statusBarBackgroundColor = statusBarBackgroundColor;
        }

        public String getNavigationBarBackgroundColor() {
            return navigationBarBackgroundColor;
        }

        public void setNavigationBarBackgroundColor(String navigationBarBackgroundColor) {
            this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        }
    }
}
