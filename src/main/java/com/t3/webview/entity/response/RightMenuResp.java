package com.t3.webview.entity.response;

/**
 * Public fields with no setters. Fields that are never filled keep null, false or 0, so style and
 * size may be null.
 */
public class RightMenuResp {

    /**
     * title : 标题
     * style : {"color":"#ff88ff","borderWidth":2,"cornerRadius":2}
     * size : {"width":34,"height":34}
     * animated : true
     * imageURL : https://upload.wikimedia.org/wikipedia/commons/7/79/Apple_SMS_Icon.png
     */

    /**
     * 必选	按钮的标题
     */

    public String title;
    public MenuStyle style;
    public MenuSize size;
    /**
     * 可选	动画效果
     */
    public boolean animated;
    /**
     * 可选	图标链接
     */
    public String imageURL;

    /**
     * Non-static inner class, as is MenuStyle, so each instance holds a reference to an enclosing
     * RightMenuResp.
     */
    public class MenuSize {
        /**
         * 可选	若未传title，则改属性无效。
         * 可选	若未传title，则改属性无效。
         */

        public int width;
        public int height;
    }

    public class MenuStyle {
        /**
         * 可选	字体颜色
         */

        public String color;
        /**
         * 可选	按钮背景颜色，支持格式#rgb,#rgba,#rrggbb,#rrggbbaa,rgb,rgba等标准颜色模式。
         */

        public String backgroundColor;
        /**
         * 可选	阴影颜色
         */

        public String borderColor;
        /**
         * 可选	阴影宽度
         */

        public int borderWidth;
        /**
         * 可选	阴影圆角半径
         */
        public int cornerRadius;
    }

    @Override
    public String toString() {
        // MenuStyle and MenuSize do not override toString, so they print as class name and hash
        // code, or as "null".
        return "RightMenuResp{"
                + "title='"
                + title
                + '\''
                + ", style="
                + style
                + ", size="
                + size
                + ", animated="
                + animated
                + ", imageURL='"
                + imageURL
                + '\''
                + '}';
    }
}
