// Stand-in for the app's server: JSON out (Moshi's generic adapter), forms, queries and multipart in, server times.
package ir.ralrenia.stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wire {

    // Nullable model fields are written as null, as the server does.
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private static final DateTimeFormatter SERVER_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter PLAIN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // The zone of the server's dates without a zone (the app's Converter reads and writes them so).
    private static final ZoneId SERVER_ZONE = ZoneId.of("Asia/Tehran");

    private Wire() {
    }

    static String json(Object value) {
        return JSON.toJson(value);
    }

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** A urlencoded form or query; a name sent more than once (field_types[], image_ids) keeps every value. */
    static Map<String, List<String>> form(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    static final class Part {
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            pos += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headersEnd < 0) break;
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) break;
            Part part = new Part();
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, end);
            part.fileName = attribute(headers, "filename");
            String name = attribute(headers, "name");
            if (name != null) parts.put(name, part);
            pos = end + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) return null;
        int start = at + key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The server's record times (created_at, updated_at, deleted_at, sync_date), in UTC, to the second. */
    static String serverTime(long millis) {
        return SERVER_TIME.format(Instant.ofEpochMilli(millis));
    }

    /** The server's plan dates ("2025-11-14 14:08:34"), Tehran time. */
    static String plainTime(long millis) {
        return PLAIN_TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), SERVER_ZONE));
    }

    /**
     * A time the app sends (sync_date, save_date): "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd" in Tehran time, ISO with a
     * zone, or epoch milliseconds. -1 when blank or not a time.
     */
    static long parseTime(String text) {
        if (text == null || text.isBlank()) return -1;
        String s = text.trim();
        try {
            if (s.matches("\\d{9,}")) return Long.parseLong(s);
            if (s.endsWith("Z") || s.matches(".*T.*[+-]\\d\\d:?\\d\\d$")) return java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli();
            if (s.length() == 10) return LocalDate.parse(s).atStartOfDay(SERVER_ZONE).toInstant().toEpochMilli();
            String iso = s.replace(' ', 'T');
            if (iso.length() == 16) iso += ":00";
            return LocalDateTime.parse(iso).atZone(SERVER_ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException notATime) {
            return -1;
        }
    }

    /** The Persian year and month (year * 100 + month) of a moment, Tehran time. */
    static int persianMonth(long millis) {
        LocalDate date = LocalDate.ofInstant(Instant.ofEpochMilli(millis), SERVER_ZONE);
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = date.getYear(), gm = date.getMonthValue();
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + date.getDayOfMonth() + monthStart[gm - 1];
        int year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        return year * 100 + month;
    }
}
