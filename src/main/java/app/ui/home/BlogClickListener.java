/*
 * Sends a sponsored-card tap on by its link. An empty link does nothing. COMMUNITY_TAB calls the
 * fragment's listener. Any other link is wrapped in a WebLinkDO and turned into an intent by
 * ViewUtils.getNavigationIntent.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.SponsoredBlog;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * A tapped sponsored card (its tag is the card) opens the card's link, as a notification's link
 * is opened: COMMUNITY_TAB through the host, other links through ViewUtils.getNavigationIntent.
 */
public class BlogClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public BlogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            SponsoredBlog blog = (SponsoredBlog) v.getTag();
            String link = blog.getLink();
            // A null or empty link makes the card inert on tap.
            if (link == null || link.equals("")) {
                return;
            }
            // The match ignores case, so "community_tab" also switches tabs, and no activity is
            // started.
            if (link.equalsIgnoreCase("COMMUNITY_TAB")) {
                fragment.fragmentListener.openCommunityTab();
                return;
            }
            // The WebLinkDO carries the blog's id, title and subtitle, and its linkId in the web
            // URL slot.
            WebLinkDO webLinkDO = new WebLinkDO();
            webLinkDO.setBlogId(blog.getBlogId());
            webLinkDO.setWebURL(blog.getLinkId());
            webLinkDO.setBlogTitle(blog.getBlogTitle());
            webLinkDO.setBlogSubTitle(blog.getBlogSubTitle());
            // The link string chooses the route. A null intent, meaning no route, is silently
            // skipped.
            Intent intent = ViewUtils.getNavigationIntent(fragment.getActivity(), link, blog.getLinkId(), blog.getLinkSubId(), "", webLinkDO);
            if (intent != null) {
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
