/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * theHomeRecommendGridShowsTheTabs.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theHomeRecommendGridShowsTheTabs")
public class ScreensJob6Test extends ScreensJobTest {
}
