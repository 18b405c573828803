package com.t3.lib.share.bean;

/**
 * 分享数据实体,根据具体的类型，继承使用即可。
 * 如果能够满足需求的可以直接调用 {@link com.t3.lib.share.ShareUtil} 进行分享
 */
public abstract class ShareBean {
    /**
     * All fields start null. ShareUtil passes them to the media unchecked; url is the music target
     * link, and an image share with a url goes out as that web link.
     */
    private String title;

    private String description;

    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
