package com.t3.lib.data.entity;

/**
 * An image captcha: the image (base64) and the key the answer is checked against.
 */
public class CaptchaEntity {
    public String captchaKey;
    public String captchaImage;
}
