/*
 * Part of the server stand-in: the account family (uac, uas, net): log in and out, passwords and SMS
 * codes, the user's organization and authorities, dictionaries, buildings, tasks, app versions, QR codes,
 * push alias and weather.
 */
package velsalix.com.hrssipad.stubserver;

import static velsalix.com.hrssipad.stubserver.StubServer.fail;
import static velsalix.com.hrssipad.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;

/**
 * Fills the server's shared route map with handlers keyed by request path; each handler reads the
 * request's parameters or JSON body, answers from the store's seeded data or its mutable lists,
 * and wraps the result with ok or fail. Changes to user records happen inside synchronized blocks
 * on the store, and an SMS code is kept per phone until one matching check removes it. The where
 * helper keeps items whose field equals the value, and keeps all of them when the value is null or
 * empty.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("uac/api/user/appUserLogin", r -> {
            JsonObject params = r.json().getAsJsonObject();
            JsonObject user = store.login(params.get("accountId").getAsString(), params.get("password").getAsString(),
                    params.has("userType") ? params.get("userType").getAsInt() : 0);
            return user == null ? fail(500, "用户名或密码错误") : ok(user);
        });
        routes.put("uac/api/user/appUserLogout", r -> {
            store.logout(r.token);
            return ok(null);
        });
        routes.put("uac/api/user/updatePassword", r -> {
            JsonObject params = r.json().getAsJsonObject();
            JsonObject user = store.userById(params.get("userId").getAsString());
            if (user == null || !user.get("password").getAsString().equals(base64(params.get("oldPassword").getAsString()))) {
                return fail(500, "原密码错误");
            }
            synchronized (store) {
                user.addProperty("password", base64(params.get("password").getAsString()));
                user.addProperty("isUpdatePasword", 1);
            }
            return ok(null);
        });
        routes.put("net/api/sms/getVerificationCode", r -> {
            String phone = plain(r.param("phoneNumber"));
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            synchronized (store) {
                store.smsCodes.put(phone, code);
            }
            System.out.println("SMS to " + phone + ": " + code);
            return ok(null);
        });
        routes.put("uac/api/user/forgetPassword", r -> {
            String phone = plain(r.param("phone"));
            JsonObject user = store.userByPhone(phone);
            if (user == null || !takeCode(store, phone, r.param("verificationCode"))) return fail(500, "验证码错误");
            synchronized (store) {
                user.addProperty("password", base64(r.param("password")));
            }
            return ok(null);
        });
        routes.put("uac/api/user/checkVerifyCode", r -> {
            JsonObject user = store.user(r.token);
            String phone = user == null ? plain(r.param("accountId")) : user.get("telephone").getAsString();
            return takeCode(store, phone, r.param("code")) ? ok(true) : fail(500, "验证码错误");
        });
        routes.put("uac/api/user/updateUserHeadImg", r -> {
            JsonObject user = store.userById(r.param("userId"));
            if (user == null) return fail(500, "用户不存在");
            synchronized (store) {
                user.addProperty("headImgUrl", r.param("headImg"));
            }
            return ok(null);
        });
        routes.put("uac/api/customer/saveCustomer", r -> {
            JsonObject params = r.json().getAsJsonObject();
            JsonObject user = store.userById(string(params, "userId"));
            if (user == null) return fail(500, "用户不存在");
            synchronized (store) {
                copy(params, "customerName", user, "userName");
                copy(params, "buildingId", user, "storiedBuildingId");
                copy(params, "floorId", user, "floorId");
                copy(params, "roomId", user, "roomId");
                copy(params, "avatarPathUrl", user, "headImgUrl");
            }
            return ok(null);
        });
        routes.put("uac/api/appUserRecord/getAppUserRecord", r -> {
            JsonObject user = store.user(r.token);
            return user == null ? fail(401, "未登录") : ok(organization(store, string(user, "organizationId")));
        });
        routes.put("uac/api/userAuthorization/findLoginUserAuthority", r -> ok(authorities(store, store.user(r.token))));
        routes.put("uac/api/userAuthorization/findLoginUserToggleOrganizationAuthority", r -> {
            JsonObject user = store.user(r.token);
            if (user == null) return fail(401, "未登录");
            synchronized (store) {
                user.addProperty("organizationId", r.param("projectId"));
                user.addProperty("projectId", r.param("projectId"));
            }
            JsonObject result = new JsonObject();
            result.addProperty("accessNewToken", r.token);
            result.add("userAuthorityVo", store.view(user, null));
            result.add("authorityTreeVoList", authorities(store, user));
            return ok(result);
        });
        routes.put("uac/api/DataDictionary/getDataValueByFieldCode", r -> {
            JsonElement value = store.seed("dictionary").getAsJsonObject().get(r.param("fieldCode"));
            return ok(value == null ? "" : value.getAsString());
        });
        // answered as a bare JSON array (the app reads ArrayList<Any>)
        routes.put("uac/api/DataDictionary/getChildrenDictionaryListByFieldCode", r -> {
            JsonElement list = store.seed("childrenDictionary").getAsJsonObject().get(r.param("fieldCode"));
            return list == null ? new JsonArray() : list;
        });
        routes.put("uac/api/organizationAuthScope/findProjectComboBoxList", r -> ok(store.seed("organizations")));
        StubServer.Route places = r -> ok(where(store.seedList("places"), "parentId",
                r.param("organizationId") != null ? r.param("organizationId") : r.param("id")));
        routes.put("uac/api/buildingmanage/queryStoriedBuildingByOrgId", places);
        routes.put("uac/api/buildingmanage/queryUnitAndFloorById", places);
        routes.put("uac/api/buildingmanage/findRoomById", places);
        routes.put("uac/api/doingRelation/selDoingRelation", r -> {
            JsonArray tasks = store.seedList("tasks");
            store.list("tasks").forEach(tasks::add);
            JsonArray list = where(tasks, "businessId", string(r.json().getAsJsonObject(), "businessId"));
            // an order the app locked for offline work (offlineOrderLock, by orderId) answers isOffLock "Y"
            for (JsonElement task : list) {
                String id = string(task.getAsJsonObject(), "businessId");
                boolean locked = store.list("inspectionLocks").stream()
                        .anyMatch(l -> l.isJsonObject() && id != null && id.equals(string(l.getAsJsonObject(), "orderId")));
                if (locked) task.getAsJsonObject().addProperty("isOffLock", "Y");
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", String.valueOf(list.size()));
            page.add("list", list);
            return ok(page);
        });
        routes.put("uac/api/locationManagement/queryLocationsByOrganizationId",
                r -> ok(where(store.seedList("locations"), "organizationId", r.param("organizationId"))));
        routes.put("uac/api/appVersion/getNewVersion", r -> {
            JsonArray versions = where(store.seedList("versions"), "appTypeCode", r.param("appTypeCode"));
            // the seed holds appUrl below the server's address: the app gets it on the address it called
            for (JsonElement version : versions) {
                String url = string(version.getAsJsonObject(), "appUrl");
                if (url != null && !url.isEmpty() && !url.startsWith("http")) {
                    version.getAsJsonObject().addProperty("appUrl", "http://" + r.host + "/" + url);
                }
            }
            return ok(versions);
        });
        routes.put("uac/api/userVisitRecord/getUserVisitRecord", r -> {
            JsonArray visits = where(toArray(store.list("visits")), "userId", r.param("userId"));
            return ok(visits.size() == 0 ? null : visits.get(visits.size() - 1));
        });
        routes.put("uas/api/qrcodeManage/getQrcodeInfo", r -> {
            String code = r.param("qrcodeStr");
            for (JsonElement qr : store.seedList("qrcodes")) {
                String known = qr.getAsJsonObject().get("qrcode").getAsString();
                if (known.equals(code) || Base64.getEncoder().encodeToString(known.getBytes(StandardCharsets.UTF_8)).equals(code)) {
                    return ok(qr);
                }
            }
            return fail(500, "二维码不存在");
        });
        routes.put("net/api/jPush/deleteVoiceAlias", r -> {
            store.add("deletedAliases", new com.google.gson.JsonPrimitive(r.param("alias")));
            return ok(null);
        });
        routes.put("net/api/weather/getWeather", r -> {
            JsonObject weather = store.seed("weather").getAsJsonObject();
            JsonElement city = weather.get(r.param("cityName"));
            return ok(city != null ? city : weather.get("*"));
        });
    }

    /** The seed's authority tree as user sees it: the nodes held for everyone, and those held for this user (userId). */
    private static JsonArray authorities(Store store, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement node : store.seedList("authorities")) {
            String holder = string(node.getAsJsonObject(), "userId");
            if (holder == null || user != null && holder.equals(string(user, "userId"))) out.add(node);
        }
        return out;
    }

    /** The organization record getAppUserRecord answers. */
    private static JsonObject organization(Store store, String organizationId) {
        JsonObject org = new JsonObject();
        org.addProperty("organizationId", organizationId);
        for (JsonElement o : store.seedList("organizations")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(organizationId)) {
                org.add("orgName", o.getAsJsonObject().get("title"));
            }
        }
        return org;
    }

    /** A one-time SMS code: true when it is the one last sent to phone. */
    private static boolean takeCode(Store store, String phone, String code) {
        synchronized (store) {
            return code != null && code.equals(store.smsCodes.get(phone)) && store.smsCodes.remove(phone) != null;
        }
    }

    static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            if (value == null || value.isEmpty() || value.equals(string(item.getAsJsonObject(), field))) out.add(item);
        }
        return out;
    }

    static JsonArray toArray(Iterable<JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void copy(JsonObject from, String field, JsonObject to, String as) {
        if (string(from, field) != null) to.addProperty(as, string(from, field));
    }

    private static String base64(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /** SM4 text from the app, or plain text as a person may type it into a try. */
    private static String plain(String text) {
        try {
            return Store.sm4(false, text);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
