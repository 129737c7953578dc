package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvarix.php.yahu.data.source.utils.net.AESUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the servers the app's start talks to, for runs and tests on this machine: the
 * AliDNS resolver, the configuration host (APP/config/config.json) and the app's backend. A JDK
 * HttpServer on 127.0.0.1 (a free port). Backend requests post the form field requestData: the
 * RequestInfo JSON encrypted with AESUtil's key and IV; replies are {"responseData": encrypted
 * ResponseInfo JSON}, as the app's JsonResponseBodyConverter reads them. Every answer is made
 * from the request and from this server's own address (the main screen's lists and pages are
 * empty: nothing is set up here); an endpoint it does not know gets 404.
 */
public final class BackendStandIn {

    private final HttpServer server;
    private final Gson gson = new Gson();

    private BackendStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.equals("resolve")) {
                reply(exchange, gson.toJson(resolve(query(exchange.getRequestURI().getRawQuery()).get("name"))));
            } else if (path.equals("APP/config/config.json")) {
                reply(exchange, gson.toJson(config()));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String requestData = query(body).get("requestData");
                JsonObject request = JsonParser.parseString(AESUtil.getInstance().decrypt(requestData)).getAsJsonObject();
                Object data = answer(path, request);
                if (data == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                Map<String, Object> info = new HashMap<>();
                info.put("code", "10000");
                info.put("message", "success");
                info.put("data", data);
                Map<String, String> envelope = new HashMap<>();
                envelope.put("responseData", AESUtil.getInstance().encrypt(gson.toJson(info)));
                reply(exchange, gson.toJson(envelope));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    /** The TXT record of the asked name lists this server as the API domain. */
    private Map<String, Object> resolve(String name) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("name", name);
        answer.put("type", 16);
        answer.put("TTL", 60);
        answer.put("data", "\"" + baseUrl() + "\"");
        Map<String, Object> dns = new HashMap<>();
        dns.put("Status", 0);
        dns.put("Answer", Arrays.asList(answer));
        return dns;
    }

    /** The remote configuration: every domain it names is this server. */
    private Map<String, Object> config() {
        Map<String, Object> config = new HashMap<>();
        for (String key : new String[]{"baseUrl", "momentApi", "onlineH5Domain", "fyAppDownloadUrl",
                "handicapTutorialUrl", "foreverDomain", "HotLeaguesApiUrl"}) {
            config.put(key, baseUrl());
        }
        config.put("mainApis", Arrays.asList(baseUrl()));
        config.put("ftpDomains", Arrays.asList(baseUrl()));
        return config;
    }

    /** The data of a backend answer, made from the request; null for an endpoint not known here. */
    private Object answer(String path, JsonObject request) {
        switch (path) {
            case "at/v1/checkVersion": {
                // The newest version is the one the client runs, so no update is offered.
                Map<String, Object> versionInfo = new HashMap<>();
                versionInfo.put("version", string(request, "version"));
                versionInfo.put("plat", string(request, "plat"));
                versionInfo.put("force", "0");
                Map<String, Object> data = new HashMap<>();
                data.put("versionInfo", versionInfo);
                return data;
            }
            case "at/v1/getStartUpIcon":
            case "at/v6/getBasicInfo":
                // No start-up icon, banner, notice, version or red-packet rain is set up here.
                return new HashMap<String, Object>();
            case "api/friend/board/index/getByLevel":
            case "api/friend/board/guess/getByLevel":
            case "api/friend/topic/1.0/queryTitle":
            case "api/friend/task/1.0/queryTasks":
            case "at/v1/getRealAndOtherGameLobbyInfo":
            case "common/personal/queryClientDownloadList":
            case "at/getSponsorImageList":
            case "at/v1/getProtogenesis":
                // No moment boards, topics or tasks, recommended games, client apps, sponsors or sports platforms.
                return new ArrayList<>();
            case "api/friend/gameSetting/1.0/pageList":
            case "api/friend/circle/2.0/pageList":
            case "at/v1/queryHomePopUpWindow": {
                // Pages and pop-up lists with nothing in them.
                Map<String, Object> page = new HashMap<>();
                page.put("list", new ArrayList<>());
                JsonObject asked = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
                page.put("isFirstPage", !asked.has("pageNum") || "1".equals(string(asked, "pageNum")));
                return page;
            }
            case "at/v1/queryHomePageInitialization": {
                // No withdrawals in progress; the permanent domain is this server.
                Map<String, Object> footer = new HashMap<>();
                footer.put("totalAmount", "0");
                footer.put("listMap", new ArrayList<>());
                footer.put("url", baseUrl());
                return footer;
            }
            default:
                return null;
        }
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
