package com.quanevan.administrator1.quanevan.utils;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * One POST request to the server and its answer. Callers subclass it anonymously with onError and
 * onResponse (both run on the main thread), add fields with addParam (chained with addParams) and
 * files with addFile, then send with clicent(). Every field added to this instance is sent: urlencoded,
 * or multipart once a file is added. A null value is sent as "".
 */
public abstract class HttpUtils extends StringCallback {

    private final PostFormBuilder builder;

    public HttpUtils(String url) {
        builder = new PostFormBuilder() {
            @Override
            public PostFormBuilder addParams(String key, String val) {
                return super.addParams(key, val == null ? "" : val);
            }
        };
        builder.url(url);
    }

    /**
     * Adds one form field; the returned builder takes more with addParams.
     */
    public PostFormBuilder addParam(String key, String value) {
        return builder.addParams(key, value);
    }

    public void addFile(String name, String filename, File file) {
        builder.addFile(name, filename, file);
    }

    /**
     * Sends the request.
     */
    public void clicent() {
        builder.build().execute(this);
    }
}
