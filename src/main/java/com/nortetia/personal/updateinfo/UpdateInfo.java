/*
 * Plain mutable holder for a release's download url, version and description, each settable and
 * readable; UpdateInfoService's download takes a url string rather than this object.
 */
package com.nortetia.personal.updateinfo;

/**
 * 新版本信息：下载地址、版本号、更新说明
 */
public class UpdateInfo {
    private String url;
    private String version;
    private String description;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
