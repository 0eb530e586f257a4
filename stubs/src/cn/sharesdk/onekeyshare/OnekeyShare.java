// Stand-in for ShareSDK's share dialog (cn.sharesdk.onekeyshare.OnekeyShare): there is no share
// service here; show() only logs what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private boolean silent;
    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Empty in this stub; in ShareSDK it makes authorization skip the platform's client app and
     * use a web page.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Log.i("ShareSDK", "share to " + platform + (silent ? " (silent)" : "") + ": " + title + " " + titleUrl
                + " " + text + " " + imageUrl + " " + url);
    }
}
