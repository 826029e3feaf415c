/*
 * Checks PosClient's purchase frame and reply parsing, and PersianValidation's national-code rule.
 * A frame is four ASCII digits giving the body length, then tag-length-value items, then a
 * CRC-16/ARC of the body alone, low byte first. The response helper builds replies in that layout.
 * A loopback server sends one reply in two pieces to check that sendToPos reads it whole.
 */
package com.belbedor.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belbedor.app.utils.PersianValidation;
import com.belbedor.app.utils.PosClient;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The POS frame and the national-code rule.
 */
public class RulesTest {

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * The CRC covers only the body; when goodCrc is false, XOR 1 flips its lowest bit so the
     * checksum no longer matches.
     */
    private static byte[] response(boolean goodCrc, byte[]... tlvs) {
        byte[] body = PosClient.concat(tlvs);
        int crc = PosClient.crc16Arc(body) ^ (goodCrc ? 0 : 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii(String.format("%04d", body.length)));
        out.writeBytes(body);
        out.write(crc & 0xFF);
        out.write(crc >> 8);
        return out.toByteArray();
    }

    @Test
    public void purchaseFrameCarriesBcdAmountTagsAndLittleEndianCrc() {
        assertEquals(0xBB3D, PosClient.crc16Arc(ascii("123456789")));
        byte[] frame = PosClient.buildPurchaseRequest(15000, "77", "78");
        byte[] body = Arrays.copyOfRange(frame, 4, frame.length - 2);
        assertEquals("0013", new String(frame, 0, 4, StandardCharsets.US_ASCII));
        // 15000 becomes the BCD bytes 01 50 00 under tag B0, then "77" goes under B9 and "78"
        // under A4, each as tag, length, value: 5 + 4 + 4 = 13 bytes, hence the "0013" prefix.
        assertArrayEquals(new byte[]{(byte) 0xB0, 3, 0x01, 0x50, 0x00, (byte) 0xB9, 2, '7', '7', (byte) 0xA4, 2, '7', '8'}, body);
        int crc = PosClient.crc16Arc(body);
        assertEquals(crc & 0xFF, frame[frame.length - 2] & 0xFF);
        assertEquals(crc >> 8, frame[frame.length - 1] & 0xFF);
    }

    @Test
    public void approvedResponseIsDecodedAndTrackingCodeSkipsEmptyCandidates() {
        PosClient.PosResponse response = PosClient.parseResponse(response(true,
                PosClient.tlv(0xA0, ascii("00")), PosClient.tlv(0xA4, ascii("78")),
                PosClient.tlv(0xB0, PosClient.toBcd(15000, 3)), PosClient.tlv(0xA6, ascii("20301231")),
                PosClient.tlv(0xA7, ascii("101500")), PosClient.tlv(0xB1, ascii("no data")),
                PosClient.tlv(0xB2, new byte[]{0x12, 0x34, 0x56})));
        assertTrue(response.success);
        assertEquals("00", response.code);
        assertEquals("015000", response.amount);
        assertEquals("20301231", response.date);
        assertEquals("101500", response.time);
        // B1 holds the text "no data", so the expected tracking code 123456 comes from B2's bytes
        // 12 34 56.
        assertEquals("123456", response.getTrackingCode());
        assertTrue(response.getRawHex().startsWith("30 30 "));
    }

    @Test
    public void badCrcShortFrameAndDeclineCodesFail() {
        PosClient.PosResponse badCrc = PosClient.parseResponse(response(false, PosClient.tlv(0xA0, ascii("00"))));
        assertFalse(badCrc.success);
        assertFalse(badCrc.crcValid);
        assertEquals("Invalid response checksum", badCrc.error);

        // "0025" announces 25 body bytes but none follow. Code 55 has its own message, while an
        // unlisted code such as 51 gets the generic text with the code appended.
        assertEquals("Invalid response", PosClient.parseResponse(ascii("0025")).getErrorMessage());
        assertEquals("Empty response", PosClient.parseResponse(new byte[0]).getErrorMessage());
        assertEquals("Incorrect password",
                PosClient.parseResponse(response(true, PosClient.tlv(0xA0, ascii("55")))).getErrorMessage());
        assertEquals("POS error code: 51",
                PosClient.parseResponse(response(true, PosClient.tlv(0xA0, ascii("51")))).getErrorMessage());
    }

    @Test
    public void replySplitAcrossSegmentsIsReadWhole() throws Exception {
        byte[] reply = response(true, PosClient.tlv(0xA0, ascii("00")), PosClient.tlv(0xA4, ascii("78")));
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[64]);
                    // The first write holds the length prefix and one body byte, and the rest
                    // follows 200 ms later, so sendToPos must keep reading until the declared
                    // length and the CRC are in.
                    socket.getOutputStream().write(reply, 0, 5);
                    Thread.sleep(200);
                    socket.getOutputStream().write(reply, 5, reply.length - 5);
                    socket.getInputStream().read();
                } catch (Exception ignored) {
                }
            }).start();
            assertArrayEquals(reply, PosClient.sendToPos(InetAddress.getLoopbackAddress().getHostAddress(),
                    server.getLocalPort(), PosClient.buildPurchaseRequest(15000, "77", "78"), 5000));
        }
    }

    @Test
    public void nationalCodeNeedsTenDigitsNotAllSameAndTheCheckDigit() {
        // For 0084575948 the first nine digits, weighted 10 down to 2, sum to 212; 212 mod 11 is
        // 3, and 11 − 3 = 8 matches the last digit. 1111111111 also has a matching check digit (54
        // mod 11 is 10, and 11 − 10 = 1), so its case rests on the all-same rule.
        assertTrue(PersianValidation.isValidIranianNationalCode("0084575948"));
        assertTrue(PersianValidation.isValidIranianNationalCode("0012345679"));
        assertFalse(PersianValidation.isValidIranianNationalCode("0084575949"));
        assertFalse(PersianValidation.isValidIranianNationalCode("1111111111"));
        assertFalse(PersianValidation.isValidIranianNationalCode("008457594"));
        assertFalse(PersianValidation.isValidIranianNationalCode("00845759a8"));
    }
}
