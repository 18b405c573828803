/*
 * Shows a bottom dialog that shares a web link, with a title and description, to WeChat chat or
 * WeChat Moments through the Umeng share SDK. newInstance puts the three strings in the fragment
 * arguments, and onCreate reads them back into fields, so they survive the fragment being
 * recreated. onCreateView inflates the layout and wires clicks, and onStart then fits the window
 * to full screen width at the bottom. A click builds a ShareAction only when WeChat is installed,
 * attaches the link and shareListener, and always dismisses the dialog; shareListener reports the
 * outcome as a toast.
 */
package com.t3.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.share.ShareUtil;
import com.t3.lib.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Description: 分享到第三方应用 (只提供了微信, 如果要加入qq等直接按照微信添加即可)
 */
public class ShareCommonDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "ShareCommonDialog";
    /**
     * newInstance writes these argument keys and onCreate reads them, so both must use the same
     * constants.
     */
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String LINK_KEY = "link";
    private String title;
    private String content;
    private String link;

    private TextView wechatText;
    private TextView circleText;
    private TextView cancelText;

    /**
     * Use this instead of the constructor: values kept in the arguments Bundle come back after the
     * system recreates the fragment, while plain fields would be lost. Null strings are stored as
     * null.
     */
    public static ShareCommonDialog newInstance(String title, String content, String link) {
        ShareCommonDialog fragment = new ShareCommonDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(CONTENT_KEY, content);
        args.putString(LINK_KEY, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, which happens when the fragment is created directly, the three fields
        // stay null and the UMWeb is built from a null link.
        if (getArguments() != null) {
            title = getArguments().getString(TITLE_KEY);
            content = getArguments().getString(CONTENT_KEY);
            link = getArguments().getString(LINK_KEY);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView, so it cannot move later; getDialog() must be
        // non-null here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        bindViews(view);
        setClickListeners();
        initData();
        return view;
    }

    private void initData() {

    }

    private void bindViews(View view) {
        wechatText = (TextView) view.findViewById(R.id.tv_wechat);
        circleText = (TextView) view.findViewById(R.id.tv_circle);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);
        circleText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * All three views send clicks to this fragment, and onClick tells them apart by view id.
     */
    private void setClickListeners() {
        wechatText.setOnClickListener(this);
        circleText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * Runs from onStart because the dialog window exists by then. It spans the display's full
     * pixel width and wraps content in height, and the transparent background lets the layout's
     * own drawable show.
     */
    private void setupWindow() {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Stays null for cancel, and when WeChat is missing, so nothing is shared in those cases.
        ShareAction shareAction = null;

        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // 取消: 只关闭弹窗
        } else if (id == R.id.tv_wechat) {
            if (ShareUtil.isWechatInstalled(getActivity())) {
                shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN);
            } else {
                showToast("\u60a8\u7684\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528~");
            }
        } else if (id == R.id.tv_circle) {
            if (ShareUtil.isWechatInstalled(getActivity())) {
                shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                showToast("\u60a8\u7684\u624b\u673a\u672a\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528~");
            }
        }
        // Builds the web card from link, title and content, using the launcher icon as the
        // thumbnail.
        if (shareAction != null) {
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            web.setDescription(content);
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
            shareAction.setCallback(shareListener).withMedia(web).share();
        }
        // Runs on every click, including after the not-installed toast, and runs right after
        // share() starts the share.
        dismiss();
    }

    /**
     * Initialized when the fragment is constructed; onStart is a no-op, and the other three
     * callbacks each show one result toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast(R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast(R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast(R.string.share_cancel);
        }
    };

    /**
     * Two overloads, one for a string resource and one for a literal message, both sent to the
     * shared ToastUtil instance.
     */
    private void showToast(@StringRes int id) {
        ToastUtil.getInstance().show(id);
    }

    private void showToast(String msg) {
        ToastUtil.getInstance().show(msg);
    }
}
