/*
 * Builds purchase frames for a card terminal, sends them over a TCP socket and decodes the reply.
 * A frame is a four-digit ASCII body length, then a body of tag-length-value records, then a
 * CRC-16/ARC of the body sent low byte first. buildPurchaseRequest assembles a frame with toBcd,
 * tlv, concat and crc16Arc, and parseResponse takes a reply apart along the same layout. purchase
 * chains building, sendToPos and parseResponse. PosResponse holds the parsed records keyed by
 * two-digit hex tag, along with text decoded from the known tags, and success needs both a
 * matching checksum and response code 00 in tag A0.
 */
package com.belbedor.app.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PosClient {

    /**
     * Codes are compared with the ASCII text of tag A0 in a reply.
     */
    public static final String RESPONSE_SUCCESS = "00";
    public static final String RESPONSE_INCORRECT_PASSWORD = "55";

    /**
     * parseResponse sets these public fields directly and calls decodeFields last, so the text
     * fields reflect the parsed map.
     */
    public static class PosResponse {
        public boolean success;
        public String code;
        public byte[] raw;
        public String error;

        /**
         * Insertion order follows the wire order; a repeated tag replaces the earlier value but
         * keeps its first position.
         */
        public Map<String, byte[]> fields = new LinkedHashMap<>();

        /**
         * Header length as sent; parseResponse cuts the body by the array size, not by this value.
         */
        public int messageLength;
        public int receivedCrc;
        public int calculatedCrc;
        public boolean crcValid;

        public String a4;
        public String amount;
        public String date;
        public String time;
        public String ba;

        /**
         * Returns null on success. When a code is present its text wins, so a checksum failure
         * that carries code 55 still reads as an incorrect password rather than the checksum
         * message.
         */
        public String getErrorMessage() {
            if (success) {
                return null;
            }

            if (code == null) {
                return error != null ? error : "Unknown POS error";
            }

            switch (code) {
                case RESPONSE_INCORRECT_PASSWORD:
                    return "Incorrect password";

                default:
                    return "POS error code: " + code;
            }
        }

        private void decodeFields() {
            if (fields.containsKey("A4")) {
                a4 = new String(fields.get("A4"), StandardCharsets.US_ASCII);
            }

            // B0 holds packed decimal, so each byte becomes two hex digits: bytes 0x01 0x50 0x00
            // give "015000", with leading zeros kept.
            if (fields.containsKey("B0")) {
                byte[] digits = fields.get("B0");
                StringBuilder sb = new StringBuilder();
                for (byte b : digits) {
                    sb.append(String.format("%02X", b & 0xFF));
                }
                amount = sb.toString();
            }

            if (fields.containsKey("A6")) {
                date = new String(fields.get("A6"), StandardCharsets.US_ASCII);
            }

            if (fields.containsKey("A7")) {
                time = new String(fields.get("A7"), StandardCharsets.US_ASCII);
            }

            if (fields.containsKey("BA")) {
                ba = new String(fields.get("BA"), StandardCharsets.US_ASCII);
            }
        }

        public String getRawHex() {
            if (raw == null) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (byte b : raw) {
                sb.append(String.format("%02X ", b & 0xFF));
            }
            return sb.toString().trim();
        }

        /**
         * Tries B1 to B5 in order, then BA, then falls back to A4, which is null if the reply had
         * no A4.
         */
        public String getTrackingCode() {
            String[] candidateTags = {"B1", "B2", "B3", "B4", "B5"};

            for (String tag : candidateTags) {
                String value = getNumericField(tag);
                if (hasRealValue(value)) {
                    return value;
                }
            }

            if (hasRealValue(ba)) {
                return ba;
            }

            return a4;
        }

        /**
         * ASCII digits are checked before BCD because bytes 0x31 0x32 pass both tests; this order
         * reads them as "12" instead of "3132". Bytes that are neither come back as trimmed ASCII,
         * and an empty value ends up as an empty string.
         */
        private String getNumericField(String tag) {
            if (!fields.containsKey(tag)) {
                return null;
            }

            byte[] value = fields.get(tag);

            if (isAsciiDigits(value)) {
                return new String(value, StandardCharsets.US_ASCII).trim();
            }

            if (isBcd(value)) {
                return toHexDigits(value);
            }

            return new String(value, StandardCharsets.US_ASCII).trim();
        }

        private String getAsciiField(String tag) {
            if (!fields.containsKey(tag)) {
                return null;
            }

            return new String(fields.get(tag), StandardCharsets.US_ASCII);
        }

        /**
         * Empty input is false, so an empty value never counts as digits or BCD.
         */
        private boolean isAsciiDigits(byte[] value) {
            if (value == null || value.length == 0) {
                return false;
            }

            for (byte b : value) {
                if (b < '0' || b > '9') {
                    return false;
                }
            }

            return true;
        }

        /**
         * Each nibble must be 0 to 9: 0x12 passes, and 0x1A fails on its low nibble. The mask
         * after the shift drops the sign-extended bits of negative bytes.
         */
        private boolean isBcd(byte[] value) {
            if (value == null || value.length == 0) {
                return false;
            }

            for (byte b : value) {
                int high = (b >> 4) & 0x0F;
                int low = b & 0x0F;

                if (high > 9 || low > 9) {
                    return false;
                }
            }

            return true;
        }

        private String toHexDigits(byte[] value) {
            StringBuilder sb = new StringBuilder();
            for (byte b : value) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        }

        /**
         * Blank text and the placeholder "no data", in any letter case, count as missing.
         */
        private boolean hasRealValue(String value) {
            return value != null
                    && !value.trim().isEmpty()
                    && !"no data".equalsIgnoreCase(value.trim());
        }
    }

    /**
     * CRC-16/ARC: initial value 0, reflected polynomial 0xA001 processed low bit first, no final
     * XOR. Empty input gives 0.
     */
    public static int crc16Arc(byte[] data) {
        int crc = 0x0000;

        for (byte b : data) {
            crc = (crc ^ (b & 0xFF)) & 0xFFFF;

            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = ((crc >> 1) ^ 0xA001) & 0xFFFF;
                } else {
                    crc = (crc >> 1) & 0xFFFF;
                }
            }
        }

        return crc & 0xFFFF;
    }

    /**
     * Writes the decimal digits zero-padded to two per byte and reads each pair as hex, so
     * toBcd(1250, 2) gives 0x12 0x50 and toBcd(5, 2) gives 0x00 0x05. A value with more digits
     * than byteLen * 2 makes the string too long, and the method throws.
     */
    public static byte[] toBcd(int value, int byteLen) {
        String s = String.format("%0" + (byteLen * 2) + "d", value);

        if (s.length() > byteLen * 2) {
            throw new IllegalArgumentException("Number is too large for BCD");
        }

        byte[] out = new byte[byteLen];

        for (int i = 0; i < byteLen; i++) {
            String pair = s.substring(i * 2, i * 2 + 2);
            out[i] = (byte) Integer.parseInt(pair, 16);
        }

        return out;
    }

    /**
     * The tag keeps only its low 8 bits; the length has a single byte, hence the 255 limit.
     */
    public static byte[] tlv(int tagInt, byte[] value) {
        if (value.length > 255) {
            throw new IllegalArgumentException("TLV value is too long");
        }

        byte[] out = new byte[2 + value.length];
        out[0] = (byte) (tagInt & 0xFF);
        out[1] = (byte) (value.length & 0xFF);
        System.arraycopy(value, 0, out, 2, value.length);

        return out;
    }

    public static byte[] concat(byte[]... parts) {
        int len = 0;

        for (byte[] p : parts) {
            len += p.length;
        }

        byte[] out = new byte[len];
        int pos = 0;

        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, pos, p.length);
            pos += p.length;
        }

        return out;
    }

    /**
     * The body order is amount (B0), reference (B9), request number (A4), and the empty arrays add
     * no bytes. Each record is at most 257 bytes, so the body stays below 10000 and always fits
     * the four-digit prefix.
     */
    public static byte[] buildPurchaseRequest(int amountToman, String referenceData, String pcRequestNo) {
        byte[] amountBcd = toBcd(amountToman, getBcdByteLength(amountToman));

        byte[] refNo = referenceData.getBytes(StandardCharsets.US_ASCII);
        byte[] requestNo = pcRequestNo.getBytes(StandardCharsets.US_ASCII);

        byte[] body = concat(
                tlv(0xB0, amountBcd),
                new byte[0],
                tlv(0xB9, refNo),
                new byte[0],
                tlv(0xA4, requestNo)
        );

        // The checksum covers only the body, not the length prefix, matching the check in
        // parseResponse.
        int crc = crc16Arc(body);
        byte[] crcLe = new byte[]{
                (byte) (crc & 0xFF),
                (byte) ((crc >> 8) & 0xFF)
        };

        return concat(String.format("%04d", body.length).getBytes(StandardCharsets.US_ASCII), body, crcLe);
    }

    /**
     * Half the decimal digit count rounded up, at least two bytes: 150000 has 6 digits and takes 3
     * bytes, 12345 takes 3 bytes as 012345, and 5 takes 2 bytes as 0005.
     */
    private static int getBcdByteLength(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Amount cannot be negative");
        }

        int digitCount = String.valueOf(value).length();
        return Math.max(2, (digitCount + 1) / 2);
    }

    /**
     * The timeout applies to each read. A read that waits longer throws SocketTimeoutException out
     * of this method and out of purchase. The reply is capped at the 4096-byte buffer.
     */
    public static byte[] sendToPos(String ip, int port, byte[] frame, int timeoutMs) throws Exception {
        try (Socket socket = new Socket(ip, port)) {
            socket.setSoTimeout(timeoutMs);

            OutputStream out = socket.getOutputStream();
            InputStream in = socket.getInputStream();

            out.write(frame);
            out.flush();

            byte[] buffer = new byte[4096];
            int read = in.read(buffer);

            // A connection closed before any byte yields an empty array, which parseResponse
            // reports as an empty response.
            if (read <= 0) {
                return new byte[0];
            }

            // A reply split across segments is read on until its 4-digit length, the body that
            // length declares and the 2-byte CRC are all in, or the terminal closes the socket.
            while (read < Math.min(buffer.length, replyLength(buffer, read))) {
                int more = in.read(buffer, read, buffer.length - read);
                if (more < 0) {
                    break;
                }
                read += more;
            }

            byte[] data = new byte[read];
            System.arraycopy(buffer, 0, data, 0, read);

            return data;
        }
    }

    /**
     * Expected total reply size: 4 while the header is incomplete, then the header plus the
     * declared body plus 2 CRC bytes, so header 0012 means 18 bytes.
     */
    private static int replyLength(byte[] data, int read) {
        if (read < 4) {
            return 4;
        }
        try {
            return 4 + Integer.parseInt(new String(data, 0, 4, StandardCharsets.US_ASCII)) + 2;
        } catch (NumberFormatException e) {
            // No length to go by: what has arrived is the reply.
            return read;
        }
    }

    public static PosResponse parseResponse(byte[] data) {
        PosResponse response = new PosResponse();
        response.raw = data;

        if (data == null || data.length == 0) {
            response.success = false;
            response.error = "Empty response";
            return response;
        }

        // Six bytes is the smallest frame: four length digits and two CRC bytes around an empty
        // body.
        if (data.length < 6) {
            response.success = false;
            response.error = "Invalid response";
            return response;
        }

        try {
            String lengthText = new String(data, 0, 4, StandardCharsets.US_ASCII);
            response.messageLength = Integer.parseInt(lengthText);
        } catch (Exception e) {
            response.success = false;
            response.error = "Invalid message length";
            return response;
        }

        if (data.length - 4 < 2) {
            response.success = false;
            response.error = "Invalid response body";
            return response;
        }

        // The body is everything between the header and the CRC.
        byte[] body = new byte[data.length - 6];
        System.arraycopy(data, 4, body, 0, body.length);

        // CRC is sent little-endian in the last two bytes
        int receivedCrc = (data[data.length - 2] & 0xFF)
                | ((data[data.length - 1] & 0xFF) << 8);

        int calculatedCrc = crc16Arc(body);

        response.receivedCrc = receivedCrc;
        response.calculatedCrc = calculatedCrc;
        response.crcValid = receivedCrc == calculatedCrc;

        int index = 0;

        // Stops at a truncated header or at a value running past the body, keeping the records
        // read so far; body A0 02 30 30 yields A0 = "00".
        while (index < body.length) {
            if (index + 2 > body.length) {
                break;
            }

            int tag = body[index] & 0xFF;
            int length = body[index + 1] & 0xFF;

            index += 2;

            if (index + length > body.length) {
                break;
            }

            byte[] value = new byte[length];
            System.arraycopy(body, index, value, 0, length);
            index += length;

            // Keys are two uppercase hex digits, so tag 0xA0 becomes "A0".
            response.fields.put(String.format("%02X", tag), value);
        }

        if (response.fields.containsKey("A0")) {
            byte[] codeBytes = response.fields.get("A0");
            response.code = new String(codeBytes, StandardCharsets.US_ASCII);
        }

        // The error is set on checksum failure even when a code was parsed; success is false
        // either way.
        if (!response.crcValid) {
            response.error = "Invalid response checksum";
        }

        response.success = response.crcValid && RESPONSE_SUCCESS.equals(response.code);

        // Runs for failed replies too, so their fields stay readable.
        response.decodeFields();

        return response;
    }

    /**
     * Always throws; connection details reach the terminal only through the overload taking ip and
     * port.
     */
    public static PosResponse purchase(int amountToman, String clientId) throws Exception {
        throw new IllegalArgumentException("POS connection settings are required");
    }

    public static PosResponse purchase(int amountToman, String clientId, String ip, int port) throws Exception {
        // clientId fills both the reference (B9) and the request number (A4), and each read of the
        // reply may wait up to 30 seconds.
        byte[] request = buildPurchaseRequest(amountToman, clientId, clientId);
        byte[] rawResponse = sendToPos(ip, port, request, 30000);

        return parseResponse(rawResponse);
    }
}
