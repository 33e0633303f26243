package com.torbetro.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's key-value store over SharedPreferences. Readers get null for a missing key.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;
    private final SharedPreferences sp;

    private PreferenceHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("mall", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Stores a marker: the key holds its own name. */
    public void putFlag(String key) {
        putString(key, key);
    }

    public boolean remove(String key) {
        return sp.edit().remove(key).commit();
    }

    /** Stores a Serializable value (e.g. a List of keywords) as Base64 of its Java serialization. */
    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** Reads back a value stored by put; null when absent or unreadable. */
    public Object get(String key) {
        String stored = getString(key);
        if (stored == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
