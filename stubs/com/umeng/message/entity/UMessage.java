// Stand-in for Umeng's push message (service/MDPushIntentService, service/PushActivity), read from the message
// JSON: {"title": "...", "text": "...", "custom": "...", "extra": {"flag": "5", "custom_id": "...", ...}}.
// Fields absent from the JSON stay null.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        title = json.optString("title", null);
        text = json.optString("text", null);
        custom = json.optString("custom", null);
        JSONObject jExtra = json.optJSONObject("extra");
        if (jExtra != null) {
            extra = new HashMap<>();
            Iterator<String> keys = jExtra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, jExtra.optString(key));
            }
        }
    }
}
