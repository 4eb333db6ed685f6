// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.location;

/** Location request options; kept as plain fields, the stand-in reads only the coordinate type. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    /**
     * Only stored: the client here reports a single fix on start, whereas Baidu's client locates
     * again at this interval in milliseconds when it is 1000 or more.
     */
    private int scanSpan;
    /**
     * Stored but never read here; in Baidu's SDK true lets the client use GPS for its fixes.
     */
    private boolean openGps;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean needLocationPoiList;
    private boolean needAltitude;
    private boolean needDeviceDirect;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private boolean autoNotify;
    private int autoNotifyMaxInterval;
    private int autoNotifyMinTimeInterval;
    private int autoNotifyMinDistance;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isIsNeedLocationDescribe() {
        return needLocationDescribe;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public boolean isIsNeedLocationPoiList() {
        return needLocationPoiList;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needLocationPoiList = need;
    }

    public boolean isIsNeedAltitude() {
        return needAltitude;
    }

    public void setIsNeedAltitude(boolean need) {
        needAltitude = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    public boolean isLocationNotify() {
        return locationNotify;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public boolean isIgnoreKillProcess() {
        return ignoreKillProcess;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setOpenAutoNotifyMode() {
        autoNotify = true;
    }

    public void setOpenAutoNotifyMode(int maxInterval, int minTimeInterval, int minDistance) {
        autoNotify = true;
        autoNotifyMaxInterval = maxInterval;
        autoNotifyMinTimeInterval = minTimeInterval;
        autoNotifyMinDistance = minDistance;
    }
}
