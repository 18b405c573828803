/*
 * Describes a share-poster setup: an int posterSwitch, an activity id, share-way ints for the
 * friend and friend-moments targets, and a statistics id. It also holds one nested bean per target
 * with that target's image, mini-program page, short link, QR and poster images, title, subtitle
 * and shareWay. The outer class and both nested beans implement Serializable and carry @Keep, so
 * code shrinking leaves their classes and members in place. All state is private and moves only
 * through plain getters and setters.
 */
package com.t3.lib.data.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 分享海报
 */
@Keep
public class SharePosterEntity implements Serializable {


    /**
     * An int rather than a boolean; this class defines no values for it.
     */
    private int posterSwitch;
    /**
     * Both nested bean types implement Serializable. Without that, serializing the outer object
     * would throw NotSerializableException whenever these fields are non-null.
     */
    private ShareFriendBean shareFriend;
    private ShareFriendMomentsBean shareFriendMoments;
    private String activityId;
    /**
     * These outer share-way ints sit beside each bean's own shareWay field, and nothing here keeps
     * the two in step.
     */
    private int shareWayFriend;
    private int shareWayFriendMoments;
    //分享统计的id
    private String uniId;

    /**
     * Returns null until set, so check it before reading any nested field.
     */
    public ShareFriendBean getShareFriend() {
        return shareFriend;
    }

    public void setShareFriend(ShareFriendBean shareFriend) {
        this.shareFriend = shareFriend;
    }

    public ShareFriendMomentsBean getShareFriendMoments() {
        return shareFriendMoments;
    }

    public void setShareFriendMoments(ShareFriendMomentsBean shareFriendMoments) {
        this.shareFriendMoments = shareFriendMoments;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getShareWayFriend() {
        return shareWayFriend;
    }

    public void setShareWayFriend(int shareWayFriend) {
        this.shareWayFriend = shareWayFriend;
    }

    public int getShareWayFriendMoments() {
        return shareWayFriendMoments;
    }

    public void setShareWayFriendMoments(int shareWayFriendMoments) {
        this.shareWayFriendMoments = shareWayFriendMoments;
    }



    public int getPosterSwitch() {
        return posterSwitch;
    }

    public void setPosterSwitch(int posterSwitch) {
        this.posterSwitch = posterSwitch;
    }

    public String getUniId() {
        return uniId;
    }

    public void setUniId(String uniId) {
        this.uniId = uniId;
    }

    /**
     * Settings for the friend target. Its qrImageUrl and posterImageUrl are declared Object rather
     * than String, so readers must cast or convert them before using them as text.
     */
    @Keep
    public static class ShareFriendBean implements Serializable {
        /**
         * shareImageUrl : upload/sharepicture/2019112116474243fb78d80f-ba8e-4ed5-95f7-81024275e0b0.png
         * miniProgramPageUrl : pages/special/special?fromShare=true&fromShareDataId=1025
         * qrImageUrl : null
         * posterImageUrl : null
         * title : 111
         * subTitle : 222
         * shareWay : 3
         */

        private String shareImageUrl;
        private String miniProgramPageUrl;
        /**
         * Not listed in the sample above; stays null unless set.
         */
        private String h5ShortUrl;
        private Object qrImageUrl;
        private Object posterImageUrl;
        private String title;
        private String subTitle;
        /**
         * 0：微信好友
         * 1：微信朋友圈
         * 2：QQ好友
         * 3：QQ空间
         */
        private int shareWay;

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getMiniProgramPageUrl() {
            return miniProgramPageUrl;
        }

        public void setMiniProgramPageUrl(String miniProgramPageUrl) {
            this.miniProgramPageUrl = miniProgramPageUrl;
        }

        public String getH5ShortUrl() {
            return h5ShortUrl;
        }

        public void setH5ShortUrl(String h5ShortUrl) {
            this.h5ShortUrl = h5ShortUrl;
        }

        /**
         * Returns whatever object was set, possibly null; getting text needs a cast or a toString
         * call.
         */
        public Object getQrImageUrl() {
            return qrImageUrl;
        }

        public void setQrImageUrl(Object qrImageUrl) {
            this.qrImageUrl = qrImageUrl;
        }

        public Object getPosterImageUrl() {
            return posterImageUrl;
        }

        public void setPosterImageUrl(Object posterImageUrl) {
            this.posterImageUrl = posterImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getShareWay() {
            return shareWay;
        }

        /**
         * Stores any int. The documented codes are 0 to 3, and nothing rejects values outside that
         * range.
         */
        public void setShareWay(int shareWay) {
            this.shareWay = shareWay;
        }
    }

    /**
     * Has the same fields as ShareFriendBean, but qrImageUrl and posterImageUrl are typed String
     * here, so the two bean types cannot be swapped for each other.
     */
    @Keep
    public static class ShareFriendMomentsBean implements Serializable {

        private String shareImageUrl;
        private String miniProgramPageUrl;
        private String h5ShortUrl;
        private String qrImageUrl;
        private String posterImageUrl;
        private String title;
        private String subTitle;
        /**
         * 0：微信好友
         * 1：微信朋友圈
         * 2：QQ好友
         * 3：QQ空间
         */
        private int shareWay;

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public String getMiniProgramPageUrl() {
            return miniProgramPageUrl;
        }

        public void setMiniProgramPageUrl(String miniProgramPageUrl) {
            this.miniProgramPageUrl = miniProgramPageUrl;
        }

        public String getH5ShortUrl() {
            return h5ShortUrl;
        }

        public void setH5ShortUrl(String h5ShortUrl) {
            this.h5ShortUrl = h5ShortUrl;
        }

        /**
         * Returns a String directly, unlike the Object-typed getter of the same name on
         * ShareFriendBean.
         */
        public String getQrImageUrl() {
            return qrImageUrl;
        }

        public void setQrImageUrl(String qrImageUrl) {
            this.qrImageUrl = qrImageUrl;
        }

        public String getPosterImageUrl() {
            return posterImageUrl;
        }

        public void setPosterImageUrl(String posterImageUrl) {
            this.posterImageUrl = posterImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getShareWay() {
            return shareWay;
        }

        /**
         * Stores any int without checking it against the four documented share-way codes.
         */
        public void setShareWay(int shareWay) {
            this.shareWay = shareWay;
        }
    }


}
