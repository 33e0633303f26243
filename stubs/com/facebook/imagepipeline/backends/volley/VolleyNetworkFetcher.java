// Stand-in for Fresco's volley backend VolleyNetworkFetcher (imagepipeline-volley, not served): fetches image bytes through a Volley queue.
package com.facebook.imagepipeline.backends.volley;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class VolleyNetworkFetcher extends BaseNetworkFetcher<FetchState> {

    private final RequestQueue requestQueue;

    public VolleyNetworkFetcher(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, final Callback callback) {
        final RawRequest request = new RawRequest(fetchState.getUri().toString(),
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] bytes) {
                        try {
                            callback.onResponse(new ByteArrayInputStream(bytes), bytes.length);
                        } catch (IOException e) {
                            callback.onFailure(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailure(error);
                    }
                });
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                request.cancel();
                callback.onCancellation();
            }
        });
        requestQueue.add(request);
    }
}
