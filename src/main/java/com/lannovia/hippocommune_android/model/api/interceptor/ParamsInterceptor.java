package com.lannovia.hippocommune_android.model.api.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the same params to every request: as form fields after the existing ones for a form POST
 * (a POST without a body gets a new form body), as query parameters for a GET. Other bodies, such
 * as multipart uploads, are sent as they are.
 */
public class ParamsInterceptor implements Interceptor {

    private final Map<String, String> params;

    private ParamsInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (params.isEmpty()) {
            return chain.proceed(request);
        }
        if ("POST".equals(request.method())) {
            RequestBody body = request.body();
            FormBody.Builder formBuilder = null;
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                formBuilder = new FormBody.Builder();
                // The fields are already encoded, so they are copied without encoding them again.
                for (int i = 0; i < formBody.size(); i++) {
                    formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            } else if (body == null || body.contentLength() == 0) {
                formBuilder = new FormBody.Builder();
            }
            if (formBuilder != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    formBuilder.add(param.getKey(), param.getValue());
                }
                request = request.newBuilder().post(formBuilder.build()).build();
            }
        } else if ("GET".equals(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    public static class Builder {

        // Insertion order is kept, so the params go out in the order they were added.
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ParamsInterceptor build() {
            return new ParamsInterceptor(new LinkedHashMap<>(params));
        }
    }
}
