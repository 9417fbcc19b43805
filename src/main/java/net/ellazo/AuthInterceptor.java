package net.ellazo;

import g6.Gson;
import g6.GsonBuilder;

import subject.ImageLoader;

import ga.EmptyMap;
import ga.MapFactory;

import gb.Handshake;
import gb.Headers;
import gb.HttpUrl;
import gb.Interceptor;
import gb.MediaType;
import gb.Protocol;
import gb.Request;
import gb.RequestBody;
import gb.Response;
import gb.ResponseBody;

import hb.Util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kb.Exchange;
import lb.RealInterceptorChain;
import m9.EventBus;
import m9.LoginEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q2.GsonCache;
import q2.PreferenceStore;
import q7.ToastUtils;

import ub.Buffer;
import ub.BufferedSource;
import ub.GzipSource;

import w6.ArgumentChecker;
import xa.StringUtils;

public final class AuthInterceptor implements Interceptor {

    public final NetworkModule tokenProvider;

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originalRequest = realChain.request;

        Objects.requireNonNull(originalRequest);
        new LinkedHashMap();
        HttpUrl httpUrl = originalRequest.url;
        String method = originalRequest.method;
        RequestBody body = originalRequest.body;
        // The tags are copied, so the rebuilt request does not share the original's map.
        Map tagsMap = originalRequest.tags.isEmpty() ? new LinkedHashMap() : MapFactory.copyOf(originalRequest.tags);
        Headers.Builder headersBuilder = originalRequest.headers.newBuilder();

        // add keeps any existing header of the same name instead of replacing it.
        headersBuilder.add("Content_Type", "application/json");
        headersBuilder.add("charset", "UTF-8");
        headersBuilder.add("scope", "yixi");
        // The token is read from preferences on every request, so a new token applies without
        // rebuilding the client.
        String token = ArgumentChecker.stringPlus("Bearer ", PreferenceStore.getInstance().preferences.getString("sys_token", ""));


        ArgumentChecker.checkParameterIsNotNull(token, "value");
        headersBuilder.add("Authorization", token);

        String httpStr = "url == null";
        if (httpUrl == null) {
            throw new IllegalStateException(httpStr.toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Map unmodifiableTagsMap;
        // Request takes a shared empty map or an unmodifiable copy, never the mutable working map.
        if (tagsMap.isEmpty()) {
            unmodifiableTagsMap = EmptyMap.INSTANCE;

        } else {
            unmodifiableTagsMap = Collections.unmodifiableMap(new LinkedHashMap(tagsMap));
            ArgumentChecker.checkNotNullExpressionValue(unmodifiableTagsMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        Response response = realChain.proceed(new Request(httpUrl, method, headers, body, unmodifiableTagsMap));
        int code = response.code;
        // 404, 403 and 500 show a toast and throw ApiException. 401 posts TOKEN_EXPIRED on
        // "token_login" and returns the response unchanged. Other codes pass through untouched.
        if (code != 200) {
            if (code != 401) {
                if (code != 500) {
                    if (code != 403) {
                        if (code == 404) {
                            ToastUtils.show("接口不存在");
                            throw new ApiException(404, "接口不存在");
                        }
                    } else {
                        ToastUtils.show("没有权限");
                        throw new ApiException(403, "没有权限");
                    }
                } else {
                    ToastUtils.show("服务器错误");
                    throw new ApiException(500, "服务器错误");
                }
            } else {
                ToastUtils.show("token过期");
                EventBus.instance.channel("token_login").post(LoginEvent.TOKEN_EXPIRED);
            }
        } else {
            ResponseBody responseBody = response.body;
            ArgumentChecker.checkNotNull(responseBody);


            // Only a declared length of 0 skips parsing. An unknown length (-1) is still read.
            long contentLength = responseBody.contentLength();


            BufferedSource source = responseBody.source();
            // The whole body is buffered. Work below reads clones only, so the original body stays
            // readable when it is not replaced.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            String str = response.headers.get("Content-Encoding");
            if (StringUtils.equalsIgnoreCase("gzip", str, true)) {
                GzipSource gzipSource = new GzipSource(buffer.clone());

                try {
                    Buffer result = new Buffer();
                    // closeFinally closes the gzip source on both success and failure, passing
                    // along any primary exception.
                    result.writeAll(gzipSource);
                    buffer = result;
                } catch (Throwable localThrowable2) {
                    try {
                        throw localThrowable2;
                    } finally {
                        ImageLoader.closeFinally(gzipSource, localThrowable2);
                    }
                }
                ImageLoader.closeFinally(gzipSource, null);
            }
            MediaType mediaType = (responseBody).contentType();

            Charset charset = null;
            if (mediaType != null) {
                // The charset comes from Content-Type, falling back to UTF-8.
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                ArgumentChecker.checkNotNullExpressionValue(charset, "UTF_8");
            }
            // 解析后替换的响应体 只保留data部分
            ResponseBody newBody = null;
            if (contentLength != 0L) {
                Buffer localBuffer1 = buffer.clone();
                String bodyResultStr = localBuffer1.readString(localBuffer1.size, charset);
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(bodyResultStr);
                } catch (Exception e) {
                    // A body that is not JSON is only logged, and the response passes through
                    // unchanged.
                    e.printStackTrace();
                }
                if (jSONObject != null) {
                    try {
                        // A missing envelope code reads as -1 and is treated as failure. A missing
                        // "msg" raises JSONException.
                        code = jSONObject.optInt("code", -1);


                        if (code != 200) {
                            String msgStr = jSONObject.getString("msg");
                            ToastUtils.show(msgStr);
                            code = jSONObject.optInt("code", -1);


                            ArgumentChecker.checkNotNullExpressionValue(msgStr, "msg");
                            throw new ApiException(code, msgStr);
                        }

                        ResponseBody.Companion companion = ResponseBody.Companion;

                        // Only "data" is kept. Objects and arrays use toString. Other values go
                        // through Gson, so a string becomes a quoted JSON string. A missing "data"
                        // throws JSONException.
                        Object objData = jSONObject.get("data");
                        String json;
                        if (objData instanceof JSONObject) {
                            json = jSONObject.get("data").toString();
                        } else if (objData instanceof JSONArray) {
                            json = jSONObject.get("data").toString();
                        } else {

                            Gson gson;
                            // A cached "delegateGson" wins. Otherwise one null-serializing Gson is
                            // built once and stored as "defaultGson".
                            if (GsonCache.cache.containsKey("delegateGson")) {
                                gson = GsonCache.cache.get("delegateGson");
                            } else if (GsonCache.cache.containsKey("defaultGson")) {
                                gson = GsonCache.cache.get("defaultGson");
                            } else {
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls = true;
                                builder.lenient = false;
                                gson = builder.create();
                                GsonCache.cache.put("defaultGson", gson);
                            }
                            json = gson.toJson(objData);

                            ArgumentChecker.checkNotNullExpressionValue(json, "toJson(jsonObject.get(\"data\"))");
                        }
                        // The new body keeps the original media type.
                        newBody = companion.create(json, mediaType);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }


            }
            if (newBody != null) {

                Request localRequest = response.request;
                Protocol localProtocol = response.protocol;
                // code is reset to the HTTP status here, not the envelope code.
                code = response.code;
                String str2 = response.message;
                Handshake localHandshake = response.handshake;


                Headers.Builder builder = response.headers.newBuilder();

                Response localResponse1 = response.networkResponse;

                Response localResponse2 = response.cacheResponse;

                Response localResponse3 = response.priorResponse;

                long l1 = response.sentRequestAtMillis;
                long l2 = response.receivedResponseAtMillis;
                Exchange exchange = response.exchange;

                // These checks match what Response requires, since the response is rebuilt
                // directly with only the body swapped.
                boolean validCode = code >= 0;

                String msgStr2 = "code < 0: ";
                if (!validCode) {
                    msgStr2 = ArgumentChecker.stringPlus("code < 0: ", code);
                    throw new IllegalStateException(msgStr2.toString());
                }

                msgStr2 = "request == null";
                if (localRequest == null) {
                    throw new IllegalStateException(msgStr2.toString());
                }

                msgStr2 = "protocol == null";
                if (localProtocol == null) {
                    throw new IllegalStateException(msgStr2.toString());
                }
                msgStr2 = "message == null";
                if (str2 == null) {
                    throw new IllegalStateException(msgStr2.toString());
                } else {
                    Headers localHeaders = builder.build();

                    response = new Response(localRequest, localProtocol, str2, code, localHandshake, localHeaders, newBody, localResponse1, localResponse2,
                            localResponse3, l1, l2, exchange);
                }

            }

        }
        return response;
    }

    public AuthInterceptor(NetworkModule tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    // 原样抛出受检异常 不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked JSONException escapes
        // intercept undeclared.
        throw (T) thrown;
    }

}
