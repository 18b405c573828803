/*
 * Date pattern strings in standard date-format letters, the code the server returns on success,
 * and a default page size of 20 items.
 */
package com.t3.lib.config;

public interface  BaseConstants {

    String PATTERN_Y = "yyyy";
    String PATTERN_YM = "yyyy-MM";
    String PATTERN_MD = "MM-dd";
    String PATTERN_MD_COMMA = "MM.dd";
    String PATTERN_YMD_COMMA = "yyyy.MM.dd";
    String PATTERN_YMD = "yyyy-MM-dd";
    String PATTERN_YMDHM = "yyyy-MM-dd HH:mm";
    String PATTERN_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    String PATTERN_HMS = "HHmmss";

    // 服务端 响应成功的code 是 200
    int RIGHT_RESPONSE_CODE = 200;

    int PAGE_SIZE = 20;


}
