// Stand-in for OkGo (com.lzy.okgo), not served by the registry.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A POST of a form: url-encoded, or multipart when asked for or when it carries files. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest() {
        RequestBody body;
        if (multipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                File f = e.getValue();
                // Every file part goes out as application/octet-stream in this stub, unlike OkGo,
                // which gives each file the media type it guesses from the file's name.
                b.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                b.add(e.getKey(), e.getValue());
            }
            body = b.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(body).build();
    }
}
