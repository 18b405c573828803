/*
 * Describes one photo or video slot. Four constructors fill progressively more fields, and
 * anything not passed stays null, or 0 for type.
 */
package com.t3.lib.data.entity;

public class UploadPhotoVideoEntity {
    /**
     * Set by every constructor; it is the only field that all four of them take.
     */
    public boolean isDefault;
    public int type;
    public String url;
    public String videoImg;//视频返回封面
    public String uuid;//删除照片用的模型
    public String localUrl;

    public UploadPhotoVideoEntity(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public UploadPhotoVideoEntity(boolean isDefault, String url) {
        this.isDefault = isDefault;
        this.url = url;
    }

    public UploadPhotoVideoEntity(boolean isDefault, int type, String url) {
        this.isDefault = isDefault;
        this.type = type;
        this.url = url;
    }

    /**
     * The string arguments come in the order url, localUrl, uuid. All three are Strings, so the
     * compiler cannot catch a call site that swaps them.
     */
    public UploadPhotoVideoEntity(boolean isDefault, int type, String url,String localUrl, String uuid) {
        this.isDefault = isDefault;
        this.type = type;
        this.url = url;
        this.uuid = uuid;
        this.localUrl = localUrl;
    }

}
