// Stand-in for the Tencent IM SDK (com.tencent.imsdk, classic TIM API), a host not rebuilt here:
// profiles and friends. The host counts as friends the users one has a conversation with.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The profiles of the given users that the host knows. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMManager host = TIMManager.getInstance();
        List<TIMUserProfile> found = new ArrayList<>();
        synchronized (host) {
            for (String id : identifiers) {
                TIMUserProfile p = host.profiles.get(id);
                if (p != null) {
                    found.add(p);
                }
            }
        }
        TIMManager.post(() -> cb.onSuccess(found));
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        TIMManager host = TIMManager.getInstance();
        if (TextUtils.isEmpty(host.getLoginUser())) {
            TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<TIMFriend> friends = new ArrayList<>();
        for (String id : host.contacts()) {
            friends.add(new TIMFriend(id));
        }
        TIMManager.post(() -> cb.onSuccess(friends));
    }

    /** Sets the logged-in user's nick and face URL (TIMUserProfile.TIM_PROFILE_TYPE_KEY_*). */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack cb) {
        TIMManager host = TIMManager.getInstance();
        String me = host.getLoginUser();
        if (TextUtils.isEmpty(me)) {
            TIMManager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (host) {
            TIMUserProfile p = host.profiles.get(me);
            Object nick = profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK);
            Object face = profileMap.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL);
            if (nick != null) {
                p.nickName = String.valueOf(nick);
            }
            if (face != null) {
                p.faceUrl = String.valueOf(face);
            }
        }
        TIMManager.post(cb::onSuccess);
    }
}
