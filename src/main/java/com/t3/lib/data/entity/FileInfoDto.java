/*
 * Pairs a file id with its URL; the no-arg constructor leaves both null.
 */
package com.t3.lib.data.entity;

public class FileInfoDto {
    public String fileId;
    public String fileUrl;

    public FileInfoDto() {

    }

    public FileInfoDto(String fileId, String fileUrl) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
    }
}
