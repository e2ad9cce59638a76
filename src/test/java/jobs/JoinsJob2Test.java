/*
 * Reuses JoinsJobTest unchanged under a ServerRunner.Only mark naming one case.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aPagesFastEnterRoomClosesThePageAndOpensARoom")
public class JoinsJob2Test extends JoinsJobTest {
}
