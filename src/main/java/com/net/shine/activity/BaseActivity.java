package com.net.shine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.net.shine.R;
import com.net.shine.f.JobDescFragment;
import com.net.shine.f.LoginFragment;
import com.net.shine.preferences.AppPreferences;

/**
 * A screen of the app: a toolbar over one fragment container, and the ways its fragments are
 * shown. currentFragmentTag is the tag last shown.
 */
public class BaseActivity extends AppCompatActivity {

    public String currentFragmentTag;
    public boolean moreJobs;
    public boolean recommendedRefresh;
    public boolean similarJobOpened;

    public void setupLayout() {
        setContentView(R.layout.base_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
    }

    /**
     * Makes sure that the layout with its container is there.
     */
    public void prepareContainer() {
        if (findViewById(R.id.fragment_container) == null) {
            setupLayout();
        }
    }

    /**
     * Shows the fragment over the current one; back returns to what is underneath.
     */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
        currentFragmentTag = tag;
    }

    /**
     * Shows the fragment in place of the current one.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
        currentFragmentTag = tag;
    }

    /**
     * Shows the second fragment under the given tag, and the first over it on the back stack.
     */
    public void replaceFragments(Fragment first, Fragment second, String tag) {
        replaceFragment(second, tag);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, first)
                .addToBackStack(null)
                .commit();
    }

    /**
     * As replaceFragments, with the second fragment under secondTag and the first under firstTag.
     */
    public void replaceFragmentsWithTags(Fragment first, Fragment second, String secondTag, String firstTag) {
        replaceFragment(second, secondTag);
        addFragment(first, firstTag);
    }

    public void clearBackStack() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Signs the user out with the message, and shows the login screen.
     */
    public void forceLogout(String message) {
        AppPreferences.clearUser(this);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        prepareContainer();
        clearBackStack();
        replaceFragment(new LoginFragment(), "login_frg");
    }

    public void openJobDetail(String flag, Bundle bundle) {
        Bundle arguments = bundle == null ? new Bundle() : new Bundle(bundle);
        arguments.putString("flag", flag);
        JobDescFragment fragment = new JobDescFragment();
        fragment.setArguments(arguments);
        addFragment(fragment, "direct_frg");
    }

    public void openJobDetailAndApply(Bundle bundle) {
        openJobDetail("GO_TO_JD_AND_APPLY", bundle);
    }
}
