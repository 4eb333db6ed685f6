// Stand-in for JPush (Jiguang push SDK), written for this app (not the vendor's code).
package cn.jpush.android.api;

/** A custom (pass-through) message: the text and the extras JSON string. */
public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
