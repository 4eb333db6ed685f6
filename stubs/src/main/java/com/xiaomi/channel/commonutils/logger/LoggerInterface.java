// Stand-in for Xiaomi MiPush, written for this app (not the vendor's code).
package com.xiaomi.channel.commonutils.logger;

/** Where the push client writes its log lines. */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
