package com.t3.lib.data.entity;

/**
 * A problem tag the driver can pick for a feedback.
 */
public class FeedbackTagEntity {
    private String tagLabel;

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }
}
