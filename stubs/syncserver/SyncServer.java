// Stand-in for the mobile sync server of Home Inspector Pro, which cannot be had (the program names none):
// the Mobile Sync card (com.obnolin.mobilehipplugin.export.CloudSyncPanel) uploads the current template to it and
// downloads the inspections done on the phone; the phone does the opposite. Every request carries the account's
// HTTP Basic login, checked against an accounts file (username=password). Per account it keeps the template it
// received (<out>/<username>/Template.zip) and holds inspection archives: <data>/<username>/inspections/*.zip
// and what the phone uploaded (<out>/<username>/inspections/*.zip).
//   GET  /mobilesync/inspections          names of the inspection archives, one per line
//   GET  /mobilesync/inspections/{name}   one archive (Inspection.zip)
//   PUT  /mobilesync/inspections/{name}   store an archive (the phone's upload)
//   PUT  /mobilesync/template             store the template (Template.zip)
//   GET  /mobilesync/template             the template last stored (the phone's download)
package syncserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;
import java.util.TreeSet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SyncServer {

    final HttpServer server;
    final Properties accounts = new Properties();
    final File data;
    final File out;

    /** Serves on 127.0.0.1:port (0: any free port) until stop(). */
    public static SyncServer start(int port, File accountsFile, File data, File out) throws IOException {
        return new SyncServer(port, accountsFile, data, out);
    }

    SyncServer(int port, File accountsFile, File data, File out) throws IOException {
        try (FileInputStream in = new FileInputStream(accountsFile)) {
            accounts.load(in);
        }
        this.data = data;
        this.out = out;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mobilesync/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String user = login(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            answer(ex, 401, "Username/Password incorrect".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = ex.getRequestURI().getPath().substring("/mobilesync/".length());
        String name = new File(path.substring(path.indexOf('/') + 1)).getName();
        File received = new File(out, user + "/inspections");
        File held = new File(data, user + "/inspections");
        boolean put = ex.getRequestMethod().equals("PUT");
        if (path.equals("template")) {
            File template = new File(out, user + "/Template.zip");
            if (put) {
                store(template, ex.getRequestBody().readAllBytes());
            }
            send(ex, put ? null : template);
        } else if (path.equals("inspections")) {
            TreeSet<String> names = new TreeSet<>();
            for (File folder : new File[] { held, received }) {
                String[] zips = folder.list((dir, file) -> file.toLowerCase().endsWith(".zip"));
                for (int i = 0; zips != null && i < zips.length; i++) {
                    names.add(zips[i]);
                }
            }
            answer(ex, 200, String.join("\n", names).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("inspections/") && put) {
            store(new File(received, name), ex.getRequestBody().readAllBytes());
            send(ex, null);
        } else if (path.startsWith("inspections/")) {
            send(ex, new File(received, name).isFile() ? new File(received, name) : new File(held, name));
        } else {
            answer(ex, 404, new byte[0]);
        }
    }

    /** The username of a valid "Basic" login, else null. */
    String login(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        String user = colon < 0 ? "" : new File(pair.substring(0, colon)).getName();
        String password = accounts.getProperty(user);
        return colon > 0 && password != null && password.equals(pair.substring(colon + 1)) ? user : null;
    }

    static synchronized void store(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** The file's bytes (404 if there is none), or "OK" when file is null. */
    static void send(HttpExchange ex, File file) throws IOException {
        if (file == null) {
            answer(ex, 200, "OK".getBytes(StandardCharsets.UTF_8));
        } else if (file.isFile()) {
            answer(ex, 200, Files.readAllBytes(file.toPath()));
        } else {
            answer(ex, 404, new byte[0]);
        }
    }

    static void answer(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Arguments: [port, default 8090] [accounts file, default stubs/syncserver/accounts.properties]
     *  [data folder, default stubs/syncserver/data] [out folder, default target/syncserver]. */
    public static void main(String[] args) throws IOException {
        SyncServer server = start(Integer.parseInt(args.length > 0 ? args[0] : "8090"),
                new File(args.length > 1 ? args[1] : "stubs/syncserver/accounts.properties"),
                new File(args.length > 2 ? args[2] : "stubs/syncserver/data"), new File(args.length > 3 ? args[3] : "target/syncserver"));
        System.out.println("Stand-in mobile sync server on http://127.0.0.1:" + server.getPort() + "/mobilesync; received files go to " + server.out);
    }
}
