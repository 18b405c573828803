/*
 * Holds one fileUrl string, a relative upload path as the sample shows.
 */
package com.t3.lib.data.entity;

public class PuctureUploadEntity {

    /**
     * fileUrl : upload/crashpic/20160629112834285f441c04-85f4-45c7-b56d-38008e7d0598.jpg
     */

    public String fileUrl;

}
