// Stand-in for the head unit's disc service "coagent.disc" (a device, not a library): the host
// binder hands out the DVD client, which plays one simulated disc of folders and files.
package com.beltenor.headunit;

import com.beltenor.proxy.binder.callback.IDvdCallBackInterface;
import com.beltenor.proxy.binder.service.IDiscHostInterface;
import com.beltenor.proxy.binder.service.IDvdInterface;
import com.beltenor.proxy.disc.CurrentTrack;
import com.beltenor.proxy.disc.DiscFile;
import com.beltenor.proxy.disc.DiscFolder;

import java.util.ArrayList;
import java.util.List;

public class DiscService extends IDiscHostInterface.Stub {

    public static final byte NO_DISC = 0x00;
    public static final byte DISC_IN = 0x02;

    public final Dvd dvd = new Dvd();
    final HeadUnitBinder clientBinder = new HeadUnitBinder(dvd);
    public boolean clientReady = true;

    @Override
    public IDvdInterface getDiscServiceClient() {
        return clientReady ? IDvdInterface.Stub.asInterface(clientBinder) : null;
    }

    /** The DVD client binder. */
    public static class Dvd extends IDvdInterface.Stub {

        final Callbacks<IDvdCallBackInterface> callbacks = new Callbacks<IDvdCallBackInterface>(IDvdCallBackInterface.Stub::asInterface);

        public String version = "DVD-1.0";
        public int deviceState = 0;
        public byte discState = NO_DISC;
        public final List<DiscFolder> folders = new ArrayList<DiscFolder>();
        /** Files by folder index. */
        public final List<List<DiscFile>> files = new ArrayList<List<DiscFile>>();
        public String title, artist, album;
        public int repeat = 1;
        public boolean playing, tocRunning, updating;
        public int playingFile = -1;
        public int lastRemoteCmd, ff, fb;
        public int[] selectedTime;

        @Override
        public void registerCallBack(IDvdCallBackInterface callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregisterCallBack(IDvdCallBackInterface callback) {
            callbacks.unregister(callback);
        }

        /** A disc goes in: the drive reports it and its folder list. */
        public void insert(List<DiscFolder> discFolders, List<List<DiscFile>> discFiles) {
            folders.clear();
            folders.addAll(discFolders);
            files.clear();
            files.addAll(discFiles);
            discState = DISC_IN;
            callbacks.broadcast(c -> c.onDiscStateNotify(DISC_IN));
            callbacks.broadcast(c -> c.onUpdateFolderList(folders));
        }

        @Override
        public String getVersion() {
            return version;
        }

        @Override
        public int getDeviceState() {
            return deviceState;
        }

        @Override
        public int getDiscState() {
            return discState;
        }

        @Override
        public String getID3Title() {
            return title;
        }

        @Override
        public String getID3Artist() {
            return artist;
        }

        @Override
        public String getID3Album() {
            return album;
        }

        @Override
        public void ejectControl() {
            playing = false;
            playingFile = -1;
            folders.clear();
            files.clear();
            discState = NO_DISC;
            callbacks.broadcast(IDvdCallBackInterface::onMediaStop);
            callbacks.broadcast(c -> c.onDiscStateNotify(NO_DISC));
        }

        @Override
        public void remoteControl(int cmd) {
            lastRemoteCmd = cmd;
        }

        @Override
        public void startToc() {
            tocRunning = true;
        }

        @Override
        public void stopToc() {
            tocRunning = false;
        }

        @Override
        public void selectTime(int min, int s, int ms) {
            selectedTime = new int[]{min, s, ms};
            callbacks.broadcast(c -> c.onMediaTimesNotify(new byte[]{(byte) min, (byte) s}));
        }

        @Override
        public void repeatControl(int repeatModeID) {
            repeat = repeatModeID;
            callbacks.broadcast(c -> c.onRepeatNotify(repeatModeID));
        }

        @Override
        public int getRepeat() {
            return repeat;
        }

        @Override
        public void startUpdate() {
            updating = true;
            callbacks.broadcast(c -> c.onUpdateStatus(1));
        }

        @Override
        public List<DiscFile> getFileList(int folderID) {
            return folderID >= 0 && folderID < files.size() ? files.get(folderID) : new ArrayList<DiscFile>();
        }

        /** Plays the fileID-th file of the disc, counting through the folders in order. */
        @Override
        public void gotoFile(int fileID) {
            int n = fileID;
            for (int folder = 0; folder < files.size(); folder++) {
                List<DiscFile> list = files.get(folder);
                if (n < list.size()) {
                    playing = true;
                    playingFile = fileID;
                    CurrentTrack track = new CurrentTrack();
                    track.setCurrentFolderNum(folder);
                    track.setCurrentFileNum(n);
                    track.setCurrentTotalFile(list.size());
                    track.setCurrentTotalFolder(files.size());
                    title = "File " + fileID;
                    callbacks.broadcast(c -> c.onMediaPlay(track));
                    callbacks.broadcast(c -> c.onMediaTitleNotify(title));
                    return;
                }
                n -= list.size();
            }
        }

        @Override
        public List<DiscFolder> getFolderList() {
            return folders;
        }

        @Override
        public String getFileName() {
            return playingFile < 0 ? null : "File " + playingFile;
        }

        @Override
        public CurrentTrack getTrack() {
            if (playingFile < 0) {
                return null;
            }
            CurrentTrack track = new CurrentTrack();
            track.setCurrentFileNum(playingFile);
            return track;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setDiscFF(int num) {
            ff = num;
        }

        @Override
        public void setDiscFB(int num) {
            fb = num;
        }
    }
}
