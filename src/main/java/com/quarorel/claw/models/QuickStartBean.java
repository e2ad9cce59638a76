/*
 * Mutable record of a quick-start response: an int id, state and uid, four stream strings and a
 * Wawa, each with a plain getter and setter. No setter checks or derives anything, so unset
 * strings and the Wawa stay null and unset ints stay 0.
 */
package com.quarorel.claw.models;

import com.quarorel.claw.models.core.Wawa;

public class QuickStartBean {

    private int id;
    private int state;
    private int uid;
    private String streamMaster;
    private String streamSlave;
    private String streamPlayer;
    /**
     * Kept separate from the master, slave and player streams; no method copies one into another.
     */
    private String stream;
    private Wawa wawa;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getStreamMaster() {
        return streamMaster;
    }

    public void setStreamMaster(String streamMaster) {
        this.streamMaster = streamMaster;
    }

    public String getStreamSlave() {
        return streamSlave;
    }

    public void setStreamSlave(String streamSlave) {
        this.streamSlave = streamSlave;
    }

    public String getStreamPlayer() {
        return streamPlayer;
    }

    public void setStreamPlayer(String streamPlayer) {
        this.streamPlayer = streamPlayer;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public Wawa getWawa() {
        return wawa;
    }

    public void setWawa(Wawa wawa) {
        this.wawa = wawa;
    }

}
