/*
 * Drives the picture upload chain one reply at a time. Each reply's relative URLs are appended to
 * the activity's contentBuilder, each followed by a comma. The activity then either uploads the
 * next batch or publishes the joined list, chosen by comparing uploadedCount + 1 with
 * selectedPhotos.size(). The activity must therefore keep uploadedCount current between replies,
 * and contentBuilder must start empty for a new chain.
 */
package com.torbetro.mall.module.bbs.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.UploadMultipleData;

import java.util.List;

class UploadSuccessListener implements Response.Listener {
    final PublishActivity activity;

    UploadSuccessListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        handleUploadResult((UploadMultipleData) obj);
    }

    public void handleUploadResult(UploadMultipleData res) {
        Log.e("3333", res.getErrorCode());

        // A reply without a return list ends the chain as an upload error: nothing is published.
        if (res != null && res.getReturnObject() != null) {
            List<UploadMultipleData.ReturnObjectBean> list = res.getReturnObject();

            for (UploadMultipleData.ReturnObjectBean object : list) {
                activity.contentBuilder.append(object.getRelativeUrl()).append(",");
            }

            Log.e("222", "curr: " + activity.uploadedCount + "1" + "list:" + activity.selectedPhotos.size());

            // last batch uploaded: drop the trailing comma and publish, otherwise upload the next one
            if (activity.uploadedCount + 1 >= activity.selectedPhotos.size()) {
                if (list.size() > 0) {
                    // Example: relative URLs a and b build "a,b,", and removing the last character
                    // publishes "a,b".
                    activity.contentBuilder.deleteCharAt(activity.contentBuilder.length() - 1);
                }
                activity.publish(activity.contentBuilder.toString());

            } else {
                activity.uploadImages();
            }
        } else {
            activity.onUploadError();
        }
    }
}
