// Stand-in for Mob SMSSDK (cn.smssdk.OnSendMessageHandler): asked before a code is sent; true stops it.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
