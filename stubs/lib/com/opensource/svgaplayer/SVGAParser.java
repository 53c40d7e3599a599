// Stand-in for SVGAPlayer's SVGAParser: reads a placeholder .svga asset, a properties file with frames, fps and color.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SVGAParser {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Parses assets/name and answers later on the main thread. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity entity;
        // The asset is opened and parsed on the calling thread and only the callback is deferred,
        // whereas SVGAParser decodes on a background thread.
        try (InputStream in = context.getAssets().open(name)) {
            Properties p = new Properties();
            p.load(in);
            entity = new SVGAVideoEntity(Integer.parseInt(p.getProperty("frames").trim()),
                    Integer.parseInt(p.getProperty("fps").trim()), Color.parseColor(p.getProperty("color").trim()));
        } catch (IOException | RuntimeException e) {
            if (callback != null) main.post(callback::onError);
            return;
        }
        if (callback != null) main.post(() -> callback.onComplete(entity));
    }
}
