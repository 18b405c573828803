// Stand-in for the head unit's iPod service "coagent.ipod" (a device, not a library): one
// simulated iPod with a song list, player state and play mode.
package com.beltenor.headunit;

import com.beltenor.proxy.binder.callback.IIpodCallBackInterface;
import com.beltenor.proxy.binder.service.IpodInterface;
import com.beltenor.proxy.ipod.ListsInfos;
import com.beltenor.proxy.ipod.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class IpodService extends IpodInterface.Stub {

    public static final int PAUSED = 1;
    public static final int PLAYING = 2;
    public static final int STOPPED = 3;
    static final int SONGS = 19;
    static final int PLAYLIST = 22;

    final Callbacks<IIpodCallBackInterface> callbacks = new Callbacks<IIpodCallBackInterface>(IIpodCallBackInterface.Stub::asInterface);

    public int devices;
    public final List<ListsInfos> songs = new ArrayList<ListsInfos>();
    public final List<ListsInfos> playLists = new ArrayList<ListsInfos>();
    public final List<ListsInfos> artists = new ArrayList<ListsInfos>();
    public final List<ListsInfos> albums = new ArrayList<ListsInfos>();
    public int playStatus = STOPPED;
    public int playMode;
    public int current = -1;

    @Override
    public void addCallback(IIpodCallBackInterface callback) {
        callbacks.register(callback);
    }

    @Override
    public void removeCallback(IIpodCallBackInterface callback) {
        callbacks.unregister(callback);
    }

    /** An iPod is plugged in and synced. */
    public void insert(int handle) {
        devices++;
        callbacks.broadcast(c -> c.onDeviceInserted(handle));
        callbacks.broadcast(IIpodCallBackInterface::onSyncStarted);
        callbacks.broadcast(c -> c.onListsChanged(SONGS, songs));
        callbacks.broadcast(IIpodCallBackInterface::onSyncCompleted);
    }

    public void eject(int handle) {
        devices = Math.max(0, devices - 1);
        playStatus = STOPPED;
        callbacks.broadcast(c -> c.onDeviceEjected(handle));
    }

    @Override
    public void play() {
        if (current < 0 && !songs.isEmpty()) {
            select(0);
        }
        state(PLAYING);
    }

    @Override
    public void playList(int index) {
        select(index);
        state(PLAYING);
    }

    @Override
    public void playListitem(int listType, int listIndex) {
        playList(listIndex);
    }

    @Override
    public void next() {
        if (!songs.isEmpty()) {
            select((current + 1) % songs.size());
        }
    }

    @Override
    public void prev() {
        if (!songs.isEmpty()) {
            select((current - 1 + songs.size()) % songs.size());
        }
    }

    @Override
    public void stop() {
        state(STOPPED);
    }

    @Override
    public int getPlayStatus() {
        return playStatus;
    }

    @Override
    public void musicPlay() {
        state(PLAYING);
    }

    @Override
    public void musicPause() {
        state(PAUSED);
    }

    @Override
    public void setPlayMode(int mode) {
        playMode = mode;
        callbacks.broadcast(c -> c.onPlayModeStateChanged(mode));
    }

    @Override
    public List<ListsInfos> getAllMusic() {
        return songs;
    }

    @Override
    public List<ListsInfos> getPlayLists() {
        return playLists;
    }

    @Override
    public List<ListsInfos> getArtists() {
        return artists;
    }

    @Override
    public List<ListsInfos> getListInfos(int type) {
        switch (type) {
            case 0: return artists;
            case 1: return albums;
            case SONGS: return songs;
            case PLAYLIST: return playLists;
            default: return new ArrayList<ListsInfos>();
        }
    }

    @Override
    public List<ListsInfos> getAlbum() {
        return albums;
    }

    @Override
    public int getDeviceNum() {
        return devices;
    }

    @Override
    public MusicInfo getMusic() {
        if (current < 0) {
            return null;
        }
        MusicInfo info = new MusicInfo();
        info.title = songs.get(current).getTitle();
        return info;
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    private void select(int index) {
        if (index < 0 || index >= songs.size()) {
            return;
        }
        current = index;
        MusicInfo info = getMusic();
        callbacks.broadcast(IIpodCallBackInterface::onTrackChanged);
        callbacks.broadcast(c -> c.onMusicInfoChanged(info));
        callbacks.broadcast(c -> c.onProgress(0));
    }

    private void state(int s) {
        if (devices == 0) {
            return;
        }
        playStatus = s;
        callbacks.broadcast(c -> c.onPlayerStateChanged(s));
    }
}
