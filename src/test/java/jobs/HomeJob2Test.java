/*
 * Subclasses HomeJobTest, with ServerRunner.Only naming its tab-opening test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aTabOpensTheRoomsOfThatTab")
public class HomeJob2Test extends HomeJobTest {
}
