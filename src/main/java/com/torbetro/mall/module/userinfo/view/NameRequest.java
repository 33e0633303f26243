/*
 * Posts the real-name change as form parameters: userId and token from the MyApp fields, and
 * realName taken from the activity's edit field after trimming.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.HashMap;
import java.util.Map;

class NameRequest extends GsonRequest<ResponseJSON> {
    final NameActivity activity;

    NameRequest(NameActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class clazz) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        params.put("realName", TextViewHelper.getTrimmedText(activity.myInfoEt));
        return params;
    }
}
