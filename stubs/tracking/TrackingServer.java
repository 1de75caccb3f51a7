// Replacement for the tracking API (https://tracking-worker.example/), which cannot be reached here.
// It answers GET /track?courier=..&code=.. on 127.0.0.1 from the parcels in parcels.tsv, in the JSON
// shape of the app's ResiResponse. Run: java stubs/tracking/TrackingServer.java [port] [data file]
package tracking;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class TrackingServer {
  private TrackingServer() {}

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = start(port, Path.of(args.length > 1 ? args[1] : "stubs/tracking/parcels.tsv"));
    System.out.println("Tracking API on http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  /** Starts the server on the loopback address; port 0 takes a free one. */
  public static HttpServer start(int port, Path data) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/track", handler(data));
    server.start();
    return server;
  }

  /** Answers /track from the parcels in the data file. */
  public static HttpHandler handler(Path data) throws IOException {
    // "courier code" to the parcel's history entries, newest first, as JSON objects
    Map<String, StringJoiner> parcels = new HashMap<>();
    Map<String, String> newest = new HashMap<>();
    for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
      if (line.isBlank() || line.startsWith("#")) {
        continue;
      }
      String[] f = line.split("\t"); // courier, code, status, date, message
      String key = f[0] + " " + f[1];
      newest.putIfAbsent(key, f[2]);
      parcels.computeIfAbsent(key, k -> new StringJoiner(",", "[", "]"))
          .add("{\"status\":" + json(f[2]) + ",\"date\":" + json(f[3]) + ",\"message\":" + json(f[4]) + "}");
    }
    return exchange -> {
      Map<String, String> query = new HashMap<>();
      String raw = exchange.getRequestURI().getRawQuery();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
      String courier = query.getOrDefault("courier", "");
      String code = query.getOrDefault("code", "");
      String key = courier + " " + code;
      int status = 200;
      String body;
      if (courier.isEmpty() || code.isEmpty()) {
        status = 400;
        body = "{\"status\":\"BadRequest\",\"message\":\"courier dan code wajib diisi\"}";
      } else if (!parcels.containsKey(key)) {
        body = "{\"status\":\"NotFound\",\"message\":" + json("Resi " + code + " tidak ditemukan di " + courier) + "}";
      } else {
        body = "{\"status\":" + json(newest.get(key)) + ",\"message\":\"OK\",\"raw\":{\"data\":{\"histories\":"
            + parcels.get(key) + "}}}";
      }
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    };
  }

  private static String json(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
