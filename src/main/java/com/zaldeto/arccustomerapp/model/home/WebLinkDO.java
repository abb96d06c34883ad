/*
 * Mutable holder for the page behind a link. Unlike the other home models, it has a setter for
 * each of its seven string fields, so code can build or adjust it one field at a time. It can
 * carry a URL (webURL) and inline content (blogBody with its title and subtitle), plus an extra
 * appendData string and a flag.
 */
package com.zaldeto.arccustomerapp.model.home;

/**
 * The web page a WEB link opens.
 */
public class WebLinkDO {
    private String blogId;
    private String webURL;
    private String blogBody;
    private String blogTitle;
    private String blogSubTitle;
    private String appendData;
    /**
     * Text flag, so checks on it must compare strings.
     */
    private String isExternalLink;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }
}
