/*
 * Tracks one picture through an upload: its local path, a Statu stage in load, a separate
 * uploadSuccess flag and a uuid. Each of these is read and written through plain accessors. The
 * nested Statu enum lists the stages that load can hold.
 */
package com.t3.lib.data.entity;

public class PictureEntity {

    private boolean uploadSuccess;
    private String path;
    /**
     * Null after either constructor until a caller assigns a Statu stage.
     */
    private Statu load;


    private String uuid;

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public PictureEntity() {
    }

    public PictureEntity(String path) {
        this.path = path;
    }

    public enum Statu {
        INIT,//第一次初始化，用于第一次获取oss的key
        NOT_EXIST,//文件不存在
        WAIT,//开始上传
        LOADING,//上传中
        LOAD_SUCCESS,//上传成功
        LOAD_FAIL//上传失败
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Statu getLoad() {
        return load;
    }

    public void setLoad(Statu load) {
        this.load = load;
    }

    @Override
    public String toString() {
        // Prints only path and load; uploadSuccess and uuid do not appear in the text.
        return "PictureEntity{" +
                "path='" + path + '\'' +
                ", load=" + load +
                '}';
    }
}
