/*
 * Reruns GameHistoryJobTest limited to its once-per-game complaint test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aComplaintNeedsAReasonAndIsTakenOncePerGame")
public class GameHistoryJob2Test extends GameHistoryJobTest {
}
