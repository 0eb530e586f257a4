// Stand-in for ShareSDK third-party sign-in (cn.sharesdk.framework.PlatformDb): the signed-in
// identity of one platform.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;

    void set(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
