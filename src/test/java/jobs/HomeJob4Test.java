/*
 * Subclasses HomeJobTest, with ServerRunner.Only naming its pull-to-refresh headline test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("pullingTheHomeBringsNewCatchesWhichOpenTheHeadlines")
public class HomeJob4Test extends HomeJobTest {
}
