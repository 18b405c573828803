/*
 * Describes an upgrade offer: whether to upgrade, the upgrade type, target version and build,
 * download url, plan id, description, size, the listed versions that must upgrade, and reminder
 * settings. Fields are public and filled from outside. isForceUpgrade and isNeedUpgrade read them,
 * and Parcelable support lets the object travel between Android components through
 * UpgradeEntityCreator.
 */
package com.t3.upgrade.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.t3.common.utils.AppExtKt;

import java.util.Arrays;

public class UpgradeEntity implements Parcelable {
    public boolean upgrade;//是否需要升级
    public int currentVersionUpgradeType;//升级类型 2:强制升级
    public String version;//版本号 例(1.0.0)
    public int build;//build 例(33)
    public String url;//下载地址
    public String upgradePlanId;//升级计划id
    public String dec;//更新描述
    public int appSize;//更新包大小
    public String[] versions;//如果app版本在versions列表中,就需要升级
    public boolean backgroundDownload;//是否后台下载
    public String apkFileName;

    //app 提醒方式
    public int remindType;

    //提醒间隔类型
    public int remindIntervalType;

    //下次提醒间隔
    public int remindIntervalNumber;

    public UpgradeEntity() {
    }

    /**
     * Only type 2 counts as forced; any other value, including the default 0, does not.
     */
    public boolean isForceUpgrade() {
        return (currentVersionUpgradeType == 2);
    }

    /**
     * True only when some entry equals the installed version name and build is at least the
     * installed version code. With versions {"1.0.0","1.1.0"}, installed 1.1.0 code 33 and build
     * 34 it returns true, with build 32 false, and a null list gives false.
     */
    public boolean isNeedUpgrade() {
        if (this.versions == null) {
            return false;
        }
        for (String upgradeVersion : this.versions) {
            final boolean isNeedUpgrade = (upgradeVersion.equals(AppExtKt.getAppVersionName()) && build >= AppExtKt.getAppVersionCode());
            if (isNeedUpgrade) return true;
        }
        return false;
    }


    @Override
    public String toString() {
        return "UpgradeEntity{" +
                "upgrade=" + upgrade +
                ", currentVersionUpgradeType=" + currentVersionUpgradeType +
                ", version='" + version + '\'' +
                ", build=" + build +
                ", url='" + url + '\'' +
                ", upgradePlanId='" + upgradePlanId + '\'' +
                ", dec='" + dec + '\'' +
                ", appSize=" + appSize +
                ", versions=" + Arrays.toString(versions) +
                ", backgroundDownload=" + backgroundDownload +
                ", apkFileName='" + apkFileName + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor read for read. The three reminder
        // fields are not written, so a copy made from a Parcel holds 0 for them.
        dest.writeByte(this.upgrade ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentVersionUpgradeType);
        dest.writeString(this.version);
        dest.writeInt(this.build);
        dest.writeString(this.url);
        dest.writeString(this.upgradePlanId);
        dest.writeString(this.dec);
        dest.writeInt(this.appSize);
        dest.writeStringArray(this.versions);
        dest.writeByte(this.backgroundDownload ? (byte) 1 : (byte) 0);
        dest.writeString(this.apkFileName);
    }

    protected UpgradeEntity(Parcel in) {
        this.upgrade = in.readByte() != 0;
        this.currentVersionUpgradeType = in.readInt();
        this.version = in.readString();
        this.build = in.readInt();
        this.url = in.readString();
        this.upgradePlanId = in.readString();
        this.dec = in.readString();
        this.appSize = in.readInt();
        this.versions = in.createStringArray();
        this.backgroundDownload = in.readByte() != 0;
        this.apkFileName = in.readString();
    }


    public static final Creator<UpgradeEntity> CREATOR = new UpgradeEntityCreator();

}
