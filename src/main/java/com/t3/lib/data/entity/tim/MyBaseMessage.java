/*
 * Wraps one TIMMessage as an abstract chat item that binds itself to a
 * ConversationAdapter.ViewHolder, while subclasses supply showMessage, getSummary and save.
 * getBubbleView sets the time and description rows and the visibility for the sender's side. It
 * then returns the container a subclass fills, and for incoming one-to-one messages it also
 * fetches the peer's avatar asynchronously. setHasTime should run before getBubbleView, because
 * the time row reads the hasTime flag it computes from the previous message. showStatus,
 * checkRevoke and getRevokeSummary read the message status to toggle views or build revoke text.
 */
package com.t3.lib.data.entity.tim;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.t3.car.driver.base.lib.R;
import com.t3.lib.adapter.im_conversation.ConversationAdapter;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.utils.TimeUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息对象基类
 */
public abstract class MyBaseMessage {


    private static final String TAG = "MyBaseMessage";


    /**
     * Package-private so subclasses in this package can read the wrapped message directly; every
     * method here dereferences it without a null check.
     */
    TIMMessage message;
    /**
     * Decided by setHasTime from the gap to the previous message; stays false until setHasTime is
     * called.
     */
    private boolean hasTime;
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 获取消息气泡展示的view
     *
     * @return 消息气泡view
     */
    public RelativeLayout getBubbleView(final ConversationAdapter.ViewHolder holder) {

        // The time text is always set, but it is only visible when hasTime is true.
        holder.h.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.h.setText(TimeUtils.formatTime(message.timestamp()));
        KLog.d(TAG, "getBubbleView , timestamp："+ message.timestamp() +
                ", 格式化timestamp ms："+ TimeUtils.formatTime(message.timestamp())
                +", 格式化timestamp s："+ TimeUtils.formatTime(message.timestamp()/1000));

        // Runs before the sender branch, so the description row is updated for both outgoing and
        // incoming messages.
        showDesc(holder);


        // Outgoing messages return holder.b and incoming ones return holder.a, so callers and
        // clearView act on the container that matches the sender side.
        if (message.isSelf()) {
            holder.c.setVisibility(View.GONE);
            holder.d.setVisibility(View.VISIBLE);
            return holder.b;
        } else {
            holder.c.setVisibility(View.VISIBLE);
            holder.d.setVisibility(View.GONE);
            holder.g.setVisibility(View.GONE);

            // Group conversations get no avatar loading here; only C2C fetches a profile.
            if (message.getConversation().getType() == TIMConversationType.Group) { // 群会话


            } else if (message.getConversation().getType() == TIMConversationType.C2C) {// 单聊
                List<String> users = new ArrayList<>();
                users.add(message.getConversation().getPeer());

                // The callback fires after this method has already returned, so the avatar loads
                // into holder.j later, not as part of the returned view.
                TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        KLog.d(TAG, "getUsersProfile 获取乘客信息failed: " + i + " desc");
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        KLog.d(TAG, "getUsersProfile 获取乘客信息成功！ " + JSON.toJSONString(
                                timUserProfiles));
                        if (timUserProfiles != null && timUserProfiles.size()>0){
                            for (TIMUserProfile profile: timUserProfiles){
                                // Only the profile whose identifier equals the message sender sets
                                // the avatar, and the loop stops at the first match.
                                if (profile.getIdentifier().equals(message.getSender())){
                                    String url = profile.getFaceUrl();
                                    Glide.with(BaseApp.getApplication()).load(url).dontAnimate()
                                            .placeholder(R.drawable.ic_avator_default)
                                            .error(R.drawable.ic_avator_default)
                                            .into(holder.j);
                                    return;
                                }
                            }
                        }

                    }
                });


            }
        }

        return holder.a;

    }

    /**
     * 设置消息展示view
     *
     * @param holder ViewHolder.
     * @param context 显示消息的上下文
     */
    public abstract void showMessage(final ConversationAdapter.ViewHolder holder, Context context);

    public void showStatus(ConversationAdapter.ViewHolder holder) {
        // Statuses other than Sending, SendSucc and SendFail leave holder.e and holder.f as they
        // were.
        switch (message.status()) {
            case Sending:
                holder.f.setVisibility(View.GONE);
                holder.e.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                holder.f.setVisibility(View.GONE);
                holder.e.setVisibility(View.GONE);
                break;
            case SendFail:
                holder.f.setVisibility(View.VISIBLE);
                holder.e.setVisibility(View.GONE);
                holder.c.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }


    /**
     * 获取消息摘要
     *
     * @return 消息摘要
     */
    public abstract String getSummary();

    /**
     * 保存消息.
     */
    public abstract void save();

    /**
     * 获取撤销的消息摘要
     *
     * @return 撤销的消息摘要
     */
    String getRevokeSummary() {
        // Returns null for any message that has not been revoked, so callers must handle null.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            if (message.isSelf()) {
                return "你撤回了一条消息";
            } else {
                // For example, a sender id of u1 produces "'u1'撤回了一条消息".
                return String.format("'%1$s'撤回了一条消息", message.getSender());
            }
        }
        return null;
    }

    /**
     * 从本地删除消息.
     */
    public void remove() {
        new TIMMessageExt(message).remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }


    public void setHasTime(TIMMessage lastMessage) {
        // The first message in a list, with no predecessor, always shows its time.
        if (lastMessage == null) {
            hasTime = true;
        } else {
            // The time appears only when the gap is more than 300 timestamp units. A gap of 1200 -
            // 1000 = 200 hides it, while 1400 - 1000 = 400 shows it.
            hasTime = message.timestamp() - lastMessage.timestamp() <= 300 ? false : true;
        }
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }


    protected void clearView(ConversationAdapter.ViewHolder holder) {
        // Each getBubbleView call repeats its whole binding, including the C2C profile request,
        // before the children and the click listener are cleared.
        getBubbleView(holder).removeAllViews();
        getBubbleView(holder).setOnClickListener(null);
    }


    /**
     * 检查消息撤回状态
     *
     * @param holder ViewHolder.
     * @return 是否撤销消息
     */
    boolean checkRevoke(ConversationAdapter.ViewHolder holder) {
        // Hides both sender sides and reuses the time row to show the summary text, so the caller
        // can skip normal rendering when this returns true.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            holder.c.setVisibility(View.GONE);
            holder.d.setVisibility(View.GONE);
            holder.h.setVisibility(View.VISIBLE);
            holder.h.setText(getSummary());
            return true;
        }
        return false;
    }

    public String getSender() {
        // Returns an empty string instead of null, so callers can concatenate or compare the
        // result directly.
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(ConversationAdapter.ViewHolder holder){
        // A null or empty description hides the row, which clears any text left over from a reused
        // holder.
        if(desc!=null && !"".equals(desc)){
            holder.i.setVisibility(View.VISIBLE);
            holder.i.setText(desc);
        }else {
            holder.i.setVisibility(View.GONE);
        }
    }

}
