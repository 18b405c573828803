/*
 * Carries launch image data: its size, remote url and id, a text default flag, and, once loaded, a
 * Bitmap and a local file path. Java serialization goes through writeObject, which keeps every
 * field but drops the Bitmap, since android.graphics.Bitmap is not Serializable and writing it
 * would raise NotSerializableException. A deserialized copy therefore has a null bitmap and must
 * reload it, for example from imgPath.
 */
package com.t3.upgrade.entity;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class LaunchImg implements Serializable {

    private int imgSizeHeight;
    private int imgSizeWidth;
    private String imgUrl;
    private String imgUrlUuid;
    private String isDefault;
    private Bitmap imgBitmap;
    private String imgPath;

    public void setImgSizeHeight(int imgSizeHeight) {
        this.imgSizeHeight = imgSizeHeight;
    }

    public int getImgSizeHeight() {
        return imgSizeHeight;
    }

    public void setImgSizeWidth(int imgSizeWidth) {
        this.imgSizeWidth = imgSizeWidth;
    }

    public int getImgSizeWidth() {
        return imgSizeWidth;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public void setImgUrlUuid(String imgUrlUuid) {
        this.imgUrlUuid = imgUrlUuid;
    }

    public String getImgUrlUuid() {
        return imgUrlUuid;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Null until setImgBitmap runs, and always null on an object read back from a serialized
     * stream.
     */
    @Nullable
    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public void setImgBitmap(Bitmap mImgBitmap) {
        this.imgBitmap = mImgBitmap;
    }

    @Nullable
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Writes the same fields as default serialization, with imgBitmap written as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The names passed to put must match the declared field names exactly, or put throws
        // IllegalArgumentException, so renaming a field means changing its string here.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("imgSizeHeight", imgSizeHeight);
        fields.put("imgSizeWidth", imgSizeWidth);
        fields.put("imgUrl", imgUrl);
        fields.put("imgUrlUuid", imgUrlUuid);
        fields.put("isDefault", isDefault);
        fields.put("imgBitmap", null);
        fields.put("imgPath", imgPath);
        out.writeFields();
    }

    /**
     * Prints the bitmap through its own toString, or null when it is unset.
     */
    @Override
    public String toString() {
        return "LaunchImg{" +
                "imgSizeHeight=" + imgSizeHeight +
                ", imgSizeWidth=" + imgSizeWidth +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgUrlUuid='" + imgUrlUuid + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", imgBitmap=" + imgBitmap +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
