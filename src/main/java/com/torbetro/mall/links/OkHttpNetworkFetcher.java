/*
 * Executes Volley requests with OkHttp. For each request it derives a client whose timeouts match
 * the request, then rebuilds the request on a possibly redirected URL with merged headers, method
 * and body. It runs the call synchronously and copies the status, headers and body back into
 * Volley's HttpResponse. targetUrl is public and static, so other code can apply the same server
 * redirection.
 */
package com.torbetro.mall.links;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack: runs each Volley request through the OkHttp client.
 * <p>
 * The system property {@code mall.server} (e.g. {@code http://127.0.0.1:8080}) sends every
 * request to that server instead of the host the code names, keeping path and query.
 */
public class OkHttpNetworkFetcher extends BaseHttpStack {

    /**
     * Name of the system property that targetUrl reads on every call, so setting or clearing it
     * takes effect from the next request.
     */
    public static final String SERVER_PROPERTY = "mall.server";

    /**
     * Base client. Each call derives a copy through newBuilder, which shares its connection pool
     * and settings and leaves this instance unchanged.
     */
    private final OkHttpClient client;

    public OkHttpNetworkFetcher(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One Volley timeout covers connect, read and write alike; 2500 ms gives each phase up to
        // 2500 ms.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(targetUrl(request.getUrl()));
        // additionalHeaders are put last, so they replace a request header of the same name.
        // builder.header also replaces rather than appends.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        // execute blocks the calling thread and throws IOException on network failure. HTTP error
        // statuses still come back as a response.
        Response response = callClient.newCall(builder.build()).execute();
        try {
            List<Header> responseHeaders = new ArrayList<>();
            Headers okHeaders = response.headers();
            for (int i = 0; i < okHeaders.size(); i++) {
                responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
            }
            ResponseBody body = response.body();
            // bytes() reads the whole body into memory, and a missing body becomes an empty array.
            byte[] content = body != null ? body.bytes() : new byte[0];
            return new HttpResponse(response.code(), responseHeaders, content);
        } finally {
            // Closing in finally releases the connection even when reading the body throws.
            response.close();
        }
    }

    /**
     * The request's url, moved to the server named by {@code mall.server} when that is set (the
     * update library's stand-in asks here too).
     */
    public static String targetUrl(String url) {
        // The property is read on every call; a null, empty or whitespace-only value leaves the
        // url as it is.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl original = HttpUrl.parse(url);
        HttpUrl target = HttpUrl.parse(server.trim());
        // If either string fails to parse as an http or https URL, the url is returned unchanged.
        if (original == null || target == null) {
            return url;
        }
        return original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        // Only GET and POST are mapped; any other Volley method, PUT and DELETE included, throws
        // IllegalStateException.
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                builder.post(body(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /** The request's body (form parameters or raw bytes); empty when it has none. */
    private static RequestBody body(Request<?> request) throws AuthFailureError {
        // getBody can throw AuthFailureError, which is passed on to Volley.
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        // The content type comes from the request, such as Volley's form encoding for parameter
        // bodies. A POST with no body still sends an empty one.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }
}
