/*
 * Checks how server codes are read into the client's state enums. Every machine and round state
 * reads back from its own code, and an unmatched code throws ApiException. The other cases are
 * checked case by case: which machine states count as in game, which round states count as in
 * progress, result codes with only 2 read as Catch, and game values where anything unmatched reads
 * as Fail.
 */
package com.quarorel.claw.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quararen.core.exception.ApiException;

import org.junit.Test;

/** How the server's machine, round, game and result codes are read on the client. */
public class ClawStateTest {

    @Test
    public void everyMachineCodeReadsBackToItsOwnState() {
        for (MachineState state : MachineState.values()) {
            // Reading each state's code back must yield the same state, so no two states share a
            // code.
            assertEquals(state, MachineState.fromCode(state.getCode()));
        }
    }

    @Test
    public void unknownMachineCodeIsAnError() {
        try {
            // 8 matches no machine state, so fromCode must throw rather than return a default.
            MachineState.fromCode(8);
            fail("an unknown machine code must not be read as a state");
        } catch (ApiException expected) {
        }
    }

    @Test
    public void machineIsInGameFromPlayingThroughWaitingOnly() {
        // Only Playing and Waiting are in game among the states checked; Idle, Result and Recycle
        // are not.
        assertFalse(MachineState.Idle.isInGame());
        assertTrue(MachineState.Playing.isInGame());
        assertTrue(MachineState.Waiting.isInGame());
        assertFalse(MachineState.Result.isInGame());
        assertFalse(MachineState.Recycle.isInGame());
    }

    @Test
    public void roundCodesReadBackAndUnknownIsAnError() {
        for (RoundState state : RoundState.values()) {
            assertEquals(state, RoundState.fromCode(state.getCode()));
        }
        try {
            // 5 matches no round state and must throw.
            RoundState.fromCode(5);
            fail("an unknown round code must not be read as a state");
        } catch (ApiException expected) {
        }
    }

    @Test
    public void roundIsInProgressFromPlayingThroughConfirmButNotWhenReady() {
        // Ready is not in progress, while Playing and Confirm are; Over is not either.
        assertFalse(RoundState.Ready.isInProgress());
        assertTrue(RoundState.Playing.isInProgress());
        assertTrue(RoundState.Confirm.isInProgress());
        assertFalse(RoundState.Over.isInProgress());
    }

    @Test
    public void unknownResultIsNeverACatch() {
        // Only code 2 is Catch; 0 is Fail, and 3 and -1 both fall back to UnCatch.
        assertEquals(ResultState.Catch, ResultState.fromCode(2));
        assertEquals(ResultState.Fail, ResultState.fromCode(0));
        assertEquals(ResultState.UnCatch, ResultState.fromCode(3));
        assertEquals(ResultState.UnCatch, ResultState.fromCode(-1));
    }

    @Test
    public void gameValuesReadBackAndUnknownFallsBackToFail() {
        for (GameState state : GameState.values()) {
            assertEquals(state, GameState.fromValue(state.getValue()));
        }
        // Values 0 and 6 are not read as errors but fall back to Fail.
        assertEquals(GameState.Fail, GameState.fromValue(0));
        assertEquals(GameState.Fail, GameState.fromValue(6));
    }
}
