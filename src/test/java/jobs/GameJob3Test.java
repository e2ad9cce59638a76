/*
 * Reruns GameJobTest limited to its chat and other-player test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("chatsBothWaysAndAnotherPlayersWinShowInTheRoom")
public class GameJob3Test extends GameJobTest {
}
