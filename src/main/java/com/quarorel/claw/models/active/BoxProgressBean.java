/*
 * Holds a current score, the total score and a status code.
 */
package com.quarorel.claw.models.active;

public class BoxProgressBean {
    public int score;
    public int totalScore;
    public int status;
}
