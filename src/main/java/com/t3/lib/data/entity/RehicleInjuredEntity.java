/*
 * Describes one damaged vehicle part: a part code, a position string and the photo URLs for it.
 * ReportAccidentEntity keeps a list of these.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class RehicleInjuredEntity {

    /**
     * injuredPart : left_front_mudguard
     * injuredPosition : 111111
     * photoUrls : ["/upload/crashpic/2017010617183911d7d9ffcb-a6fa-4771-a06b-3eb946da6dcb.png"]
     */

    private String injuredPart;
    private String injuredPosition;
    private List<String> photoUrls;

    public String getInjuredPart() {
        return injuredPart;
    }

    public void setInjuredPart(String injuredPart) {
        this.injuredPart = injuredPart;
    }

    public String getInjuredPosition() {
        return injuredPosition;
    }

    public void setInjuredPosition(String injuredPosition) {
        this.injuredPosition = injuredPosition;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show through. The
     * value is null until set.
     */
    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }
}
