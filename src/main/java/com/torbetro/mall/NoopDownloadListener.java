package com.torbetro.mall;

import java.io.File;

class NoopDownloadListener implements org.lzh.framework.updatepluginlib.b.d_2 {

    final MyApp app;

    NoopDownloadListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void a(long current, long total) { }

    @Override
    public void a(File file) { }

    @Override
    public void a() { }

    @Override
    public void a(int code, String message) { }
}
