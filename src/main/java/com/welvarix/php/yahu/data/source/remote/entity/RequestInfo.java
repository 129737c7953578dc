/*
 * Generic request envelope that pairs client and device metadata with a typed data payload. Every
 * metadata field is a String, including emulator, and is set only through its setter with no
 * checks. A new instance therefore starts with every field null until the caller fills it in.
 */
package com.welvarix.php.yahu.data.source.remote.entity;

/**
 * 网络请求的实体类
 *
 */


public class RequestInfo<T> {

    /**
     * Session and platform identifiers; the class leaves them null unless a setter is called.
     */
    private String sid;
    private String plat;
    private String version;
    private String product;
    /**
     * Auth token; toString prints it in full, so logging this object exposes it.
     */
    private String token;
    private String platVersion;
    private String mobileModel;
    private String agcode;
    /**
     * Device identifiers imei, imsi and macAddress are also printed verbatim by toString.
     */
    private String imei;
    private String imsi;
    private String macAddress;
    private String emulator;

    /**
     * Typed payload of the request; setData stores the reference as given.
     */
    private T data;

    public RequestInfo() {
    }

    public String getAgcode() {
        return agcode;
    }

    public T getData() {
        return data;
    }

    public String getEmulator() {
        return emulator;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public String getPlat() {
        return plat;
    }

    public String getPlatVersion() {
        return platVersion;
    }

    public String getProduct() {
        return product;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public void setAgcode(String agcode) {
        this.agcode = agcode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEmulator(String emulator) {
        this.emulator = emulator;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setPlatVersion(String platVersion) {
        this.platVersion = platVersion;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints every field in order, including null ones as "null", and puts the payload in through
     * its own toString.
     */
    @Override
    public String toString() {
        return "RequestInfo{" +
                "sid='" + sid + '\'' +
                ", plat='" + plat + '\'' +
                ", version='" + version + '\'' +
                ", product='" + product + '\'' +
                ", token='" + token + '\'' +
                ", platVersion='" + platVersion + '\'' +
                ", mobileModel='" + mobileModel + '\'' +
                ", agcode='" + agcode + '\'' +
                ", imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", emulator='" + emulator + '\'' +
                ", data=" + data +
                '}';
    }
}
