/*
 * Stand-in for the RichText library (com.zzhoujay.richtext), not the library itself:
 * what is to be shown (an HTML text) and the object it is bound to.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {
    final String source;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        tag = build.tag;
    }

    public static final class RichTextConfigBuild {
        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this));
            richText.show(textView);
            return richText;
        }
    }
}
