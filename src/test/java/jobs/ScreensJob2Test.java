/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * feedbackOpensTheFeedbackPage.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("feedbackOpensTheFeedbackPage")
public class ScreensJob2Test extends ScreensJobTest {
}
