/*
 * Stand-in for OkGo 3.x (not served): the request builder shared by GET and POST. It collects
 * params (nulls dropped) and executes asynchronously on OkGo's OkHttpClient: onStart on the main
 * thread, the call and convertResponse on OkHttp's background thread, then onSuccess or onError
 * and onFinish back on the main looper.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HostRewrite;
import com.lzy.okgo.utils.MainThread;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    /** Merges these params in; their keys replace earlier values of the same keys. */
    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    /** Adds each entry; null values are dropped. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** Builds the OkHttp request for this URL (already host-rewritten) and the collected params. */
    protected abstract okhttp3.Request buildOkRequest(String url);

    /** Sends the request; see the class comment for which thread runs which callback. */
    public void execute(final Callback<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        MainThread.run(() -> {
            callback.onStart(this);
            okhttp3.Request okRequest;
            try {
                if (url == null) throw new IllegalArgumentException("url == null");
                okRequest = buildOkRequest(HostRewrite.rewrite(url));
                if (okRequest.body() != null) {
                    okRequest = okRequest.newBuilder()
                            .method(okRequest.method(), new ProgressRequestBody(okRequest.body(), callback))
                            .build();
                }
            } catch (RuntimeException e) {
                deliver(callback, Response.error(e, null));
                return;
            }
            OkGo.getInstance().getOkHttpClient().newCall(okRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    Response<T> result;
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " " + response.message()
                                    + " for " + response.request().url());
                        }
                        result = Response.success(callback.convertResponse(response), response);
                    } catch (Throwable t) {
                        result = Response.error(t, response);
                    } finally {
                        response.close();
                    }
                    final Response<T> outcome = result;
                    MainThread.post(() -> deliver(callback, outcome));
                }
            });
        });
    }

    /** On the main thread: onSuccess or onError, then onFinish even if the first throws. */
    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        if (!isMainThread()) {
            MainThread.post(() -> deliver(callback, response));
            return;
        }
        try {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        } finally {
            callback.onFinish();
        }
    }

    private static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** Wraps a request body to report uploadProgress as it is written. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressRequestBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            ForwardingSink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final Progress progress = new Progress(written, total);
                    MainThread.post(() -> callback.uploadProgress(progress));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
