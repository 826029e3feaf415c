// Stand-in for the card terminal on the local network: a plain TCP server that answers one
// purchase frame per connection in the terminal's TLV format (no card, no billing).
package com.belbedor.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PosStub {
    private static final String APPROVED = "00";
    private static final String DECLINED = "51";
    private static final String BAD_FRAME = "99";

    private final Random random = new Random();
    private ServerSocket server;
    private volatile boolean approve;
    private volatile int lastAmount;
    private volatile String lastRequestNo;

    /** Listens on 127.0.0.1; port 0 picks any free port (see {@link #port()}). */
    public void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "pos-stub");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void shutdown() throws IOException {
        server.close();
    }

    /** Only test code calls this: true makes the terminal approve ("00"); the default declines ("51"). */
    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    /** Amount of the last well-formed request, decoded from BCD. */
    public int lastAmount() {
        return lastAmount;
    }

    /** Request number (A4) of the last well-formed request. */
    public String lastRequestNo() {
        return lastRequestNo;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(3000);
                byte[] reply = answer(readFrame(socket.getInputStream()));
                // The whole reply in one write.
                socket.getOutputStream().write(reply);
                socket.getOutputStream().flush();
            } catch (IOException e) {
                // Closed by shutdown(), or the client went away: take the next connection.
            }
        }
    }

    /** Reads until the bytes after the 4-digit prefix are whole TLVs plus 2 CRC bytes, EOF or timeout. */
    private static byte[] readFrame(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        try {
            while (!isComplete(buffer.toByteArray())) {
                int read = in.read(chunk);
                if (read < 0) {
                    break;
                }
                buffer.write(chunk, 0, read);
            }
        } catch (SocketTimeoutException e) {
            // Answer what arrived; an incomplete frame gets the bad-frame code.
        }
        return buffer.toByteArray();
    }

    private static boolean isComplete(byte[] data) {
        int index = 4;
        while (data.length - index > 2) {
            index += 2 + (data[index + 1] & 0xFF);
        }
        return data.length - index == 2;
    }

    private byte[] answer(byte[] frame) {
        String code = BAD_FRAME;
        Map<Integer, byte[]> fields = new HashMap<>();
        if (isComplete(frame) && isDigits(frame, 0, 4)
                && Integer.parseInt(ascii(Arrays.copyOf(frame, 4))) == frame.length - 6) {
            byte[] body = new byte[frame.length - 6];
            System.arraycopy(frame, 4, body, 0, body.length);
            int crc = (frame[frame.length - 2] & 0xFF) | ((frame[frame.length - 1] & 0xFF) << 8);
            for (int index = 0; index < body.length; index += 2 + (body[index + 1] & 0xFF)) {
                byte[] value = new byte[body[index + 1] & 0xFF];
                System.arraycopy(body, index + 2, value, 0, value.length);
                fields.put(body[index] & 0xFF, value);
            }
            byte[] amount = fields.get(0xB0);
            if (crc == crc16Arc(body) && amount != null && isBcd(amount) && fields.containsKey(0xA4)) {
                lastAmount = (int) Long.parseLong(hex(amount));
                lastRequestNo = ascii(fields.get(0xA4));
                // No card is read and nothing is billed: a frame that passes the length, CRC and
                // field checks is approved or declined only by what setApprove last set.
                code = approve ? APPROVED : DECLINED;
            }
        }

        Date now = new Date();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        tlv(body, 0xA0, bytes(code));
        tlv(body, 0xA4, fields.getOrDefault(0xA4, new byte[0]));
        tlv(body, 0xB0, fields.getOrDefault(0xB0, new byte[0]));
        tlv(body, 0xA6, bytes(new SimpleDateFormat("yyyyMMdd").format(now)));
        tlv(body, 0xA7, bytes(new SimpleDateFormat("HHmmss").format(now)));
        // The terminal id is the same fixed text in every reply, whatever the request holds.
        tlv(body, 0xBA, bytes("TERM0001"));
        if (APPROVED.equals(code)) {
            StringBuilder tracking = new StringBuilder();
            // The tracking number is 12 random digits made up here, so it belongs to no real
            // transaction and two replies can carry the same one.
            for (int i = 0; i < 12; i++) {
                tracking.append(random.nextInt(10));
            }
            tlv(body, 0xB1, bytes(tracking.toString()));
        }

        byte[] tlvs = body.toByteArray();
        int crc = crc16Arc(tlvs);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(bytes(String.format("%04d", tlvs.length)));
        out.writeBytes(tlvs);
        out.write(crc & 0xFF);
        out.write((crc >> 8) & 0xFF);
        return out.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        out.write(value.length);
        out.writeBytes(value);
    }

    /** CRC-16/ARC: reflected polynomial 0xA001, initial value 0. */
    private static int crc16Arc(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    private static boolean isDigits(byte[] data, int from, int to) {
        for (int i = from; i < to; i++) {
            if (data[i] < '0' || data[i] > '9') {
                return false;
            }
        }
        return true;
    }

    private static boolean isBcd(byte[] value) {
        for (byte b : value) {
            if (((b >> 4) & 0x0F) > 9 || (b & 0x0F) > 9) {
                return false;
            }
        }
        return value.length > 0;
    }

    private static String hex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static String ascii(byte[] value) {
        return new String(value, StandardCharsets.US_ASCII);
    }
}
