// Stand-in for the sylavio Retrofit library (B4A wrapper): only the members this app calls, written from
// its callers. It hands on to OkHttp: Json POSTs a JSON body to base URL + endpoint with the builder's
// headers and raises <prefix>_onnext(Amir_ResponseBody) or <prefix>_onerror(String) on the main thread.
package sylavio.retrofit;

import java.io.IOException;
import java.util.Map;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Retrofit {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private BA ba;
    private RetrofitBuilder builder;

    public void Initialize(BA ba, RetrofitBuilder builder) {
        this.ba = ba;
        this.builder = builder;
    }

    /** The map's values (strings, numbers, booleans, nested maps and lists) become JSON values. */
    public String toJson(Object map) {
        return new JSONObject((Map<?, ?>) map).toString();
    }

    /** A reply other than 2xx, or a failed connection, raises onerror with its message. */
    public void Json(String prefix, String endpoint, String json) {
        final String event = prefix.toLowerCase(BA.cul);
        Request.Builder rb = new Request.Builder().url(builder.getBaseUrl() + endpoint)
                .post(RequestBody.create(JSON, json));
        for (Map.Entry<String, String> h : builder.copyHeaders().entrySet())
            rb.header(h.getKey(), h.getValue());
        client.newCall(rb.build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                raise(event + "_onerror", String.valueOf(e.getMessage()));
            }

            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful())
                        raise(event + "_onnext", new Amir_ResponseBody(body));
                    else
                        raise(event + "_onerror", "HTTP " + response.code() + " " + response.message());
                } catch (IOException e) {
                    raise(event + "_onerror", String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void raise(final String event, final Object arg) {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(Retrofit.this, event, arg);
            }
        });
    }
}
