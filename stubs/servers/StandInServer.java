// Stand-in for the online services the program talks to, which cannot be had here: the ReportDesk upload servlet
// (POST /ReverseServlet/ReverseServlet, used by ReportUploader), the Inspection Support Network API
// (GET /{account}/api.isn, used by app.isn.IsnApiClient), the Home Owners Network client sign-up (POST /add-client,
// HonSubmitter) and the SolbeRex appliance receiver (POST /submit-property, SolbeRexSubmitter). Logins are checked
// against <data>/accounts.properties and isn.json, ISN answers from isn.json; what arrives is stored under <out>.
package servers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

    final HttpServer server;
    final Properties accounts = new Properties();
    final JSONObject isn;
    final File out;
    final Map<String, String> sessions = new ConcurrentHashMap<>(); // ISN authkey -> account/username

    /** Serves on 127.0.0.1:port (0: any free port) until stop(). */
    public static StandInServer start(int port, File data, File out) throws IOException {
        return new StandInServer(port, data, out);
    }

    StandInServer(int port, File data, File out) throws IOException {
        try (FileInputStream in = new FileInputStream(new File(data, "accounts.properties"))) {
            accounts.load(in);
        }
        isn = new JSONObject(Files.readString(new File(data, "isn.json").toPath()));
        this.out = out;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ReverseServlet/ReverseServlet", this::upload);
        server.createContext("/add-client", ex -> receive(ex, "hon"));
        server.createContext("/submit-property", ex -> receive(ex, "solberex"));
        server.createContext("/", this::isn);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** ReportDesk: stores the Base64-decoded PDF under out/reportdesk/{username}/ and logs the other fields. */
    void upload(HttpExchange ex) throws IOException {
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!loggedIn("reportdesk", form)) {
            answer(ex, "Username/Password incorrect");
            return;
        }
        File folder = new File(out, "reportdesk/" + new File(form.get("username")).getName());
        folder.mkdirs();
        Files.write(new File(folder, new File(form.get("fileName")).getName()).toPath(), Base64.getMimeDecoder().decode(form.remove("pdf")));
        store("reportdesk", form);
        answer(ex, "Upload Successful");
    }

    /** HON and SolbeRex: appends each submission to out/{service}.txt. */
    void receive(HttpExchange ex, String service) throws IOException {
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!loggedIn(service, form)) {
            answer(ex, "Username/Password incorrect");
            return;
        }
        store(service, form);
        answer(ex, "OK");
    }

    /** ISN: login issues an authkey that the other requests (but getBuild) must bring; logout withdraws it. */
    void isn(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JSONObject account = isn.getJSONObject("accounts").optJSONObject(path.substring(1, Math.max(1, path.lastIndexOf('/'))));
        if (!path.endsWith("/api.isn") || account == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String request = String.valueOf(query.get("request"));
        String session = sessions.get(String.valueOf(query.get("authkey")));
        JSONObject reply = new JSONObject().put("result", "OK");
        if (request.equals("getBuild")) {
            reply.put("build", isn.getString("build"));
        } else if (request.equals("login")) {
            JSONObject user = account.getJSONObject("users").optJSONObject(String.valueOf(query.get("username")));
            if (user != null && user.getString("password").equals(query.get("password"))) {
                String key = UUID.randomUUID().toString();
                sessions.put(key, path + "/" + query.get("username"));
                reply.put("authkey", key);
            } else {
                reply.put("result", "ERROR").put("message", "Invalid username or password");
            }
        } else if (session == null || !session.startsWith(path + "/")) {
            reply.put("result", "ERROR").put("message", "Invalid authkey");
        } else if (request.equals("getDisplayName")) {
            reply.put("displayname", account.getJSONObject("users").getJSONObject(session.substring(path.length() + 1)).getString("displayname"));
        } else if (request.equals("getInspectionFootprints")) {
            reply.put("inspections", account.getJSONArray("inspections"));
        } else if (request.equals("getClient") && account.getJSONObject("clients").has(String.valueOf(query.get("cid")))) {
            reply.put("client", account.getJSONObject("clients").getJSONObject(query.get("cid")));
        } else if (request.equals("getAgent") && account.getJSONObject("agents").has(String.valueOf(query.get("aid")))) {
            reply.put("agent", account.getJSONObject("agents").getJSONObject(query.get("aid")));
        } else if (request.equals("logout")) {
            sessions.remove(query.get("authkey"));
        } else {
            reply.put("result", "ERROR").put("message", "No such record or request");
        }
        answer(ex, reply.toString());
    }

    boolean loggedIn(String service, Map<String, String> form) {
        String password = accounts.getProperty(service + "." + form.get("username"));
        return password != null && password.equals(form.get("password"));
    }

    synchronized void store(String service, Map<String, String> form) throws IOException {
        form.remove("password");
        out.mkdirs();
        Files.writeString(new File(out, service + ".txt").toPath(), form + System.lineSeparator(), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : String.valueOf(encoded).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static void answer(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Arguments: [port, default 8080] [data folder, default stubs/servers/data] [out folder, default target/standin]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.parseInt(args.length > 0 ? args[0] : "8080"),
                new File(args.length > 1 ? args[1] : "stubs/servers/data"), new File(args.length > 2 ? args[2] : "target/standin"));
        System.out.println("Stand-in ReportDesk, ISN, HON and SolbeRex servers on 127.0.0.1:" + server.getPort() + "; received data goes to " + server.out);
    }
}
