// Stand-in for the radio app's online service "incall.radio.servic" (another app on the head
// unit, not a library): stations and collections kept as JSON strings.
package com.beltenor.headunit;

import com.beltenor.apps.radio.service.IOnlineRadioService;

import java.util.ArrayList;
import java.util.List;

public class OnlineRadioService extends IOnlineRadioService.Stub {

    /** Station names by id (the index). */
    public final List<String> stations = new ArrayList<String>();
    public final List<Integer> onlineCollect = new ArrayList<Integer>();
    public final List<Integer> localCollect = new ArrayList<Integer>();
    public int current = -1;
    public boolean playing;
    public int activityStarts;

    @Override
    public void play() {
        if (current >= 0) {
            playing = true;
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void nextStation() {
        if (!stations.isEmpty()) {
            playStation((current + 1) % stations.size());
        }
    }

    @Override
    public void prevStation() {
        if (!stations.isEmpty()) {
            playStation((current - 1 + stations.size()) % stations.size());
        }
    }

    @Override
    public void playStation(int id) {
        if (id >= 0 && id < stations.size()) {
            current = id;
            playing = true;
        }
    }

    /** {"id":1,"name":"...","playing":true}, or null while no station is chosen. */
    @Override
    public String getCurrentRadioInfo() {
        if (current < 0) {
            return null;
        }
        return "{\"id\":" + current + ",\"name\":\"" + stations.get(current) + "\",\"playing\":" + playing + "}";
    }

    @Override
    public String getOnlineCollectBeanList() {
        return json(onlineCollect);
    }

    @Override
    public String getLocalRadioCollectBeanList() {
        return json(localCollect);
    }

    @Override
    public void startOnlineRadioActivity() {
        activityStarts++;
    }

    private String json(List<Integer> ids) {
        StringBuilder sb = new StringBuilder("[");
        for (int id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"id\":").append(id).append(",\"name\":\"").append(stations.get(id)).append("\"}");
        }
        return sb.append(']').toString();
    }
}
