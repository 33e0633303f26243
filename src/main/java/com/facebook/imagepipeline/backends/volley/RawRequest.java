/*
 * Fetches a URL with a GET through a Volley queue and hands the raw response body, undecoded, to
 * the caller's listener, with Volley's response cache switched off for each request.
 */
package com.facebook.imagepipeline.backends.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class RawRequest extends Request<byte[]>
{
    private final Response.Listener<byte[]> mListener;    //自定义监听类：图片显示回调

    public RawRequest(String fifeUrl, Response.Listener<byte[]> listener, Response.ErrorListener errorListener)
    {
        super(Request.Method.GET, fifeUrl, errorListener);   //调用基类Request的构造函数
        mListener = listener;
        setShouldCache(false);
    }

    // 在子线程中调用
    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
       // The body bytes pass through unchanged, and the cache headers are still parsed into the
       // entry Volley expects.
       return     Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] bt) {
        mListener.onResponse(bt);
    }
}
