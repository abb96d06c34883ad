package app.ui.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the member search box: a new search text restarts the member list at page 1 with that
 * query.
 */
public class SearchTextWatcher implements TextWatcher {

    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim();
        // The same query again (e.g. "View more" clearing an already empty box) is no new search.
        if (query.equals(fragment.searchQuery)) {
            return;
        }
        fragment.searchQuery = query;
        fragment.currentPageCount = 1;
        fragment.loadClients(1, query);
    }
}
