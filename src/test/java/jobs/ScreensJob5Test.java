/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * theDialogBrowserShowsItsPageAndClosesFromAbove.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theDialogBrowserShowsItsPageAndClosesFromAbove")
public class ScreensJob5Test extends ScreensJobTest {
}
