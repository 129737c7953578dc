package com.sk.weichat.socket.msg;

import java.util.List;

/**
 * Joins rooms and asks for their messages since a time (command 14): each entry is
 * "roomJid,startTime", endTime bounds them all.
 */
public class PullBatchGroupMessage extends AbstractMessage {
    private List<String> jidList;
    private long endTime;

    public List<String> getJidList() { return jidList; }
    public void setJidList(List<String> jidList) { this.jidList = jidList; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
