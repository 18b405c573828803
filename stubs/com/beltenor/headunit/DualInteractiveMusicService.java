// Stand-in for the head unit's dual-screen music service "com.beltenor.dualinteractive.music" (a
// device, not a library): a player over a list of tracks, switched between sources.
package com.beltenor.headunit;

import com.beltenor.proxy.binder.service.IDualInteractiveMusicInterface;

import java.util.ArrayList;
import java.util.List;

public class DualInteractiveMusicService extends IDualInteractiveMusicInterface.Stub {

    public final List<String> tracks = new ArrayList<String>();
    public int index = -1;
    public boolean playing;
    public int source;
    /** What the service last sent to the cluster in answer to a request. */
    public String lastAnswer;

    @Override
    public void getMusicCount() {
        lastAnswer = "count=" + tracks.size();
    }

    @Override
    public void getMusicList(int startIndex, int count) {
        int from = Math.max(0, Math.min(startIndex, tracks.size()));
        int to = Math.max(from, Math.min(tracks.size(), startIndex + count));
        lastAnswer = "list=" + tracks.subList(from, to);
    }

    @Override
    public void play(int i) {
        if (i >= 0 && i < tracks.size()) {
            index = i;
            playing = true;
        }
    }

    /** Toggles between playing and paused. */
    @Override
    public void pause() {
        if (index >= 0) {
            playing = !playing;
        }
    }

    @Override
    public void musicPrev() {
        if (!tracks.isEmpty()) {
            play((index - 1 + tracks.size()) % tracks.size());
        }
    }

    @Override
    public void musicNext() {
        if (!tracks.isEmpty()) {
            play((index + 1) % tracks.size());
        }
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public void sourceSiwtch(int s) {
        source = s;
    }

    @Override
    public void getMusicInfo() {
        lastAnswer = index < 0 ? "info=" : "info=" + tracks.get(index) + (playing ? ",playing" : ",paused");
    }
}
