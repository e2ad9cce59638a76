/*
 * Reruns GameJobTest limited to its lost-catch test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("lostCatchesShowTheLossAndTheRoomIsFreeAfterward")
public class GameJob2Test extends GameJobTest {
}
