/*
 * A Volley request that parses the reply body as UTF-8 JSON into the given class with Gson and
 * hands the object to the listener. Requests built with a cache key also save the raw JSON in
 * MyApp.preferences under that key. They save it only when the reply's error code is "000".
 */
package com.torbetro.mall.utils;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public class GsonRequest<T> extends Request<T> {

	private final Response.Listener<T> listener;

	private final Class<T> clazz;

	/**
	 * Set only by the cache-key constructor. shouldCache stays false otherwise, so the key is
	 * never read.
	 */
	private String cacheKey;

	private boolean shouldCache;

	public GsonRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
					   Class<T> clazz) {
		super(method, url, errorListener);
		this.listener = listener;
		this.clazz = clazz;
		Log.e("111", "ObjRequest: "+url );
	}

	public GsonRequest(String cacheKey, int method, String url,
					   Response.Listener<T> listener, Response.ErrorListener errorListener,
					   Class<T> clazz) {
		super(method, url, errorListener);
		this.cacheKey = cacheKey;
		this.shouldCache = true;
		this.listener = listener;
		this.clazz = clazz;
	}
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, "UTF-8");
			Log.e("111", "parseNetworkResponse: "+json );
			// The body is parsed twice: once into the caller's type, and once into ResponseJSON
			// just to read the error code.
			T t = new Gson().fromJson(json, clazz);
			// Only a successful reply replaces the cached copy: a refused one (e.g. an expired
			// session) holds no data.
			if (shouldCache && "000".equals(new Gson().fromJson(json, ResponseJSON.class).getErrorCode())) {
				MyApp.preferences.putString(cacheKey, json);
			}
			WeakReference<String> sr = new WeakReference<String>(json);
			return Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// A charset failure is still reported as success, so the listener receives null
			// instead of the error listener firing.
			return Response
					.success(null, HttpHeaderParser.parseCacheHeaders(response));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

}
