/*
 * Serializable form for uploading driver document and face images. It holds an image category,
 * both sides of the identity card, licences, face angles, a bank card number and a token. Most
 * image fields come in pairs, one plain and one with a Url suffix, alongside a public and a
 * private file link. Nothing in this class fills one field of a pair from the other.
 */
package com.t3.lib.data.entity;

import java.io.Serializable;

public class DriverInfoPicUploadEntity implements Serializable {

    public String uuid;
    /**
     * 图片分类1区块证2网约车三证，包括网约车运输证，网约车驾驶证，行驶证。3驾驶员实名审核4街道银行卡证件5电子合同
     */
    public int imageType;
    /**
     * 身份证 正反面
     */
    public String cardFront;
    public String cardBack;
    //身份证个人信息
    public String dirverLicenseIdCard;
    //姓名
    public String driverLicenseName;
    //1认证中。3已认证。4失败
    public int realNameStatus;

    /**
     * 图片类型  身份证、驾驶证、网约车驾驶证、 网约车从业资格证、行驶证	String
     */
    public String licenseFront;
    public String licenseBack;
    public String netLicense;

    /**
     * faceOrientation	否	String	0:无,1:正脸,2：左脸，3：右脸
     */
    public int faceOrientation;

    public String leftFace;
    public String rightFace;
    public String face;
    public String bankCardNumber;

    public String token;

    public String faceUrl;
    public String leftFaceUrl;
    public String rightFaceUrl;
    public String cardFrontUrl;
    public String cardBackUrl;
    public String licenseFrontUrl;
    public String licenseBackUrl;
    public String netLicenseUrl;

    /**
     * 公共文件路径
     */
    public String publicUrl;
    /**
     * 私有文件链接
     */
    public String privateUrl;

    /**
     * 0:无,1:正面,2：反面
     */
    public int backOrFont;
}
