/*
 * Turns the version-check reply into an Update for the update plugin, or returns null when there
 * is nothing to offer.
 */
package com.torbetro.mall;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lzh.framework.updatepluginlib.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Reads the getNewestVersionCodeInfo.do reply:
 * {"errorCode":"000","errorMessage":"","returnObject":{"versionCode":2,"versionName":"1.1",
 * "updateContent":"...","downloadUrl":"http://..."}}. An error code or a missing record means no
 * update (null).
 */
class VersionParser implements UpdateParser {

    final MyApp app;

    VersionParser(MyApp app) {
        this.app = app;
    }

    @Override
    public Update parse(String response) {
        // A reply that is not a JSON object makes getAsJsonObject throw instead of returning null.
        JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
        JsonElement record = reply.get("returnObject");
        // Anything but an errorCode of exactly "000" gives null, and so does a missing errorCode,
        // which reads as null. A returnObject that is absent or not an object also gives null.
        if (!"000".equals(text(reply, "errorCode")) || record == null || !record.isJsonObject()) {
            return null;
        }
        JsonObject version = record.getAsJsonObject();
        Update update = new Update();
        // A missing versionCode becomes 0.
        update.setVersionCode(version.has("versionCode") ? version.get("versionCode").getAsInt() : 0);
        update.setVersionName(text(version, "versionName"));
        update.setUpdateContent(text(version, "updateContent"));
        update.setUpdateUrl(text(version, "downloadUrl"));
        return update;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // An absent key and a JSON null both give null. getAsString also turns a number into text,
        // so 1.1 becomes "1.1".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
