package com.t3.lib.data.entity;

/**
 * 上传图片
 */

public class DamageImageEntity {
}
