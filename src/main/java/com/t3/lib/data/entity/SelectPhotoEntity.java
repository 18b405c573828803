/*
 * Carries a single int cap for photo selection; it is 0 when never set.
 */
package com.t3.lib.data.entity;

public class SelectPhotoEntity {
    public int maxSelect;//最多可选照片
}
