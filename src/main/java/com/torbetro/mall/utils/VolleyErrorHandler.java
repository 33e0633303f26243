/*
 * Logs a Volley failure under the caller's tag and shows a long toast for some error types.
 */
package com.torbetro.mall.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorHandler {

    public static void handleVolleyError(Context context, String className, VolleyError volleyError) {
        Log.d(className, "Volley returned error________________:" + volleyError);
        // Compares exact classes, not instanceof. NoConnectionError matches only its own branch
        // even though it is a NetworkError subtype. Any other subclass gets just the first log
        // line.
        Class errorClass = volleyError.getClass();
        if (errorClass == AuthFailureError.class) {
            Log.d(className, "AuthFailureError");
            Toast.makeText(context, "身份验证失败", Toast.LENGTH_LONG).show();
        } else if (errorClass == NetworkError.class) {
            Log.d(className, "NetworkError");
            Toast.makeText(context, "网络异常", Toast.LENGTH_LONG).show();
        } else if (errorClass == NoConnectionError.class) {
            // No connection is only logged, with no toast.
            Log.d(className, "NoConnectionError");
        } else if (errorClass == ServerError.class) {
            Log.d(className, "ServerError");
            Toast.makeText(context, "服务器异常", Toast.LENGTH_LONG).show();
        } else if (errorClass == TimeoutError.class) {
            Log.d(className, "TimeoutError");
            Toast.makeText(context, "请求超时", Toast.LENGTH_LONG).show();
        } else if (errorClass == ParseError.class) {
            // Parse and general errors are logged only.
            Log.d(className, "ParseError");
        } else if (errorClass == VolleyError.class) {
            Log.d(className, "General error");
        }
    }
}
