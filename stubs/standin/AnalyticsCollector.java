// Stand-in for the analytics SDK's collector: a local HTTP server on 127.0.0.1:8781, where the
// manifest's rocq_upload_url points. It takes event batches (POST /events), keeps them for
// whoever asks, and refuses them (HTTP 503) while told to.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsCollector {

    public static final int PORT = 8781;

    private final List<String> batches = new CopyOnWriteArrayList<>();
    private volatile boolean refusing;
    private HttpServer server;

    public AnalyticsCollector start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/events", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = readBody(exchange.getRequestBody());
                int status = 503;
                if (!"POST".equals(exchange.getRequestMethod())) {
                    status = 405;
                } else if (!refusing) {
                    batches.add(body);
                    status = 200;
                }
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The JSON bodies of the batches taken, oldest first.
     */
    public List<String> batches() {
        return batches;
    }

    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
