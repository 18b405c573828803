/*
 * Holder for an upload result that carries only the uuid.
 */
package com.t3.upgrade.entity;

/**
 * 私有文件上传结果，uuid 为文件在文件服务中的标识
 */
public class UploadFileEntity {
    public String uuid;

    public UploadFileEntity() {
    }
}
