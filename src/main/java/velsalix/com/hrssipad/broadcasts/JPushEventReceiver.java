/*
 * Overrides four callbacks of the push library's JPushMessageReceiver, and each one first calls
 * the superclass version. The three overloads that take a JPushMessage (a, b and d) build a local
 * JSONObject. Each always stores e() under "sequence", then branches on c(): when it is zero it
 * adds that callback's own fields, and otherwise it stores c() itself under "code". The overload
 * of a that takes a boolean passes the flag, and the value of JPushInterface.b(context), to i_2.a
 * under the "JIGUANG" label.
 */
package velsalix.com.hrssipad.broadcasts;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jess.arms.util.i_2;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushEventReceiver extends JPushMessageReceiver {
    @Override
    public void a(Context context, JPushMessage jPushMessage) {
        super.a(context, jPushMessage);
        JSONObject obj = new JSONObject();
        int sequence = jPushMessage.e();
        try {
            obj.put("sequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The alias is added only when c() is zero and a() is non-empty. A zero result with an
        // empty alias leaves only "sequence" in the object.
        if (jPushMessage.c() == 0) {
            try {
                if (!TextUtils.isEmpty(jPushMessage.a())) {
                    obj.put("alias", jPushMessage.a());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                obj.put("code", jPushMessage.c());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void b(Context context, JPushMessage jPushMessage) {
        super.b(context, jPushMessage);
        JSONObject obj = new JSONObject();
        int sequence = jPushMessage.e();
        try {
            obj.put("sequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jPushMessage.c() == 0) {
            try {
                // When c() is zero, b() is stored under "tag" and f() under "isBind" with no
                // emptiness check, unlike the alias case.
                obj.put("tag", jPushMessage.b());
                obj.put("isBind", jPushMessage.f());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                obj.put("code", jPushMessage.c());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void d(Context context, JPushMessage jPushMessage) {
        super.d(context, jPushMessage);
        JSONObject obj = new JSONObject();
        int sequence = jPushMessage.e();
        try {
            obj.put("sequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jPushMessage.c() == 0) {
            // Each tag from g() is copied into a JSONArray. An empty set adds no "tags" key, so {}
            // leaves only "sequence", while {"a","b"} adds a two-element array.
            Set<String> tags = jPushMessage.g();
            JSONArray array = new JSONArray();
            for (String tag : tags) {
                array.put(tag);
            }
            try {
                if (array.length() != 0) {
                    obj.put("tags", array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                obj.put("code", jPushMessage.c());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(Context context, boolean b) {
        super.a(context, b);
        i_2.a("JIGUANG", "onConnected()==>" + b);
        i_2.a("JIGUANG", "Registration ID===>" + JPushInterface.b(context));
    }

}
