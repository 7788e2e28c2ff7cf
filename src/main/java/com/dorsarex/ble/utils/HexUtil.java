package com.dorsarex.ble.utils;

/**
 * Converts between bytes and lowercase hex text, the form the diffuser's commands and
 * notifications take.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Two lowercase digits a byte; with addSpace the bytes are separated by one space.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (addSpace && sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    public static String encodeHexStr(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * Reads two hex digits a byte, in either case. For example, "6e61" gives {0x6e, 0x61}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Each character as two hex digits. For example, "name:" gives "6e616d653a".
     */
    public static String convertStringToHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(String.format("%02x", (int) c));
        }
        return sb.toString();
    }
}
