/*
 * Read-only holder of one sponsored card: eight string fields behind getters. blogId identifies
 * the card itself; the title, subtitle, image and video are plain text as received, and the link
 * triple is kept separate from them.
 */
package com.zaldeto.arccustomerapp.model.home;

/**
 * One card of the sponsored feed; link, linkId and linkSubId open it as a notification's do.
 */
public class SponsoredBlog {
    private String blogId;
    private String blogTitle;
    private String blogSubTitle;
    private String blogImage;
    private String blogVideo;
    private String link;
    private String linkId;
    private String linkSubId;

    public String getBlogId() {
        return blogId;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public String getBlogVideo() {
        return blogVideo;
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
}
