// Stand-in for the update library's Update model (org.lzh.framework.updatepluginlib.model.Update): the newest version the server offers.
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;

    /** Download URL of the new package. */
    public String getUpdateUrl() {
        return updateUrl;
    }

    /** Version code, compared with the installed one. */
    public int getVersionCode() {
        return versionCode;
    }

    /** Notes on what the version changes. */
    public String getUpdateContent() {
        return updateContent;
    }

    /** Version name shown to the user. */
    public String getVersionName() {
        return versionName;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
