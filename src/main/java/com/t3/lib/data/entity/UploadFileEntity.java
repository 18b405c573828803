/*
 * Carries one string, publicUrl, for an uploaded file.
 */
package com.t3.lib.data.entity;

public class UploadFileEntity {

    /**
     * publicUrl :
     */

    public String publicUrl;

}
