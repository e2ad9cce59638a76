package jobs;

import start.ServerRunner;

@ServerRunner.Only("theGuideTipsTheStartAndStartingShowsTheControls")
public class ScreensJob7Test extends ScreensJobTest {
}
