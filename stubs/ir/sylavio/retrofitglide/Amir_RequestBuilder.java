// Stand-in for the sylavio RetrofitGlide library's request builder: only the members this app calls,
// written from its callers. Into fetches the image (http(s) with OkHttp, file:///android_asset/... from
// the assets, any other text as a file path) on a background thread, decodes it with BitmapFactory,
// shapes it as the options say and sets it on the ImageView on the main thread. A thumbnail request is
// shown until the main image arrives, and stays if the main image fails.
package ir.sylavio.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Amir_RequestBuilder {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /** The request each ImageView shows now (main thread only); older ones are dropped. */
    private static final Map<ImageView, Amir_RequestBuilder> current = new WeakHashMap<ImageView, Amir_RequestBuilder>();
    private String source;
    private Amir_RequestBuilder thumbnail;
    private Amir_Glide.RequestOptions options;
    private boolean mainShown;

    Amir_RequestBuilder(String source) {
        this.source = source;
    }

    public Amir_RequestBuilder URI(String uri) {
        source = uri;
        return this;
    }

    public Amir_RequestBuilder ThumbnailRequest(Amir_RequestBuilder thumb) {
        thumbnail = thumb;
        return this;
    }

    public Amir_RequestBuilder Apply(Amir_Glide.RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Every call fetches and decodes the image again. There is no memory or disk cache here, while
     * Glide serves repeated loads of a source from its caches.
     */
    public void Into(final ImageView view) {
        current.put(view, this);
        view.setImageDrawable(null);
        // A view that has no fixed layout size and is not yet laid out gives 0 here, so the image
        // keeps its own size. Glide waits for the view's layout before it loads.
        final int w = size(view, true), h = size(view, false);
        if (thumbnail != null)
            fetch(view, thumbnail.source, w, h, false);
        fetch(view, source, w, h, true);
    }

    private void fetch(final ImageView view, final String src, final int w, final int h, final boolean main) {
        if (src == null || src.length() == 0)
            return;
        pool.execute(new Runnable() {
            public void run() {
                final Bitmap bmp;
                try {
                    // The image is decoded at full size, not sampled down to the view's size as
                    // Glide does, so a large image takes its whole size in memory.
                    bmp = shape(decode(src), w, h);
                } catch (Exception e) {
                    return;
                }
                if (bmp == null)
                    return;
                BA.handler.post(new Runnable() {
                    public void run() {
                        if (current.get(view) != Amir_RequestBuilder.this || (!main && mainShown))
                            return;
                        mainShown |= main;
                        view.setImageBitmap(bmp);
                    }
                });
            }
        });
    }

    private static Bitmap decode(String src) throws IOException {
        if (src.startsWith("http://") || src.startsWith("https://")) {
            try (Response r = client.newCall(new Request.Builder().url(src).build()).execute()) {
                if (!r.isSuccessful())
                    return null;
                byte[] b = r.body().bytes();
                return BitmapFactory.decodeByteArray(b, 0, b.length);
            }
        }
        String asset = "file:///android_asset/";
        if (src.startsWith(asset)) {
            try (InputStream in = BA.applicationContext.getAssets().open(src.substring(asset.length()))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(src.startsWith("file://") ? src.substring(7) : src);
    }

    /** The view's size as the app set it, else as laid out; 0 when unknown. */
    private static int size(ImageView view, boolean width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int v = lp == null ? -1 : width ? lp.width : lp.height;
        return v > 0 ? v : width ? view.getWidth() : view.getHeight();
    }

    private Bitmap shape(Bitmap src, int w, int h) {
        // Without options the bitmap is shown as it was decoded. Glide's into(ImageView) still
        // applies a centre crop or fit-centre taken from the view's scale type.
        if (src == null || options == null)
            return src;
        Amir_Glide.Transformations t = options.transform;
        boolean crop = options.circle || (t != null && t.centerCrop);
        if (w <= 0 || h <= 0) {
            w = src.getWidth();
            h = src.getHeight();
        }
        if (options.circle)
            w = h = Math.min(w, h);
        if (!crop) {
            w = src.getWidth();
            h = src.getHeight();
        }
        // Centre crop: scale to cover w x h and cut the overflow evenly.
        float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((w - src.getWidth() * scale) / 2f, (h - src.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        if (options.circle) {
            c.drawCircle(w / 2f, h / 2f, w / 2f, paint);
        } else if (t != null && t.radius > 0) {
            float r = t.radius;
            boolean all = t.corners.equals("ALL"), top = t.corners.equals("TOP");
            float tl = all || top ? r : 0, tr = all || top || t.corners.equals("TOP_RIGHT") ? r : 0;
            float br = all ? r : 0, bl = all ? r : 0;
            Path p = new Path();
            p.addRoundRect(new RectF(0, 0, w, h), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            c.drawPath(p, paint);
        } else {
            c.drawRect(0, 0, w, h, paint);
        }
        return out;
    }
}
