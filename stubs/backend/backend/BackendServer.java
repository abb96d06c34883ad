// The stand-in for the app's backend server, which can't be had: it serves the endpoints of
// app.network.ApiService over the state loaded from a JSON data file (stubs/backend/data.json).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 (JDK HttpServer and Gson only). Answers are JSON; a refused
 * request gets a 4xx with {"status":"0","message":...}. Changes live in memory and show in later
 * answers; the data file is never written.
 */
public class BackendServer {

    private final HttpServer server;
    private final GymState state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(HttpServer server, GymState state) {
        this.server = server;
        this.state = state;
    }

    /**
     * Loads the data file and serves it on the port (0 = any free port).
     */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer backend = new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0),
                GymState.load(dataFile));
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * args: port, data file.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("Backend serving at " + start(Integer.parseInt(args[0]), Paths.get(args[1])).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            Map<String, String> p = params(exchange.getRequestURI().getRawQuery(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (state) {
                answer = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), p);
            }
        } catch (GymState.Refused e) {
            code = e.code;
            answer = GymState.status("0", e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            answer = GymState.status("0", "Bad request: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object route(String route, Map<String, String> p) {
        String user = p.get("userId");
        switch (route) {
            case "GET /home": return state.home(user);
            case "GET /trainers/live": return state.liveTrainers(user);
            case "POST /checkout": return state.checkout(user, p.get("checkInId"));
            case "POST /steps": return state.logSteps(user, p.get("logDate"), Integer.parseInt(p.get("steps")));
            case "GET /goals": return state.goals(user);
            case "POST /service-alert": return state.serviceAlert(user, Integer.parseInt(p.get("choice")));
            case "GET /traffic": return state.traffic(user);
            case "GET /plans": return state.plans(null, p.get("trainerId"), p.get("categoryId"));
            case "GET /plans/member": return state.plans(state.member(user), p.get("trainerId"), p.get("categoryId"));
            case "POST /free-trial": return state.freeTrial(user, p.get("linkId"), p.get("linkSubId"));
            case "POST /subscriptions": return state.subscribe(user, p.get("planId"), p.get("trainerId"));
            case "GET /batches": return state.batches(p.get("trainerId"));
            case "POST /batches/join": return state.joinBatch(user, p.get("batchId"));
            case "GET /clients": return state.clients(user, Integer.parseInt(p.get("page")), p.get("query"), p.get("type"));
            case "GET /analysis/weight": return state.weightAnalysis(user, p.get("startDate"), p.get("endDate"));
            case "GET /analysis/cardio": return state.cardioAnalysis(user, p.get("startDate"), p.get("endDate"));
            case "GET /analysis/volume-graphs": return state.volumeGraphs(user, p.get("bodyPartId"), Integer.parseInt(p.get("page")));
            default: throw new GymState.Refused(404, "No such endpoint: " + route);
        }
    }

    /**
     * Decodes name=value pairs of the query string and the form body; a missing value reads "".
     */
    private static Map<String, String> params(String query, String body) {
        Map<String, String> p = new HashMap<>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }
}
