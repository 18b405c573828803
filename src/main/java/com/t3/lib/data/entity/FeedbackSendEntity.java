/*
 * A plain holder for a feedback: twelve String fields, each with a getter and a setter and no
 * checks. Every field starts null, and a setter stores whatever it is given.
 */
package com.t3.lib.data.entity;

/**
 * A feedback the driver sends: what it is about, the text, up to three pictures and who to
 * contact. Sent as its fields.
 */
public class FeedbackSendEntity {
    /**
     * Carried with the other fields; nothing in this class fills or reads it.
     */
    private String token;
    private String title;
    private String content;
    /**
     * Three separate fields rather than a list hold the pictures; this class enforces no order
     * among them.
     */
    private String fbPicture1;
    private String fbPicture2;
    private String fbPicture3;
    /**
     * contactName and contactPhone are a separate pair from name and telephone; setting one pair
     * leaves the other unchanged.
     */
    private String contactName;
    private String contactPhone;
    /**
     * Stored as free text; this class checks no code or format.
     */
    private String cityOrigin;
    private String operator;
    private String name;
    private String telephone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFbPicture1() {
        return fbPicture1;
    }

    public void setFbPicture1(String fbPicture1) {
        this.fbPicture1 = fbPicture1;
    }

    public String getFbPicture2() {
        return fbPicture2;
    }

    public void setFbPicture2(String fbPicture2) {
        this.fbPicture2 = fbPicture2;
    }

    public String getFbPicture3() {
        return fbPicture3;
    }

    public void setFbPicture3(String fbPicture3) {
        this.fbPicture3 = fbPicture3;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCityOrigin() {
        return cityOrigin;
    }

    public void setCityOrigin(String cityOrigin) {
        this.cityOrigin = cityOrigin;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
