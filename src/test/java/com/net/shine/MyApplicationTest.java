/*
 * Checks the application's start-up against a local API server that runs for the duration of each
 * test: saved lookups and the applied-jobs set are restored from storage, lookups are fetched when
 * none are saved or a fetch is flagged, and requests carry the right auth header to their
 * listener. lookupFetches counts recorded calls to the lookup path, which tells a restore apart
 * from a network fetch. Each test arranges storage first and then calls onCreate itself, so
 * start-up reruns against that arrangement.
 */
package com.net.shine;

import static com.net.shine.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.net.shine.constants.Keys;
import com.net.shine.data.LookupSaveTask;
import com.net.shine.network.ApiListener;
import com.net.shine.network.ApiRequest;
import com.net.shine.vo.EmptyModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private MyApplication app;
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // start returns the running server, so each test gets a fresh call log; tearDown stops it.
        api = new ApiServer().start();
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
        api.stop();
    }

    private long lookupFetches() {
        // Matches the path exactly, trailing slash included, so calls to any other path are not
        // counted.
        return api.calls().stream().filter(call -> call.path.equals("/api/v2/lookups/")).count();
    }

    @Test
    public void startRestoresSavedLookupsAndTheAppliedJobs() throws Exception {
        // Saves one location (id 9, Goa) and one education (id 5, Diploma), the only values the
        // assertions below expect.
        new LookupSaveTask(app).saveLookups("{\"locations\": [{\"id\": \"9\", \"name\": \"Goa\"}],"
                + " \"educations\": [{\"id\": \"5\", \"name\": \"Diploma\"}]}");
        // Written with Java serialization as a HashSet under the files directory; start-up must
        // read it back into Keys.appliedJobs.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app.getFilesDir(), "applied_jobs_set")));
        out.writeObject(new HashSet<>(Collections.singleton("job-7")));
        out.close();

        // Runs start-up again on the already created application, this time with the saved data in
        // place.
        app.onCreate();

        assertArrayEquals(new String[]{"Goa"}, Keys.LOCATIONS);
        assertEquals("Goa", Keys.LOCATION_NAMES.get("9"));
        assertArrayEquals(new String[]{"Diploma"}, Keys.EDUCATION_NAMES);
        assertEquals("Diploma", Keys.EDUCATION_NAME_BY_ID.get("5"));
        // Month names appear in neither saved lookup, so start-up fills them on its own.
        assertEquals("Mar", Keys.MONTH_NAMES.get("3"));
        assertEquals(Collections.singleton("job-7"), Keys.appliedJobs);
        // No fetch at all shows that saved lookups take the place of the network.
        assertEquals(0, lookupFetches());
        assertTrue(MyApplication.getResumesPath().endsWith("files/resumes/"));
    }

    @Test
    public void startFetchesAndSavesLookupsWhenNoneAreSavedOrAFetchIsAskedFor() throws Exception {
        app.onCreate();
        // The fetch runs off the main thread, so the test waits for both the saved copy and the
        // server's four locations to be in place.
        await("fetched and saved", () -> new LookupSaveTask(app).hasSavedLookups(app) && Keys.LOCATIONS.length == 4);
        assertEquals("Pune", Keys.LOCATION_NAMES.get("3"));
        assertEquals("Doctorate", Keys.EDUCATION_NAMES[3]);
        assertEquals(1, lookupFetches());

        // Status 2 asks for a fetch even though lookups are already saved, so the next start must
        // make a second call.
        TestSupport.preferences(app).edit().putInt("lookup_status", 2).commit();
        app.onCreate();
        await("fetched again", () -> lookupFetches() == 2);
    }

    @Test
    public void requestsCarryTheAuthKeyOrShineAndReachTheirListener() throws Exception {
        // With no auth_key stored the header is "shine", and a key stored afterwards shows up on
        // the next call, so headers are built on each call.
        assertEquals("shine", app.getHeaders().get(Keys.AUTH_KEY_HEADER));
        TestSupport.preferences(app).edit().putString("auth_key", "key-123").commit();
        assertEquals("key-123", app.getHeaders().get(Keys.AUTH_KEY_HEADER));

        List<Object> answers = new ArrayList<>();
        ApiListener listener = new ApiListener() {
            @Override
            public void onSuccess(Object response, String tag) {
                answers.add(tag + ":" + ((EmptyModel) response).detail);
            }

            @Override
            public void onFailure(String error, String tag) {
                answers.add(tag + ":failed");
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", "1");
        // Although the URL names another host, the call is still recorded by the local server, and
        // the assertions below rely on that.
        ApiRequest request = new ApiRequest(app, listener, "https://mapi.jobsite.example/api/v2/post-gcm/", EmptyModel.class);
        request.setPostParams(params);
        // The tag passed here comes back to the listener, so a success reads "gcm:Saved", tag plus
        // the response detail.
        request.execute("gcm");
        await("answered", () -> answers.size() == 1);
        assertEquals("gcm:Saved", answers.get(0));
        // The most recent call is checked, so any other calls recorded earlier in the test do not
        // interfere.
        ApiServer.Call call = api.calls().get(api.calls().size() - 1);
        assertEquals("POST", call.method);
        // The post parameters arrive as a JSON body: {"device": "1"} becomes {"device":"1"}.
        assertEquals("{\"device\":\"1\"}", call.body);
        assertEquals("key-123", call.authKey);

        // With the server refusing, the same request reaches onFailure, and the new tag shows
        // which run failed.
        api.setRefusing(true);
        request.execute("again");
        await("failed", () -> answers.size() == 2);
        assertEquals("again:failed", answers.get(1));
    }
}
