// Stand-in for the update library's config (org.lzh.framework.updatepluginlib.b_2): check URL, parser, callbacks and install creator.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.b.c_2;
import org.lzh.framework.updatepluginlib.b.d_2;
import org.lzh.framework.updatepluginlib.c.o;

public class b_2 {

    private static final b_2 config = new b_2();

    String url;
    UpdateParser parser;
    public c_2 checkCallback;
    d_2 downloadCallback;
    o installCreator;

    public static b_2 a() {
        return config;
    }

    public b_2 a(String url) {
        this.url = url;
        return this;
    }

    public b_2 a(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public b_2 a(c_2 checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public b_2 a(d_2 downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public b_2 a(o installCreator) {
        this.installCreator = installCreator;
        return this;
    }
}
