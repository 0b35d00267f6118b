/*
 * Runs the client's control link against a DeviceStandIn on this machine whose card is a temporary
 * folder. Each test connects through connectAndSend, which puts a fresh manager into the shared
 * client, waits for readiness and returns the first listener event. Replies reach the test through
 * the events queue that the listener added in startDevice fills. The tests cover command and
 * raw-byte delivery, a value set then read back, the disconnect report, and an upload and a card
 * download through the image helper.
 */
package com.hy.p.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hy.p.device.DeviceCommand;
import com.hy.p.model.JsonInfo;
import com.hy.p.stream.ImageSaveHelper;
import com.hy.p.util.CommandBuilder;
import com.hy.stub.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private DeviceStandIn device;
    private File card;
    private final TcpClient client = new TcpClient(null);
    /**
     * A blocking queue, because listener events arrive off the test thread and are read with timed
     * polls.
     */
    private final BlockingQueue<JsonInfo> events = new LinkedBlockingQueue<>();

    @Before
    public void startDevice() throws Exception {
        card = folder.newFolder("card");
        device = new DeviceStandIn(card, 0, 0);
        System.setProperty("hy.device.host", "127.0.0.1");
        System.setProperty("hy.device.port", String.valueOf(device.port()));
        System.setProperty("hy.device.ftpPort", String.valueOf(device.ftpPort()));
        client.addListener(new TcpListener() {
            @Override
            public void onEvent(JsonInfo m) {
                events.add(m);
            }

            @Override
            public void onData(byte[] data) {
            }
        });
    }

    @After
    public void stopDevice() throws Exception {
        client.disconnect();
        device.close();
    }

    /**
     * Waits at most 100 rounds of 20 ms for readiness without failing itself; if the link never
     * comes up, the send assertion fails instead. Returns null if no event arrives within 5 s.
     */
    private JsonInfo connectAndSend(String command) throws Exception {
        TcpManager manager = new TcpManager(client);
        client.setTcpManager(manager);
        manager.connect();
        for (int i = 0; i < 100 && !client.isReady(); i++) {
            Thread.sleep(20);
        }
        assertTrue(client.send(command));
        return events.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void commandReachesDeviceAndReplyReachesListener() throws Exception {
        JsonInfo reply = connectAndSend(CommandBuilder.build(DeviceCommand.RESOLUTION_SET, 2));
        assertEquals(DeviceCommand.RESOLUTION_SET.ordinal(), reply.getCmd());
        assertEquals(0, reply.getResult());
        assertTrue(client.send(new byte[]{1, 2, 3}));
        for (int i = 0; i < 100 && device.controlPacket() == null; i++) {
            Thread.sleep(20);
        }
        assertArrayEquals(new byte[]{1, 2, 3}, device.controlPacket());
    }

    @Test
    public void setValueIsReadBack() throws Exception {
        JsonInfo unset = connectAndSend(CommandBuilder.buildGetCommand(DeviceCommand.CMD_GET_DRONE_CONF, 4));
        // Before any set, reading the value back answers with result -1.
        assertEquals(-1, unset.getResult());
        client.send(CommandBuilder.buildSetCommand(DeviceCommand.CMD_SET_DRONE_CONF, 4, 9));
        // The set's reply is drained here so that the next poll reads the get's reply.
        events.poll(5, TimeUnit.SECONDS);
        client.send(CommandBuilder.buildGetCommand(DeviceCommand.CMD_GET_DRONE_CONF, 4));
        assertEquals("9", events.poll(5, TimeUnit.SECONDS).getParam());
    }

    @Test
    public void linkDownIsReportedAndSendsFail() throws Exception {
        assertFalse(new TcpClient(null).isConnected());
        connectAndSend(CommandBuilder.build(DeviceCommand.RESOLUTION_SET, 1));
        device.close();
        JsonInfo report = events.poll(5, TimeUnit.SECONDS);
        assertEquals(DeviceCommand.NET_DISCONN.ordinal(), report.getCmd());
        assertFalse(client.isConnected());
        assertFalse(client.send(CommandBuilder.build(DeviceCommand.RESOLUTION_SET, 1)));
    }

    @Test
    public void uploadReportsProgressAndCardFileDownloads() throws Exception {
        File firmware = folder.newFile("fw.bin");
        Files.write(firmware.toPath(), new byte[50_000]);
        List<Integer> results = new ArrayList<>();
        // The 50 000-byte file must land whole under the card's netPrivate folder, with 5 as the
        // first reported result and 100 as the last.
        ImageSaveHelper.getInstance(null).upload("fw.bin", "/netPrivate/", firmware,
                (result, progress) -> results.add(result));
        assertEquals(50_000, new File(card, "netPrivate/fw.bin").length());
        assertEquals(Integer.valueOf(5), results.get(0));
        assertEquals(Integer.valueOf(100), results.get(results.size() - 1));

        new File(card, "SD").mkdirs();
        Files.write(new File(card, "SD/a.jpg").toPath(), new byte[]{9, 8, 7});
        List<Message> messages = new ArrayList<>();
        // Copies each message, because the looper recycles a message once its handler has run.
        Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(Message.obtain(m)));
        String dir = folder.newFolder("local").getPath();
        ImageSaveHelper.getInstance(null).save(0, "/SD/a.jpg", "a.jpg", dir, handler, 1);
        // Runs the posted messages; the last one carries 100 in arg1 and the local copy as its
        // File.
        shadowOf(Looper.getMainLooper()).idle();
        Message last = messages.get(messages.size() - 1);
        assertEquals(100, last.arg1);
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(((File) last.obj).toPath()));
    }
}
