package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the firmware server: serves the files of a folder (stubs/firmware: latest.ver,
 * min.ver, latest.bin) over HTTP on this machine, and points the app's firmware.server setting
 * at itself.
 */
public class FirmwareServer {
    private final HttpServer server;

    public FirmwareServer(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("firmware.server", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("firmware.server");
    }
}
