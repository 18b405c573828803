/*
 * Upload request settings: an upload type, a source type, and constants for which image sources to
 * offer.
 */
package com.t3.lib.data.entity;

/**
 * 公共图片上传调用参数
 */

public class CommonUploadImageEntity {

    public static final int INTENT_CAMERA_AND_PHOTO = 0;
    public static final int INTENT_CAMERA = 1;
    public static final int INTENT_PHOTO = 2;

    /**
     * type	String	文件类型  1私有    2公共
     */
    public int uploadType;
    /**
     * 上传图片使用
     * <p>
     * 使用源  0 可拍照和从相册中选择   1只可拍照       2只可从相册选择
     * 默认0
     */
    public int sourceType;

    /**
     * The result comes from sourceType: 0, 1 and 2 map to INTENT_CAMERA_AND_PHOTO, INTENT_CAMERA
     * and INTENT_PHOTO, and any other value returns 0.
     */
    public int getUploadType() {
        switch (sourceType) {
            case 0:
                return INTENT_CAMERA_AND_PHOTO;
            case 1:
                return INTENT_CAMERA;
            case 2:
                return INTENT_PHOTO;
        }
        return 0;
    }
}
