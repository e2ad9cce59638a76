/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * theVoteBarOpensTheSubmitPage.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theVoteBarOpensTheSubmitPage")
public class ScreensJob3Test extends ScreensJobTest {
}
