/*
 * Carries a page's request for the left navigation button: title, icon link, size and animation
 * flag, all optional and stored as given without checks. MenuSize nests the width and height, and
 * toString condenses it for logging.
 */
package com.t3.webview.entity.response;

/**
 * 页面设置导航栏左侧按钮（navLeftButton）的参数。有imageURL时显示图标，否则有title时显示文字，都没有时隐藏
 */
public class LeftMenuResp {

    /**
     * 可选	按钮的标题
     */
    private String title;

    /**
     * 可选	图标链接（不含@2x.png/@3x.png后缀）
     */
    private String imageURL;

    /**
     * 可选	按钮大小，单位dp
     */
    private MenuSize size;

    /**
     * 可选	动画效果
     */
    private boolean animated;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public MenuSize getSize() {
        return size;
    }

    public void setSize(MenuSize size) {
        this.size = size;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Width and height of the button; both are 0 unless set.
     */
    public static class MenuSize {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    @Override
    public String toString() {
        // Size prints as width x height joined by an x, for example 24x24, or null when no size
        // was given; title and imageURL print quoted, so an unset one shows as 'null'.
        return "LeftMenuResp{" + "title='" + title + '\'' + ", imageURL='" + imageURL + '\''
                + ", size=" + (size == null ? null : size.width + "x" + size.height)
                + ", animated=" + animated + '}';
    }
}
