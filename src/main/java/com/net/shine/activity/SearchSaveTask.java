/*
 * Runs as a Runnable that puts a search at the front of the recent-searches list kept in
 * ObjectCache, trims the list to ten and writes it back.
 */
package com.net.shine.activity;

import android.app.Activity;

import com.net.shine.util.ObjectCache;
import com.net.shine.vo.SimpleSearchVO;

import java.util.ArrayList;

/**
 * Saves a search among the recent ones ("recent_searches" of the ObjectCache), newest first, at
 * most ten.
 */
class SearchSaveTask implements Runnable {

    private final Activity activity;
    private final SimpleSearchVO search;

    SearchSaveTask(Activity activity, SimpleSearchVO search) {
        this.activity = activity;
        this.search = search;
    }

    @Override
    public void run() {
        // Locking on the class makes each read, change and write happen as one step, so two saves
        // running at once can't overwrite each other's entry.
        synchronized (SearchSaveTask.class) {
            Object saved = ObjectCache.getInstance().getObject(activity, "recent_searches");
            // If nothing is saved yet, or the saved object is not an ArrayList, a new list is
            // started.
            ArrayList<SimpleSearchVO> searches = saved instanceof ArrayList ? (ArrayList<SimpleSearchVO>) saved : new ArrayList<SimpleSearchVO>();
            searches.add(0, search);
            // With ten already saved, the new search makes eleven, and the oldest one, at the end,
            // is dropped.
            while (searches.size() > 10) {
                searches.remove(searches.size() - 1);
            }
            ObjectCache.getInstance().putObject(activity, "recent_searches", searches);
        }
    }
}
