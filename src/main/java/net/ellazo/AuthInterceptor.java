/*
 * Rebuilds each outgoing request with JSON, charset and scope headers plus a bearer token read
 * from shared preferences, then inspects the reply. Not-found, forbidden and server-error statuses
 * become a toast and ApiException, while 401 posts a TOKEN_EXPIRED event. For a 200 reply the
 * whole body is buffered, gunzipped when Content-Encoding says gzip, and parsed as a JSON
 * envelope. Unless the envelope's code is 200 it is rejected with ApiException. Otherwise a new
 * Response is built whose body holds only the envelope's data value, so converters later in the
 * call parse the bare payload.
 */
package net.ellazo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.io.CloseableKt;

import kotlin.collections.MapsKt;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.internal.connection.Exchange;
import eventbus.MessageBus;
import eventbus.LoginEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AuthInterceptor implements Interceptor {

    public final NetworkModule networkModule;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Objects.requireNonNull(originalRequest);
        HttpUrl httpUrl = originalRequest.url();
        String method = originalRequest.method();
        RequestBody body = originalRequest.body();
        // Existing tags are copied into a mutable map so the rebuilt request keeps them; a request
        // without tags starts from a fresh LinkedHashMap.
        Map tagsMap = originalRequest.getTags$okhttp().isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(originalRequest.getTags$okhttp());
        Headers.Builder headersBuilder = originalRequest.headers().newBuilder();

        // Headers.Builder.add appends and does not replace, so a request that already carries one
        // of these names ends up with both values.
        headersBuilder.add("Content_Type", "application/json");
        headersBuilder.add("charset", "UTF-8");
        headersBuilder.add("scope", "yixi");
        // The token is read on every request, so a newly stored sys_token takes effect on the next
        // call; with none stored the header is just the Bearer prefix.
        String token = Intrinsics.stringPlus("Bearer ", SPUtils.getInstance().getString("sys_token", ""));
        headersBuilder.add("Authorization", token);

        if (httpUrl == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map unmodifiableTagsMap;
        // The constructor is given a read-only tag map: the shared empty map when there are no
        // tags, otherwise an unmodifiable copy that later changes to tagsMap cannot reach.
        if (tagsMap.isEmpty()) {
            unmodifiableTagsMap = MapsKt.emptyMap();

        } else {
            unmodifiableTagsMap = Collections.unmodifiableMap(new LinkedHashMap(tagsMap));
        }
        // The request is constructed directly, keeping the original URL, method and body and
        // changing only the headers and tag map.
        Response response = chain.proceed(new Request(httpUrl, method, headers, body, unmodifiableTagsMap));
        int code = response.code();
        // Not found, forbidden and server errors show a toast and throw ApiException. Unauthorized
        // posts TOKEN_EXPIRED on "token_login" and returns the response unchanged. Other codes
        // pass through untouched.
        if (code != HttpURLConnection.HTTP_OK) {
            if (code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                if (code != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    if (code != HttpURLConnection.HTTP_FORBIDDEN) {
                        if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            ToastUtils.show("接口不存在");
                            throw new ApiException(HttpURLConnection.HTTP_NOT_FOUND, "接口不存在");
                        }
                    } else {
                        ToastUtils.show("没有权限");
                        throw new ApiException(HttpURLConnection.HTTP_FORBIDDEN, "没有权限");
                    }
                } else {
                    ToastUtils.show("服务器错误");
                    throw new ApiException(HttpURLConnection.HTTP_INTERNAL_ERROR, "服务器错误");
                }
            } else {
                ToastUtils.show("token过期");
                MessageBus.INSTANCE.get("token_login").post(LoginEvent.TOKEN_EXPIRED);
            }
        } else {
            ResponseBody responseBody = response.body();
            // A 200 reply must carry a body; checkNotNull throws if it is missing.
            Intrinsics.checkNotNull(responseBody);


            // contentLength is -1 when the length is unknown, and that still counts as non-zero
            // below, so only an explicit zero length skips parsing.
            long contentLength = responseBody.contentLength();


            BufferedSource source = responseBody.source();
            // request(Long.MAX_VALUE) pulls the entire body into the source's buffer without
            // consuming it, so the body stays readable downstream while this copy is inspected.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            String contentEncoding = response.headers().get("Content-Encoding");
            if (StringsKt.equals("gzip", contentEncoding, true)) {
                // The buffer is cloned before decompressing so the body's own bytes are not
                // consumed; the decompressed result replaces buffer only for parsing here.
                GzipSource gzipSource = new GzipSource(buffer.clone());

                try {
                    Buffer result = new Buffer();
                    result.writeAll(gzipSource);
                    buffer = result;
                } catch (Throwable e) {
                    // The failure is rethrown, and closeFinally closes the gzip source first,
                    // recording any close error as suppressed on the original one.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(gzipSource, e);
                    }
                }
                CloseableKt.closeFinally(gzipSource, null);
            }
            MediaType mediaType = responseBody.contentType();

            // The charset falls back to UTF-8 both when there is no content type and when the
            // content type names no charset.
            Charset charset = null;
            if (mediaType != null) {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            // 解析后替换的响应体 只保留data部分
            ResponseBody newBody = null;
            if (contentLength != 0L) {
                // A second clone is read, so reading the string does not drain buffer.
                Buffer bodyCopy = buffer.clone();
                String bodyResultStr = bodyCopy.readString(bodyCopy.size(), charset);
                JSONObject bodyJson = null;
                try {
                    // Text that is not a JSON object is only logged: bodyJson stays null, newBody
                    // stays null, and the original response is returned untouched.
                    bodyJson = new JSONObject(bodyResultStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bodyJson != null) {
                    try {
                        // A missing code field yields -1 and counts as a failure. Example:
                        // {"code":200,"data":{…}} passes, while {"code":401,"msg":"x"} shows x and
                        // throws ApiException(401, "x"). The local code is overwritten here and
                        // read again from the response further down.
                        code = bodyJson.optInt("code", -1);


                        if (code != 200) {
                            // If msg is absent, getString throws JSONException, which surfaces
                            // through sneakyThrow rather than as ApiException.
                            String msgStr = bodyJson.getString("msg");
                            ToastUtils.show(msgStr);
                            throw new ApiException(code, msgStr);
                        }

                        // get also throws JSONException when data is missing, so a success
                        // envelope without data fails the same way.
                        Object objData = bodyJson.get("data");
                        String json;
                        // Objects and arrays are reused as their own JSON text; any other value is
                        // serialized with Gson into a JSON literal, e.g. the string ok becomes
                        // "ok" with quotes and the number 5 stays 5.
                        if (objData instanceof JSONObject) {
                            json = objData.toString();
                        } else if (objData instanceof JSONArray) {
                            json = objData.toString();
                        } else {

                            Gson gson;
                            // The first Gson instance GsonUtils has is used, first the one
                            // registered as delegateGson, then defaultGson. If neither exists, a
                            // new one is built that writes nulls and skips HTML escaping, and it
                            // is registered as defaultGson for later calls.
                            if (GsonUtils.getGson("delegateGson") != null) {
                                gson = GsonUtils.getGson("delegateGson");
                            } else if (GsonUtils.getGson("defaultGson") != null) {
                                gson = GsonUtils.getGson("defaultGson");
                            } else {
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                builder.disableHtmlEscaping();
                                gson = builder.create();
                                GsonUtils.setGson("defaultGson", gson);
                            }
                            json = gson.toJson(objData);

                        }
                        // The replacement body keeps the original media type but contains only the
                        // extracted data text.
                        newBody = ResponseBody.Companion.create(json, mediaType);
                    } catch (JSONException e) {
                        // Written as a throw so this branch visibly ends here; sneakyThrow itself
                        // never returns and raises the JSONException unchanged.
                        throw sneakyThrow(e);
                    }
                }


            }
            if (newBody != null) {

                Request localRequest = response.request();
                Protocol localProtocol = response.protocol();
                // Reset from the response because code was overwritten with the envelope's code;
                // the rebuilt response keeps the HTTP status.
                code = response.code();
                String message = response.message();
                Handshake localHandshake = response.handshake();


                Headers.Builder builder = response.headers().newBuilder();

                Response networkResponse = response.networkResponse();

                Response cacheResponse = response.cacheResponse();

                Response priorResponse = response.priorResponse();

                long sentRequestAtMillis = response.sentRequestAtMillis();
                long receivedResponseAtMillis = response.receivedResponseAtMillis();
                Exchange exchange = response.exchange();

                // These checks guard the Response constructor against a negative code or missing
                // request, protocol or message before every original attribute except the body is
                // carried over.
                if (code < 0) {
                    throw new IllegalStateException(Intrinsics.stringPlus("code < 0: ", code));
                }

                if (localRequest == null) {
                    throw new IllegalStateException("request == null");
                }

                if (localProtocol == null) {
                    throw new IllegalStateException("protocol == null");
                }
                if (message == null) {
                    throw new IllegalStateException("message == null");
                } else {
                    Headers localHeaders = builder.build();

                    response = new Response(localRequest, localProtocol, message, code, localHandshake, localHeaders, newBody, networkResponse, cacheResponse,
                            priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                }

            }

        }
        return response;
    }

    public AuthInterceptor(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    // 原样抛出受检异常 不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
