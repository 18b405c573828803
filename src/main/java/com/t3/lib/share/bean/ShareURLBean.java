package com.t3.lib.share.bean;

/**
 * @description：分享链接地址
 */
public class ShareURLBean extends ShareBean {
}
