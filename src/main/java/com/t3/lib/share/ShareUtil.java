/*
 * Shares content through Umeng's ShareAction and checks whether given apps are installed.
 * getInstance lazily creates one shared instance, using double-checked locking on the volatile
 * field. That instance keeps the application context of the first Activity but gets a new
 * ShareAction for whichever Activity was passed last. share2 therefore always shares from the most
 * recent Activity, and it picks the media from the bean's runtime type. The install checks are
 * static and need no instance.
 */
package com.t3.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.share.bean.ShareBean;
import com.t3.lib.share.bean.ShareImageBean;
import com.t3.lib.share.bean.ShareMusicBean;
import com.t3.lib.share.bean.ShareVideoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.List;

/**
 * @Describe 分享工具类
 */
public class ShareUtil {
    /**
     * Being volatile lets the unsynchronized first null check never see a half-built instance.
     */
    private static volatile ShareUtil instance;
    /**
     * This is taken from the first Activity only, and later getInstance calls leave it unchanged.
     * It is used only to build UMImage objects.
     */
    private Context context;
    private ShareAction shareAction = null;

    // 微信包名
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    // QQ包名
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    // 微博包名
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    // 钉钉包名
    public static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";

    private ShareUtil(Activity activity) {
        this.context = activity.getApplicationContext();
        shareAction = new ShareAction(activity);
    }

    /**
     * Later calls return the same instance, whose ShareAction is rebuilt for the Activity passed
     * on each call.
     */
    public static ShareUtil getInstance(Activity activity) {
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil(activity);
                }
            }
        }
        // This also runs right after construction, so the first caller's ShareAction is built
        // twice.
        instance.shareAction = new ShareAction(activity);
        return instance;
    }

    /**
     * 分享
     *
     * @param platform ：分享平台
     * @param shareBean ：分享内容的数据模型,继承{@link ShareBean} 定义的，如{@link ShareImageBean}
     * @param listener   : 分享回调
     */
    public void share2(SHARE_MEDIA platform, ShareBean shareBean, UMShareListener listener) {
        // Platform and callback are set before the type checks. A bean of none of the three types,
        // such as ShareURLBean, sets them but shares nothing.
        shareAction.setPlatform(platform).setCallback(listener);
        if (shareBean instanceof ShareImageBean) {
            ShareImageBean shareImageBean = (ShareImageBean) shareBean;
            UMWeb web = new UMWeb(shareBean.getUrl());
            web.setTitle(shareBean.getTitle());
            web.setDescription(shareBean.getDescription());
            UMImage image = createImage(context, shareImageBean.getImage());
            // With a url, the image becomes the link's thumbnail. With a null or empty url, only
            // the image is sent, so title and description are dropped.
            if (!TextUtils.isEmpty(shareBean.getUrl())) {
                web.setThumb(image);
                shareAction.withMedia(web).share();
            } else {
                shareAction.withMedia(image).share();
            }
        }
        if (shareBean instanceof ShareMusicBean) {
            ShareMusicBean shareMusicBean = (ShareMusicBean) shareBean;
            // This requires setMusic to have been called. The bean's title, description and url
            // overwrite whatever the UMusic already carried.
            UMusic music = shareMusicBean.getMusic();
            music.setTitle(shareBean.getTitle()); //音乐标题
            music.setDescription(shareBean.getDescription());//音乐描述
            music.setmTargetUrl(shareBean.getUrl());//音乐跳转链接
            shareAction.withMedia(music).share();

        }
        if (shareBean instanceof ShareVideoBean) {
            ShareVideoBean shareVideoBean = (ShareVideoBean) shareBean;
            // This requires setVideo to have been called. Unlike music, no target url is copied
            // onto the video.
            UMVideo video = shareVideoBean.getVideo();
            video.setTitle(shareBean.getTitle());//视频标题
            video.setDescription(shareBean.getDescription());
            shareAction.withMedia(video)
                    .share();
        }
    }

    private UMImage createImage(Context context, Object imageObj) {
        // Null or an empty String falls back to the launcher icon. A non-null value that is not a
        // Bitmap, String, File or Integer returns null. For example, an Integer goes to the
        // resource-id constructor.
        if (imageObj != null && !"".equals(imageObj)) {
            if (imageObj instanceof Bitmap) {
                return new UMImage(context, (Bitmap) imageObj);
            } else if (imageObj instanceof String) {
                return new UMImage(context, (String) imageObj);
            } else if (imageObj instanceof File) {
                return new UMImage(context, (File) imageObj);
            } else if (imageObj instanceof Integer) {
                int resId = (int) imageObj;
                return new UMImage(context, resId);
            }
            return null;
        }
        return new UMImage(context, R.mipmap.ic_launcher);
    }

    /**
     * 是否安装微信客户端
     */
    public static boolean isWechatInstalled(Context context) {
        return isPackageInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * 是否安装QQ客户端
     */
    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, QQ_PACKAGE);
    }

    /**
     * 是否安装微博客户端
     */
    public static boolean isWeiboInstalled(Context context) {
        return isPackageInstalled(context, WEIBO_PACKAGE);
    }

    /**
     * 是否安装钉钉客户端
     */
    public static boolean isDingtalkInstalled(Context context) {
        return isPackageInstalled(context, DINGTALK_PACKAGE);
    }

    /**
     * 判断某个包名的手机应用是否存在
     *
     * @param pkgName
     * @return true为安装，false为未安装
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        // A null or empty name is never looked up and counts as not installed.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        final PackageManager pm = context.getPackageManager();
        boolean flag = false;
        // The full installed list is fetched with flags 0 and scanned for an exact packageName
        // match, stopping at the first hit. A null list gives false.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (TextUtils.equals(pkgName, packages.get(i).packageName)) {
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

}
