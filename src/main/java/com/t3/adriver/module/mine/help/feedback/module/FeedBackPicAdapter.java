/*
 * Binds feedback picture entries into list rows. For each row it works out the status label's
 * text, visibility and clickability, and the thumbnail, from the entry's path and upload status.
 * BaseQuickAdapter calls convert for every row, which casts the item and hands it to bindPicItem.
 * Taps on cl_init and iv_pic_cancel reach the adapter's child click listener rather than being
 * handled here.
 */
package com.t3.adriver.module.mine.help.feedback.module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.PictureEntity.Statu;
import com.t3.lib.utils.GlideUtil;

import java.util.List;

public class FeedBackPicAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be a PictureEntity; any other type fails here with a
        // ClassCastException.
        bindPicItem(helper,(PictureEntity) item);
    }

    public FeedBackPicAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }



    protected void bindPicItem(BaseViewHolder helper, PictureEntity item) {
        String path = item.getPath();
        Statu statu = item.getLoad();

        // A null status matches no case below, so the row gets a hidden, non-clickable label
        // holding the default init string.
        boolean isBtnClickable = false;
        //初始化显示loading状态显示
        boolean isLoadingVisible = statu == Statu.NOT_EXIST
                || statu == Statu.LOADING
                || statu == Statu.LOAD_FAIL;
        // Clickability differs from visibility: LOADING is shown and clickable, LOAD_SUCCESS is
        // clickable but hidden, and NOT_EXIST and LOAD_FAIL are shown but not clickable.
        if (statu == Statu.LOADING
                || statu == Statu.LOAD_SUCCESS) {
            isBtnClickable = true;
        }
        //loading 文本内容
        int loadingTextRes = R.string.feedback_pic_upload_status_init;
        if (statu == Statu.NOT_EXIST) {
            loadingTextRes = R.string.feedback_pic_upload_status_not_exist;
        }  else if (statu == Statu.WAIT) {
            // WAIT gets its own string, but isLoadingVisible is false for it, so the label stays
            // hidden.
            loadingTextRes = R.string.feedback_pic_upload_status_wait;
        } else if (statu == Statu.LOADING) {
            loadingTextRes = R.string.feedback_pic_upload_status_loading;
        } else if (statu == Statu.LOAD_FAIL) {
            loadingTextRes = R.string.feedback_pic_upload_status_load_fail;
        } else if (statu == Statu.LOAD_SUCCESS) {
            loadingTextRes = R.string.feedback_pic_upload_status_load_success;
        }
        ImageView picImg = helper.getView(R.id.iv_show);
        TextView tv_loading=helper.getView(R.id.tv_loading);
        tv_loading.setClickable(isBtnClickable);
        // The thumbnail is loaded only after a successful upload; for other statuses picImg is not
        // touched here.
        if (statu == Statu.LOAD_SUCCESS) {
            KLog.d(path);
            GlideUtil.loadImage(mContext,path,picImg);
        }

        //对于已经选择图片的item，使其余成员可见
        helper.setVisible(R.id.cl_checked_pic, !TextUtils.isEmpty(path))
                //设置正在上传文本是否展示
                .setVisible(R.id.tv_loading, isLoadingVisible)
                //根据图片状态显示相应的字符串
                .setText(R.id.tv_loading, loadingTextRes)
                //单独给取消按钮加监听，添加点击事件集合
                .addOnClickListener(R.id.cl_init)
                .addOnClickListener(R.id.iv_pic_cancel);
    }


}
