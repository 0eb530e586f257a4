// Stand-in for okhttputils' com.zhy.http.okhttp.request.RequestCall (not served by any registry).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public class RequestCall {

    private final PostFormRequest okHttpRequest;
    private Call call;

    public RequestCall(PostFormRequest request) {
        this.okHttpRequest = request;
    }

    public PostFormRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Call getCall() {
        return call;
    }

    public void execute(Callback callback) {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
