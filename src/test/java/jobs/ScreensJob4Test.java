package jobs;

import start.ServerRunner;

@ServerRunner.Only("myChoiceFromTheVoteBarShowsBothTasteTabs")
public class ScreensJob4Test extends ScreensJobTest {
}
