package com.beltenor.proxy.ipod;

import java.util.List;

/**
 * Receives the iPod's list, track-info and album-art changes. Methods run on the main thread.
 */
public interface IpodInfoInterface {
    void onListsChanged(IpodManager.ListType type, List<ListsInfos> listInfos);

    void onMusicInfoChanged(MusicInfo musicInfo);

    void onAlbumArtChanged(byte[] albumArt);
}
