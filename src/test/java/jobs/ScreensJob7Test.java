/*
 * Inherits all of ScreensJobTest's tests, with ServerRunner.Only naming
 * theGuideRunsItsStepsToItsEndAndTheServerRecordsIt.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("theGuideRunsItsStepsToItsEndAndTheServerRecordsIt")
public class ScreensJob7Test extends ScreensJobTest {
}
