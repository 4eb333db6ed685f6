// Stand-in for JPush (Jiguang push SDK), written for this app (not the vendor's code).
package cn.jpush.android.api;

/** A notification that arrived: its content and the extras JSON string. */
public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
