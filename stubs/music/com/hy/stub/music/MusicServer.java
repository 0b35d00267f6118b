package com.hy.stub.music;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the online music server (Constant.HOST_URL, Downloader's base URL): serves the
 * .aac files of a folder at music/files/NAME and their list at music/list, as JSON
 * [{name, filePath, duration (ms)}]. The app reaches it through the setting hy.music.url.
 * Run: MusicServer FOLDER [PORT] (127.0.0.1, port 8081 by default).
 */
public class MusicServer {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private final HttpServer server;
    private final File folder;

    public MusicServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/music/list", this::list);
        server.createContext("/music/files/", this::file);
        server.start();
    }

    /** The server's address, the value of the setting hy.music.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".aac"));
        Arrays.sort(files);
        List<Map<String, Object>> list = new ArrayList<>();
        for (File file : files) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", file.getName().substring(0, file.getName().length() - 4));
            item.put("filePath", url() + "music/files/" + file.getName());
            item.put("duration", durationMs(Files.readAllBytes(file.toPath())));
            list.add(item);
        }
        send(exchange, 200, new Gson().toJson(list).getBytes("UTF-8"));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/music/files/".length()));
        if (file.isFile() && file.getParentFile().equals(folder)) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "no such file".getBytes("UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Length of an ADTS AAC stream: 1024 samples a frame at the rate its headers give. */
    static long durationMs(byte[] b) {
        long samples = 0;
        int rate = 44100;
        for (int i = 0; i + 7 <= b.length && (b[i] & 0xFF) == 0xFF && (b[i + 1] & 0xF0) == 0xF0; ) {
            rate = RATES[Math.min((b[i + 2] >> 2) & 0xF, RATES.length - 1)];
            samples += 1024L * ((b[i + 6] & 3) + 1);
            int length = ((b[i + 3] & 3) << 11) | ((b[i + 4] & 0xFF) << 3) | ((b[i + 5] & 0xFF) >> 5);
            i += Math.max(length, 7);
        }
        return samples * 1000 / rate;
    }

    public static void main(String[] args) throws IOException {
        MusicServer server = new MusicServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("music server at " + server.url() + " serving " + args[0]);
    }
}
