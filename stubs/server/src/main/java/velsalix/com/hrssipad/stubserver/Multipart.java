/*
 * Part of the server stand-in: reads a multipart/form-data body (OkHttp's MultipartBody) into its text
 * fields and its one file part.
 */
package velsalix.com.hrssipad.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the body at the boundary named in the Content-Type and reads each part's headers: a part
 * with a filename fills the single file slot, so a later file part replaces an earlier one, and
 * other named parts become UTF-8 text fields.
 */
final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final Map<String, String> fields = new HashMap<>();
    String fileField;
    String fileName;
    byte[] fileBytes;

    Multipart(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            part(Arrays.copyOfRange(body, start + 2, next - 2));   // drop the CRLF after the delimiter and before the next
            at = next;
        }
    }

    private void part(byte[] part) {
        int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (split < 0) return;
        String headers = new String(part, 0, split, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
        Matcher name = NAME.matcher(headers);
        if (!name.find()) return;
        Matcher file = FILE_NAME.matcher(headers);
        if (file.find()) {
            fileField = name.group(1);
            fileName = file.group(1);
            fileBytes = content;
        } else {
            fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
