/*
 * Returns an image pipeline config builder whose network fetches go through the given Volley
 * queue, leaving every other setting for the caller before build().
 */
package com.facebook.imagepipeline.backends.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

//工厂模式
public class VolleyImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, RequestQueue requestQueue)
    {
        return ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new VolleyNetworkFetcher(requestQueue));
    }
}
