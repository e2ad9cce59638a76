/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * myChoiceFromTheVoteBarListsTheTwoVotedProducts.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("myChoiceFromTheVoteBarListsTheTwoVotedProducts")
public class ScreensJob4Test extends ScreensJobTest {
}
