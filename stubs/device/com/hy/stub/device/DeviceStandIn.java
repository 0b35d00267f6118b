package com.hy.stub.device;

import com.google.gson.Gson;
import com.hy.p.device.DeviceCommand;
import com.hy.p.model.JsonInfo;
import com.hy.p.tcp.TcpManager;
import com.hy.p.video.FrameReader;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera device, which can't be had here. It takes the app's link (TcpManager's
 * frames) on a TCP port and answers each command as a JsonInfo: set commands keep their value
 * (the last argument, under the command's name without SET and the other arguments) and get
 * commands return it (result -1 when none was set), SYS_PARAM_GET the value kept for the set
 * command of the ordinal it is given (as "ordinal,value"), FACTORY_RESTORE_SET drops them all;
 * FIRMWARE_VERSION_GET answers its version; FIRMWARE_UPDATE installs an image uploaded to
 * /netPrivate/ and refuses (result -1) one that is not there; FORMAT empties the card folder;
 * THUMB_LIST commands list the card's photos or videos, other THUMB commands send each named card
 * file as data, DEL_FILE deletes them; VID_ENC_CAPTURE saves the live view's picture as a JPEG
 * under SD/PHOTO/. Data frames (the flight screen's control packets) are
 * kept. Its card folder is served over FTP (anonymous, writable: card files and uploads to
 * /netPrivate/). Between VID_ENC_PREVIEW_ON and
 * VID_ENC_PREVIEW_OFF it sends the live view as data frames in FrameReader's form ("HYVF", width,
 * height, NV21 pixels): a grey ramp that moves a step each frame, ten frames a second. Given a
 * position ("latitude,longitude", setPosition or the setting hy.device.position), it reports it as
 * CFM_X_Y_UPDATE after each CMD_LIVE_STATUS.
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.hy.stub.device.DeviceStandIn -Dexec.args=CARD_FOLDER, with the app's
 * settings hy.device.port and hy.device.ftpPort (TcpManager.port) if given.
 */
public class DeviceStandIn implements Closeable {
    private static final Gson GSON = new Gson();
    /** The version FIRMWARE_VERSION_GET answers: 1.0.0 until FIRMWARE_UPDATE names a NAME_x.y.z.bin image. */
    private volatile String firmwareVersion = "1.0.0";
    private final File card;
    private final ServerSocket server;
    private final DefaultFtpServer ftp;
    private final List<Socket> links = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private volatile byte[] controlPacket;
    private volatile String position = System.getProperty("hy.device.position");
    private final Set<DataOutputStream> previews = ConcurrentHashMap.newKeySet();
    /** The live view's size, and the step of the picture it sent last. */
    private static final int WIDTH = 64, HEIGHT = 36;
    private volatile int liveStep;

    /** Port 0 takes any free port. */
    public DeviceStandIn(File card, int port, int ftpPort) throws Exception {
        this.card = card;
        card.mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(ftpPort);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("anonymous");
        user.setHomeDirectory(card.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);
        factory.setUserManager(users);
        ftp = (DefaultFtpServer) factory.createServer();
        ftp.start();
        server = new ServerSocket(port);
        new Thread(this::accept, "device").start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public int ftpPort() {
        return ftp.getListener("default").getPort();
    }

    public void setPosition(String latitudeLongitude) {
        position = latitudeLongitude;
    }

    /** The last control packet the app sent. */
    public byte[] controlPacket() {
        return controlPacket;
    }

    private void accept() {
        try {
            while (true) {
                Socket link = server.accept();
                links.add(link);
                new Thread(() -> serve(link), "device-link").start();
            }
        } catch (IOException closed) {
            // the server was closed
        }
    }

    private void serve(Socket link) {
        try (DataInputStream in = new DataInputStream(link.getInputStream())) {
            DataOutputStream out = new DataOutputStream(link.getOutputStream());
            for (int type; (type = in.read()) >= 0; ) {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                if (type == TcpManager.TYPE_JSON) {
                    answer(GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonInfo.class), out);
                } else {
                    controlPacket = bytes;
                }
            }
        } catch (IOException closed) {
            // the app closed the link
        }
    }

    private void answer(JsonInfo command, DataOutputStream out) throws IOException {
        String name = DeviceCommand.values()[command.getCmd()].name();
        String param = command.getParam() == null ? "" : command.getParam();
        int cut = param.lastIndexOf(',');
        // the storage setting: "index,value" sets it, "index" reads it, as the SET and GET commands
        name = name.equals("CMD_SAVE_FILE") ? (cut < 0 ? "SAVE_FILE_GET" : "SAVE_FILE_SET") : name;
        JsonInfo reply = new JsonInfo(command.getCmd());
        reply.setParam(param);
        List<byte[]> files = new ArrayList<>();
        if (name.equals("VID_ENC_PREVIEW_ON") && previews.add(out)) {
            new Thread(() -> preview(out), "device-preview").start();
        } else if (name.equals("VID_ENC_PREVIEW_OFF")) {
            previews.remove(out);
        } else if (name.contains("THUMB_LIST")) {
            reply.setParam(list(name.contains("PHOTO") ? ".jpg" : ".mp4"));
        } else if (name.contains("THUMB") || name.equals("DEL_FILE")) {
            String[] paths = param.split(",");
            for (int i = 1; i < paths.length; i++) {
                File file = new File(card, paths[i]);
                if (name.equals("DEL_FILE")) {
                    file.delete();
                } else if (file.isFile()) {
                    files.add(Files.readAllBytes(file.toPath()));
                }
            }
        } else if (name.equals("FIRMWARE_VERSION_GET")) {
            reply.setParam(firmwareVersion);
        } else if (name.equals("FIRMWARE_UPDATE")) {
            if (!new File(card, "netPrivate/" + param).isFile()) {
                reply.setResult(-1);
            } else if (param.matches(".*_\\d+\\.\\d+\\.\\d+\\.bin")) {
                firmwareVersion = param.substring(param.lastIndexOf('_') + 1, param.length() - 4);
            }
        } else if (name.equals("FORMAT")) {
            try (Stream<Path> walk = Files.walk(card.toPath())) {
                walk.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(card.toPath())).forEach(p -> p.toFile().delete());
            }
        } else if (name.equals("FACTORY_RESTORE_SET")) {
            values.clear();
        } else if (name.equals("VID_ENC_CAPTURE")) {
            // its chroma is neutral, so the live view's luma is the whole picture
            BufferedImage photo = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_BYTE_GRAY);
            photo.getRaster().setDataElements(0, 0, WIDTH, HEIGHT, Arrays.copyOf(picture(liveStep), WIDTH * HEIGHT));
            File file = new File(card, "SD/PHOTO/IMG_" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            ImageIO.write(photo, "jpg", file);
        } else if (name.equals("SYS_PARAM_GET")) {
            String value = values.get(DeviceCommand.values()[Integer.parseInt(param)].name().replace("SET", "") + ':');
            reply.setParam(param + ',' + value);
            reply.setResult(value == null ? -1 : 0);
        } else if (name.contains("SET")) {
            values.put(name.replace("SET", "") + ':' + (cut < 0 ? "" : param.substring(0, cut)), param.substring(cut + 1));
        } else if (name.contains("GET")) {
            String value = values.get(name.replace("GET", "") + ':' + param);
            reply.setParam(value);
            reply.setResult(value == null ? -1 : 0);
        }
        synchronized (out) {
            write(out, TcpManager.TYPE_JSON, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            if (name.equals("CMD_LIVE_STATUS") && position != null) {
                JsonInfo report = new JsonInfo(DeviceCommand.CFM_X_Y_UPDATE.ordinal());
                report.setParam(position);
                write(out, TcpManager.TYPE_JSON, GSON.toJson(report).getBytes(StandardCharsets.UTF_8));
            }
            for (byte[] file : files) {
                write(out, TcpManager.TYPE_DATA, file);
            }
        }
    }

    /** The live view's picture at step n (NV21): a grey ramp moved n steps. */
    private static byte[] picture(int n) {
        byte[] picture = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(picture, WIDTH * HEIGHT, picture.length, (byte) 128);
        for (int i = 0; i < WIDTH * HEIGHT; i++) picture[i] = (byte) (i % WIDTH * 4 + n);
        return picture;
    }

    private void preview(DataOutputStream out) {
        try {
            for (int n = 0; previews.contains(out); n++) {
                liveStep = n;
                ByteBuffer frame = ByteBuffer.allocate(12 + WIDTH * HEIGHT * 3 / 2)
                        .putInt(FrameReader.MAGIC).putInt(WIDTH).putInt(HEIGHT).put(picture(n));
                synchronized (out) {
                    write(out, TcpManager.TYPE_DATA, frame.array());
                }
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException closed) {
            previews.remove(out);
        }
    }

    private String list(String suffix) throws IOException {
        StringBuilder paths = new StringBuilder();
        try (Stream<Path> walk = Files.walk(card.toPath())) {
            walk.filter(p -> p.toString().toLowerCase().endsWith(suffix)).sorted().forEach(p ->
                    paths.append(paths.length() > 0 ? "," : "").append('/').append(card.toPath().relativize(p)));
        }
        return paths.toString();
    }

    private static void write(DataOutputStream out, int type, byte[] bytes) throws IOException {
        out.write(type);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (links) {
            for (Socket link : links) {
                link.close();
            }
        }
        ftp.stop();
    }

    public static void main(String[] args) throws Exception {
        DeviceStandIn device = new DeviceStandIn(new File(args.length > 0 ? args[0] : "card"),
                TcpManager.port(false), TcpManager.port(true));
        System.out.println("device stand-in: commands on port " + device.port() + ", card "
                + device.card.getAbsolutePath() + " over FTP on port " + device.ftpPort());
        Thread.currentThread().join();
    }
}
