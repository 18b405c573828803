package com.t3.lib.data.entity;

/**
 * Upload result for one image. status 0 marks it valid, and the create and update times arrive as
 * Strings, not numeric timestamps.
 */
public class PicUploadEntity {
    public String uuid;
    public String md5;
    //图片上传后的返回路径
    public String publicUrl;
    //图片大小
    public double fileSize;
    //0表示有效图片，1表示无效图片
    public int status;
    //创建的时间
    public String createTime;
    //创建人
    public String creator;
    //更新时间
    public String updateTime;
    //更新人
    public String updater;
    //图片权限组
    public String useLimit;
    //图片上传之后返回路径
    public String fileUrl;
    //图片名字
    public String fileName;
    //图片上传的时候传入的路径（自己上传的地址）
    public String path;
}
