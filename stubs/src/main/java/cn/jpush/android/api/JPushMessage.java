// Stand-in for JPush (Jiguang push SDK), written for this app (not the vendor's code).
package cn.jpush.android.api;

/** The result of an alias operation. */
public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias='" + alias + "', errorCode=" + errorCode + "}";
    }
}
