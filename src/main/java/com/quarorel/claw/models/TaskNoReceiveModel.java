/*
 * Holds two int counts: waitFinish and completed.
 */
package com.quarorel.claw.models;

public class TaskNoReceiveModel {

    public int waitFinish;
    public int completed;
}
