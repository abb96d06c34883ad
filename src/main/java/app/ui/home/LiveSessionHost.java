package app.ui.home;

/**
 * Holds the home fragment for the live session cards: their join listeners show the confirm
 * dialog on its activity and open the session from it.
 */
public class LiveSessionHost {

    public HomeFragment fragment;
}
