// Stand-in for the plug-in's update site (info.php), serving on this machine; not the real site.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * java -cp standin-server.jar standin.UpdateSite PORT VERSION JAR: "/info.php?id=ID" answers
 * VERSION, "/info.php?id=ID&info=dl" answers the address of JAR, which "/download.jar" serves.
 */
public final class UpdateSite {
    private UpdateSite() {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], new File(args[2]));
    }

    /** Port 0 takes a free port; the server's address tells which. */
    public static HttpServer start(int port, String version, File jar) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/info.php", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/download.jar";
            send(exchange, (query.contains("info=dl") ? address : version).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/download.jar", exchange -> send(exchange, Files.readAllBytes(jar.toPath())));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
