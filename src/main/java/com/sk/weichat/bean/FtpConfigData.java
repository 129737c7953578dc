package com.sk.weichat.bean;

import java.io.Serializable;
import java.util.List;

/** A config server's answer: the file (FTP) domains and the API addresses it names. */
public class FtpConfigData implements Serializable {
    private List<String> ftpDomains;
    private List<String> apiUrls;

    public List<String> getFtpDomains() { return ftpDomains; }
    public void setFtpDomains(List<String> ftpDomains) { this.ftpDomains = ftpDomains; }
    public List<String> getApiUrls() { return apiUrls; }
    public void setApiUrls(List<String> apiUrls) { this.apiUrls = apiUrls; }
}
