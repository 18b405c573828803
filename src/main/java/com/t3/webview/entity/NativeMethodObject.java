/*
 * Holds the settings for a web view screen: toolbar, title, right-hand menu buttons, top progress
 * bar, watermark, status bar text colour and the URLs to load. Instances can only be made through
 * the nested Builder, whose bulid() hands itself to the private constructor, which copies every
 * builder field into the new object. After that the object is mutable through its setters, except
 * titleBold, which has only a getter. It implements Serializable, so it can be written out as one
 * value, provided the ViewManager.StatusBarStatus it holds can be serialized too.
 */
package com.t3.webview.entity;

import com.t3.webview.ViewManager;

import java.io.Serializable;

/**
 * Plain value object with no logic beyond storage. Any field never given a value keeps the Java
 * default: false for flags, 0 for colours, sizes and resource ids, null for strings and
 * statusBarStatus.
 */
public class NativeMethodObject implements Serializable {
    /**
     *  工具栏设置
     */
    //工具栏是否隐藏，默认显示
    private boolean toolbarHide;
    //工具栏背景色
    private int toolbarColor;
    //工具栏高度（单位dp）
    private int toolbarHeight;

    //标题
    private String titleText;
    //标题颜色
    private int titleColor;
    //是否只读标题，默认NO，不只读
    private boolean titleOnlyRead;
    //标题大小（单位sp）
    private int titleSize;
    //标题是否加粗(默认:false)
    private boolean titleBold;
    //返回按钮icon
    private int backDrawable;

    //rightIvMenuShow 是否显示右上角图片按钮
    private boolean rightIvMenuShow;
    //右上角图片按钮资源文件Id
    private int rightMenuDrawable;
    //rightTvMenuShow 是否显示右上角文本按钮（默认不显示）
    private boolean rightTvMenuShow;
    //右上角文本按钮文字
    private String rightMenuText;

    /**
     * 顶部进度条设置
     */
    //progressColor 进度条颜色
    private int progressColor;
    //progressHeight 进度条高度
    private int progressHeight;

    //水印设置
    //是否显示水印
    private boolean waterMarkerShow;
    //水印文字
    private String waterMarkerText;
    //statusBarStatus 状态栏文字颜色
    private ViewManager.StatusBarStatus statusBarStatus;

    //特殊属性
    //网络访问类型
    private String requestMethod;
    //webUrl 网络地址
    private String webUrl;
    //baseUrl 网络前缀
    private String baseUrl;

    /**
     * titleOnlyRead can be changed after construction through its setter, unlike titleBold, which
     * is fixed once built.
     */
    public boolean isTitleOnlyRead() {
        return titleOnlyRead;
    }

    public void setTitleOnlyRead(boolean titleOnlyRead) {
        this.titleOnlyRead = titleOnlyRead;
    }

    /**
     * Returns null unless a status bar value was passed to the Builder or to the setter, so
     * readers must handle null.
     */
    public ViewManager.StatusBarStatus getStatusBarStatus() {
        return statusBarStatus;
    }

    public void setStatusBarStatus(ViewManager.StatusBarStatus statusBarStatus) {
        this.statusBarStatus = statusBarStatus;
    }

    /**
     * No setter exists for titleBold, so the value read here is always the one given to
     * Builder.titleBold, or false if it was never called.
     */
    public boolean isTitleBold() {
        return titleBold;
    }

    public boolean isToolbarHide() {
        return toolbarHide;
    }

    public void setToolbarHide(boolean toolbarHide) {
        this.toolbarHide = toolbarHide;
    }

    /**
     * Colour values are plain ints with no check, and 0 comes back when nothing was set, so 0
     * cannot be told apart from "not configured".
     */
    public int getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public int getToolbarHeight() {
        return toolbarHeight;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * Resource id fields such as backDrawable and rightMenuDrawable stay 0 when unset, and nothing
     * here checks that a non-zero value is a real resource.
     */
    public int getBackDrawable() {
        return backDrawable;
    }

    public void setBackDrawable(int backDrawable) {
        this.backDrawable = backDrawable;
    }

    public boolean isRightIvMenuShow() {
        return rightIvMenuShow;
    }

    public void setRightIvMenuShow(boolean rightIvMenuShow) {
        this.rightIvMenuShow = rightIvMenuShow;
    }

    public int getRightMenuDrawable() {
        return rightMenuDrawable;
    }

    public void setRightMenuDrawable(int rightMenuDrawable) {
        this.rightMenuDrawable = rightMenuDrawable;
    }

    public boolean isRightTvMenuShow() {
        return rightTvMenuShow;
    }

    public void setRightTvMenuShow(boolean rightTvMenuShow) {
        this.rightTvMenuShow = rightTvMenuShow;
    }

    public String getRightMenuText() {
        return rightMenuText;
    }

    public void setRightMenuText(String rightMenuText) {
        this.rightMenuText = rightMenuText;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
    }

    public boolean isWaterMarkerShow() {
        return waterMarkerShow;
    }

    public void setWaterMarkerShow(boolean waterMarkerShow) {
        this.waterMarkerShow = waterMarkerShow;
    }

    public String getWaterMarkerText() {
        return waterMarkerText;
    }

    public void setWaterMarkerText(String waterMarkerText) {
        this.waterMarkerText = waterMarkerText;
    }

    /**
     * webUrl and baseUrl are stored exactly as given; nothing here joins them, trims slashes or
     * validates them.
     */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * requestMethod is a free string, not checked against any fixed set of methods, and is null
     * when never set.
     */
    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * The output lists the fields except titleOnlyRead, titleBold and statusBarStatus. String
     * fields are wrapped in quotes, so an unset title prints as titleText='null', and a default
     * toolbar prints as toolbarHide=false, toolbarColor=0.
     */
    @Override
    public String toString() {
        return "NativeMethodObject{" + "toolbarHide=" + toolbarHide + ", toolbarColor=" + toolbarColor + ", toolbarHeight=" + toolbarHeight + ", titleText='" + titleText + '\'' + ", titleColor=" + titleColor + ", titleSize=" + titleSize + ", backDrawable=" + backDrawable + ", rightIvMenuShow=" + rightIvMenuShow + ", rightMenuDrawable=" + rightMenuDrawable + ", rightTvMenuShow=" + rightTvMenuShow + ", rightMenuText='" + rightMenuText + '\'' + ", progressColor=" + progressColor + ", progressHeight=" + progressHeight + ", waterMarkerShow=" + waterMarkerShow + ", waterMarkerText='" + waterMarkerText + '\'' + ", requestMethod='" + requestMethod + '\'' + ", baseUrl='" + baseUrl + '\'' + ", webUrl='" + webUrl + '\'' + '}';
    }

    /**
     * 建造
     */
    private NativeMethodObject(Builder builder) {
        // Copies each builder field one by one, titleOnlyRead and statusBarStatus included, so
        // changes made to the Builder after bulid() do not reach this instance. The reference held
        // in statusBarStatus is shared, not duplicated.
        this.toolbarHide = builder.toolbarHide;
        this.toolbarColor = builder.toolbarColor;
        this.toolbarHeight = builder.toolbarHeight;
        this.titleText = builder.titleText;
        this.titleColor = builder.titleColor;
        this.titleSize = builder.titleSize;
        this.titleBold = builder.titleBold;
        this.backDrawable = builder.backDrawable;
        this.rightIvMenuShow = builder.rightIvMenuShow;
        this.rightMenuDrawable = builder.rightMenuDrawable;
        this.rightTvMenuShow = builder.rightTvMenuShow;
        this.rightMenuText = builder.rightMenuText;
        this.progressColor = builder.progressColor;
        this.progressHeight = builder.progressHeight;
        this.waterMarkerShow = builder.waterMarkerShow;
        this.waterMarkerText = builder.waterMarkerText;
        this.requestMethod = builder.requestMethod;
        this.webUrl = builder.webUrl;
        this.baseUrl = builder.baseUrl;
        this.titleOnlyRead=builder.titleOnlyRead;
        this.statusBarStatus=builder.statusBarStatus;
    }

    /**
     * Each method stores one value and returns the same Builder so calls can be chained. Calling
     * one method twice keeps the last value, for example titleSize(14).titleSize(18) ends at 18.
     * Fields never called keep false, 0 or null, which then pass straight into the built object.
     */
    public static class Builder {

        //是否隐藏
        private boolean toolbarHide;
        //颜色
        private int toolbarColor;
        //工具栏高度（单位dp）
        private int toolbarHeight;

        //标题
        private String titleText;
        //标题颜色
        private int titleColor;
        //是否只读标题，默认NO，不只读
        private boolean titleOnlyRead;
        //标题大小（单位sp）
        private int titleSize;
        //标题是否加粗(默认:false)
        private boolean titleBold;
        //返回按钮icon
        private int backDrawable;

        //rightIvMenuShow 是否显示右上角图片按钮
        private boolean rightIvMenuShow;
        //右上角图片按钮资源文件Id
        private int rightMenuDrawable;
        //rightTvMenuShow 是否显示右上角文本按钮（默认不显示）
        private boolean rightTvMenuShow;
        //右上角文本按钮文字
        private String rightMenuText;

        //progressColor 进度条颜色
        private int progressColor;
        //progressHeight 进度条高度
        private int progressHeight;

        //waterMarkerShow 是否显示水印
        private boolean waterMarkerShow;
        //waterMarkerText 水印标题
        private String waterMarkerText;
        //statusBarStatus 状态栏文字颜色
        private ViewManager.StatusBarStatus statusBarStatus;

        //网络访问方式
        private String requestMethod;
        //webUrl 网络地址
        private String webUrl;
        //baseUrl 网络前缀
        private String baseUrl;

        public Builder titleOnlyRead(boolean titleOnlyRead) {
            this.titleOnlyRead=titleOnlyRead;
            return this;
        }

        public Builder statusBarStatus(ViewManager.StatusBarStatus statusBarStatus) {
            this.statusBarStatus = statusBarStatus;
            return this;
        }

        public Builder toolbarHide(boolean toolbarHide) {
            this.toolbarHide = toolbarHide;
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public Builder toolbarHeight(int toolbarHeight) {
            this.toolbarHeight = toolbarHeight;
            return this;
        }

        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The only way to give titleBold a value, since the built object has no setter for it.
         */
        public Builder titleBold(boolean titleBold) {
            this.titleBold = titleBold;
            return this;
        }


        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder backDrawable(int backDrawable) {
            this.backDrawable = backDrawable;
            return this;
        }

        public Builder rightIvMenuShow(boolean rightIvMenuShow) {
            this.rightIvMenuShow = rightIvMenuShow;
            return this;
        }

        public Builder rightMenuDrawable(int rightMenuDrawable) {
            this.rightMenuDrawable = rightMenuDrawable;
            return this;
        }

        public Builder rightTvMenuShow(boolean rightTvMenuShow) {
            this.rightTvMenuShow = rightTvMenuShow;
            return this;
        }

        public Builder rightMenuText(String rightMenuText) {
            this.rightMenuText = rightMenuText;
            return this;
        }

        public Builder progressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public Builder progressHeight(int progressHeight) {
            this.progressHeight = progressHeight;
            return this;
        }

        public Builder waterMarkerShow(boolean waterMarkerShow) {
            this.waterMarkerShow = waterMarkerShow;
            return this;
        }

        public Builder waterMarkerText(String waterMarkerText) {
            this.waterMarkerText = waterMarkerText;
            return this;
        }

        public Builder requestMethod(String requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Can be called more than once. Each call builds a separate object from the builder's
         * current values. No checks are made between fields, so rightTvMenuShow(true) with a null
         * rightMenuText is built as is.
         */
        public NativeMethodObject bulid() {
            return new NativeMethodObject(this);
        }

    }
}
