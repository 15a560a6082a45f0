// Stand-in for JPush NotificationMessage: the title and content of a notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
