/*
 * Read-only holder of one notification: seven string fields behind getters. link, linkId and
 * linkSubId together pick the target a tap opens; customerUserType is carried as received.
 */
package com.zaldeto.arccustomerapp.model.home;

/**
 * One home notification: its text, colour, image and the link it opens.
 */
public class Notifications {
    private String text;
    private String colorCode;
    private String image;
    private String link;
    private String linkId;
    private String linkSubId;
    private String customerUserType;

    public String getText() {
        return text;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }
}
