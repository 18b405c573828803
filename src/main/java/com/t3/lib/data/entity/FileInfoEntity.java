/*
 * Holds a file uuid, a token and a URL as public strings.
 */
package com.t3.lib.data.entity;

public class FileInfoEntity {
    public String fileUuid;
    public String token;
    public String url;
}
