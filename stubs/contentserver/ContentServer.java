package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's content and config servers, on 127.0.0.1 and a free port. It serves
 * the JSON data it is given ({"hosts": [host types], "items": [{"id", "parent", "title", "url",
 * "description"}]}):
 * "config" the host map, every host type pointing at this server;
 * "get-subcategories-tree-v2?id=N" the items whose parent is N;
 * "get-content?id=N" item N, or 404.
 */
public class ContentServer {
    private final JSONObject data;
    private HttpServer server;

    public ContentServer(String json) throws JSONException {
        data = new JSONObject(json);
    }

    /** Starts the server and answers its base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                int id = query != null && query.startsWith("id=") ? Integer.parseInt(query.substring(3)) : -1;
                String answer;
                try {
                    answer = answer(exchange.getRequestURI().getPath(), id);
                } catch (JSONException e) {
                    answer = null;
                }
                byte[] body = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String answer(String path, int id) throws JSONException {
        JSONArray items = data.getJSONArray("items");
        if (path.equals("/config")) {
            JSONObject hosts = new JSONObject();
            JSONArray types = data.getJSONArray("hosts");
            for (int i = 0; i < types.length(); i++) {
                hosts.put(types.getString(i), url());
            }
            return hosts.toString();
        } else if (path.equals("/get-subcategories-tree-v2")) {
            JSONArray children = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optInt("parent", -1) == id) {
                    children.put(items.getJSONObject(i));
                }
            }
            return children.toString();
        } else if (path.equals("/get-content")) {
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getInt("id") == id) {
                    return items.getJSONObject(i).toString();
                }
            }
        }
        return null;
    }
}
