/*
 * Share payload for WeChat friends and Moments, grouped by use: a link set (type, title, content,
 * image, url), a Moments variant of title, image and url, a friend title, icon and path, an id
 * with a Bitmap for home-page template shares, and a poster entity. The constructors fill only the
 * link group plus either the Moments or the friend group. Path, id, bitmap and post are set only
 * through their setters. Any field that is not given stays null, and every getter returns the
 * field as stored.
 */
package com.t3.lib.data.entity;

import android.graphics.Bitmap;

/**
 * 微信/朋友圈  分享内容类型
 */

public class CommonShareEntity {
    /**
     * 短链接使用
     */
    private String linkType;
    private String linkTitle;
    private String linkContent;
    private String linkImg;
    private String linkUrl;
    /**
     * 朋友圈使用
     */
    private String linkTitleTimeline;
    private String linkImgTimeline;
    private String linkUrlTimeline;

    /**
     * 好友使用
     */
    private String friendTitle;
    private String friendIcon;
    private String path;
    /**
     * 首页模板分享使用
     */
    private String id;
    /**
     * Holds a live Android Bitmap, so the image memory stays reachable for as long as this object
     * is referenced.
     */
    private Bitmap bitmap;

    /**
     * 首页海报分享使用
     */
    private SharePosterEntity post;

    public CommonShareEntity() {
    }

    /**
     * 短链接及朋友圈 会用到
     *
     * @param linkType          类型
     * @param linkTitle         短链接标题
     * @param linkContent       内容
     * @param linkImg           短链接图片
     * @param linkUrl           短链接链接
     * @param linkTitleTimeline 朋友圈标题
     * @param linkImgTimeline   朋友圈图片
     * @param linkUrlTimeline   朋友圈链接
     */
    public CommonShareEntity(String linkType, String linkTitle, String linkContent, String linkImg, String linkUrl, String linkTitleTimeline, String linkImgTimeline, String linkUrlTimeline) {
        // Arguments arrive in signature order, which puts the Moments title before the Moments
        // image, even though the image is assigned first below; each value still lands in its own
        // field, so the order of these assignments does not matter.
        this.linkType = linkType;
        this.linkTitle = linkTitle;
        this.linkContent = linkContent;
        this.linkImg = linkImg;
        this.linkUrl = linkUrl;
        this.linkImgTimeline = linkImgTimeline;
        this.linkTitleTimeline = linkTitleTimeline;
        this.linkUrlTimeline = linkUrlTimeline;
    }

    /**
     * Fills only the four link fields; linkType, the Moments fields and the friend fields stay
     * null.
     */
    public CommonShareEntity(String linkTitle, String linkContent, String linkImg, String linkUrl) {
        this.linkTitle = linkTitle;
        this.linkContent = linkContent;
        this.linkImg = linkImg;
        this.linkUrl = linkUrl;
    }

    /**
     * Takes friendIcon before friendTitle, the reverse of their field order, so a caller who
     * passes the title first stores it as the icon.
     */
    public CommonShareEntity(String linkTitle, String linkContent, String linkImg, String linkUrl, String friendIcon, String friendTitle) {
        this.linkTitle = linkTitle;
        this.linkContent = linkContent;
        this.linkImg = linkImg;
        this.linkUrl = linkUrl;
        this.friendTitle = friendTitle;
        this.friendIcon = friendIcon;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkTitleTimeline() {
        return linkTitleTimeline;
    }

    public void setLinkTitleTimeline(String linkTitleTimeline) {
        this.linkTitleTimeline = linkTitleTimeline;
    }

    public String getLinkImgTimeline() {
        return linkImgTimeline;
    }

    public void setLinkImgTimeline(String linkImgTimeline) {
        this.linkImgTimeline = linkImgTimeline;
    }

    public String getLinkUrlTimeline() {
        return linkUrlTimeline;
    }

    public void setLinkUrlTimeline(String linkUrlTimeline) {
        this.linkUrlTimeline = linkUrlTimeline;
    }

    public String getFriendIcon() {
        return friendIcon;
    }

    public void setFriendIcon(String friendIcon) {
        this.friendIcon = friendIcon;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public SharePosterEntity getPost() {
        return post;
    }

    public void setPost(SharePosterEntity post) {
        this.post = post;
    }
}
