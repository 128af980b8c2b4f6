/*
 * Part of the server stand-in: its state, in memory. Starts from seed.json (users to log in with and the
 * reference data the app lists) and keeps what the app sends: sessions, password and profile changes,
 * submitted orders and records (by collection), uploaded files and SMS codes. Its files start with the two it
 * serves for the app's downloads: app.apk (the update package, of the app's name and version, signed with a
 * throwaway key) and ruowang-2.bmp (the network speed test's picture).
 */
package velsalix.com.hrssipad.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** The app's SM4 key (velsalix.com.hrssipad.utils.SM4Tools.KEY). */
    static final String SM4_KEY = "hrssipad.sm4.key";

    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, List<JsonElement>> collections = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private JsonObject lastUser;

    Store() {
        seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("users")) users.add(user.getAsJsonObject().deepCopy());
        for (String name : new String[] {"app.apk", "ruowang-2.bmp"}) {
            try (InputStream in = Store.class.getResourceAsStream(name)) {
                files.put(name, in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Reference data of the seed, by key (a copy). */
    synchronized JsonElement seed(String key) {
        JsonElement value = seed.get(key);
        return value == null ? new JsonArray() : value.deepCopy();
    }

    JsonArray seedList(String key) {
        return seed(key).getAsJsonArray();
    }

    /**
     * The user whose account (SM4 hex, as the app sends it) and password (Base64) match, and whose type
     * matches when one is given; null otherwise. A match opens a session.
     */
    synchronized JsonObject login(String accountCipher, String passwordBase64, int userType) {
        String account = sm4(false, accountCipher);
        String password = new String(Base64.getDecoder().decode(passwordBase64), StandardCharsets.UTF_8);
        for (JsonObject user : users) {
            if (user.get("account").getAsString().equals(account) && user.get("password").getAsString().equals(password)
                    && (userType == 0 || user.get("userType").getAsInt() == userType)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user);
                lastUser = user;
                return view(user, token);
            }
        }
        return null;
    }

    /** The user of the request's token; without one, the one who logged in last (the app's only user). */
    synchronized JsonObject user(String token) {
        JsonObject user = token == null ? null : sessions.get(token);
        return user != null ? user : lastUser;
    }

    synchronized void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users) if (phone.equals(user.get("telephone").getAsString())) return user;
        return null;
    }

    synchronized JsonObject userById(String userId) {
        for (JsonObject user : users) if (user.get("userId").getAsString().equals(userId)) return user;
        return null;
    }

    /** The user as the app's UserEntity reads it: account and phone SM4-encrypted, no password. */
    synchronized JsonObject view(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("account");
        out.addProperty("accountId", sm4(true, user.get("account").getAsString()));
        out.addProperty("telephone", sm4(true, user.get("telephone").getAsString()));
        if (token != null) out.addProperty("token", token);
        return out;
    }

    synchronized void add(String collection, JsonElement item) {
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(item);
    }

    /** What was stored under collection, oldest first (a copy). */
    public synchronized List<JsonElement> list(String collection) {
        return new ArrayList<>(collections.getOrDefault(collection, List.of()));
    }

    static String sm4(boolean encrypt, String text) {
        byte[] input = encrypt ? text.getBytes(StandardCharsets.UTF_8) : Hex.decode(text);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(SM4_KEY.getBytes(StandardCharsets.US_ASCII)));
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int n = cipher.processBytes(input, 0, input.length, out, 0);
        try {
            n += cipher.doFinal(out, n);
        } catch (Exception e) {
            throw new IllegalArgumentException("not SM4 text of this key", e);
        }
        byte[] result = java.util.Arrays.copyOf(out, n);
        return encrypt ? Hex.toHexString(result) : new String(result, StandardCharsets.UTF_8);
    }
}
