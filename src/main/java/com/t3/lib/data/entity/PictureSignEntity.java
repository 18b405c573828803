/*
 * Carries a temporary credential set (key id, key secret, security token and expiration text)
 * together with the endpoint, bucket name and file name an upload targets. It also holds a status
 * code and a long time value. Every field is a private String or long behind a getter and setter
 * that check nothing, so nulls and empty strings are stored as given.
 */
package com.t3.lib.data.entity;

public class PictureSignEntity {
    /**
     * Capitalised names such as StatusCode and AccessKeyId follow the key spelling in the sample
     * comment below. Renaming them changes the names any field-based mapper would match.
     */
    private String StatusCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     * AccessKeyId : <ACCESS_KEY_ID>
     * AccessKeySecret : <ACCESS_KEY_SECRET>
     * SecurityToken : <SECURITY_TOKEN>
     * Expiration : 2015-11-03T10:52:13Z
     */

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    /**
     * A long kept apart from the text Expiration; nothing in this class converts between the two.
     */
    private long time;

    /**
     * Endpoint, bucket and file name sit beside the credentials, so one object holds both the keys
     * and the upload target.
     */
    private String endpoint;
    private String bucketName;
    private String fileName;


    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "PictureSignEntity{" +
                "StatusCode='" + StatusCode + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", time=" + time +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
