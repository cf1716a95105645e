package com.net.shine.activity;

import android.os.Bundle;

import com.net.shine.h.SearchTabFragment;

/**
 * The job search for someone not signed in: the plain search tab.
 */
public class SimpleSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        if (savedInstanceState == null) {
            replaceFragment(new SearchTabFragment(0), "direct_frg");
        }
    }
}
