/*
 * Data for a two-button prompt: title, body text, a URL and left and right button labels, all
 * public and settable after construction.
 */
package com.t3.lib.event;

public class LateNightData {

    public String title;
    public String content;
    public String url;
    public String btLeftText;
    public String btRightText;

    /**
     * Arguments are stored as given, with no null or empty checks.
     */
    public LateNightData(String title, String content, String url, String btLeftText, String btRightText) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.btLeftText = btLeftText;
        this.btRightText = btRightText;
    }
}
