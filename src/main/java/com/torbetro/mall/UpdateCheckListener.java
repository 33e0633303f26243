/*
 * Check callbacks for the update checker, each with an empty body, so check errors, update and
 * no-update results, ignores and user cancels cause no action here.
 */
package com.torbetro.mall;

class UpdateCheckListener implements org.lzh.framework.updatepluginlib.callback.UpdateCheckCB {

    final MyApp app;

    UpdateCheckListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onCheckError(int code, String message) { }

    @Override
    public void onUserCancel() { }

    @Override
    public void hasUpdate(org.lzh.framework.updatepluginlib.model.Update updateInfo) { }

    @Override
    public void onCheckIgnore(org.lzh.framework.updatepluginlib.model.Update updateInfo) { }

    @Override
    public void noUpdate() { }
}
