package com.torbetro.mall;

class UpdateCheckListener implements org.lzh.framework.updatepluginlib.b.c_2 {

    final MyApp app;

    UpdateCheckListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void a(int code, String message) { }

    @Override
    public void a() { }

    @Override
    public void a(org.lzh.framework.updatepluginlib.d.d_2 updateInfo) { }

    @Override
    public void b(org.lzh.framework.updatepluginlib.d.d_2 updateInfo) { }

    @Override
    public void b() { }
}
