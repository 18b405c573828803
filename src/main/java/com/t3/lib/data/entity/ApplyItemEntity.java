/*
 * Display item pairing text with a drawable id; the constructor leaves picUrl null and type 0.
 */
package com.t3.lib.data.entity;

import android.support.annotation.IdRes;

public class ApplyItemEntity {
    public ApplyItemEntity(String content, @IdRes int drawableId) {
        this.content = content;
        this.drawableId = drawableId;
    }

    public String content;
    @IdRes
    public int drawableId;
    public String picUrl;
    public int type;


}
