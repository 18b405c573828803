/*
 * Receives a file-upload token; the Void return is answered with null.
 */
package com.t3.upgrade;

/**
 * 文件上传token获取回调；返回值不使用，实现返回 null
 */
public interface UploadTokenCallback {

    Void onUploadTokenCallback(String token);
}
