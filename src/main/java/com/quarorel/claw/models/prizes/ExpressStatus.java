package com.quarorel.claw.models.prizes;

/**
 * Carries only the status code from the server.
 */
public class ExpressStatus {
    public int status;
}
