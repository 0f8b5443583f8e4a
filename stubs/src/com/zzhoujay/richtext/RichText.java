/*
 * Stand-in for the RichText library (com.zzhoujay.richtext), not the library itself:
 * RichText.from(html).bind(owner).into(textView) sets the HTML, rendered by Html.fromHtml,
 * into the TextView; RichText.clear(owner) is the owner's release call.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

import java.io.File;

public class RichText {
    private static File cacheDir;

    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    /**
     * Keeps the folder the real library caches images in; this stand-in loads no images.
     */
    public static void initCacheDir(File dir) {
        cacheDir = dir;
    }

    /**
     * Frees what the real library keeps for the owner given to bind; this stand-in keeps nothing.
     */
    public static void clear(Object owner) {
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void show(TextView textView) {
        textView.setText(Html.fromHtml(config.source));
    }
}
