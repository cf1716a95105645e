// Stand-in for the app's API server: a local HTTP server on 127.0.0.1:8780. start() also sends
// the app's https hosts (*.jobsite.example) there, through a java.net URL handler, so the app's
// URLs stay as written. It serves the lookups and related keywords of its data file
// (api-data.json, sample data), takes the GCM id and referral posts, keeps every request for
// whoever asks, and refuses posts (HTTP 503) while told to; refusals and unknown paths get a short JSON body.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final int PORT = 8780;
    public static final String APP_HOSTS = "jobsite.example";

    /** One request as the server got it. */
    public static class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final String authKey;

        Call(String method, String path, String query, String body, String authKey) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.authKey = authKey;
        }
    }

    private final JsonObject data;
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private volatile boolean refusing;
    private HttpServer server;

    public ApiServer() {
        data = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public ApiServer start() throws IOException {
        redirectAppHosts();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String method = exchange.getRequestMethod();
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                String body = AnalyticsCollector.readBody(exchange.getRequestBody());
                calls.add(new Call(method, path, query, body, exchange.getRequestHeaders().getFirst("X-Auth-Key")));
                answer(exchange, method, path, query);
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public List<Call> calls() {
        return calls;
    }

    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    private void answer(HttpExchange exchange, String method, String path, String query) throws IOException {
        JsonElement answer = null;
        int status = 200;
        if ("GET".equals(method) && path.equals("/api/v2/lookups/")) {
            answer = data.get("lookups");
        } else if ("GET".equals(method) && path.equals("/api/v2/search/keyword-suggestion/")) {
            answer = relatedKeywords(query);
        } else if ("POST".equals(method) && (path.equals("/api/v2/post-gcm/") || path.equals("/api/v2/referrals/"))) {
            if (refusing) {
                status = 503;
                answer = detail("Service unavailable");
            } else {
                answer = detail("Saved");
            }
        } else {
            status = 404;
            answer = detail("Not found");
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JsonObject detail(String text) {
        JsonObject detail = new JsonObject();
        detail.addProperty("detail", text);
        return detail;
    }

    private JsonArray relatedKeywords(String query) throws IOException {
        String keyword = "";
        if (query != null && query.startsWith("query=")) {
            keyword = URLDecoder.decode(query.substring("query=".length()), "utf-8").trim().toLowerCase();
        }
        JsonElement related = data.getAsJsonObject("related_keywords").get(keyword);
        return related == null ? new JsonArray() : related.getAsJsonArray();
    }

    private static boolean redirected;

    /**
     * Sends https requests for the app's hosts to this server; other https hosts can't be
     * reached here. The JVM takes one such handler factory, so it stays for the JVM's life.
     */
    private static synchronized void redirectAppHosts() {
        if (redirected) {
            return;
        }
        redirected = true;
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!url.getHost().endsWith(APP_HOSTS)) {
                        throw new IOException("Only the app's servers can be reached here: " + url.getHost());
                    }
                    return new URL("http", "127.0.0.1", PORT, url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // Set by an earlier class loader of this JVM (another Robolectric sandbox).
        }
    }
}
