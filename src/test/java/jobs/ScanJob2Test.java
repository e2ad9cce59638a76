/*
 * Inherits all of ScanJobTest's tests, with ServerRunner.Only naming
 * aPictureTheServerCannotReadIsRefusedWithItsMessage.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aPictureTheServerCannotReadIsRefusedWithItsMessage")
public class ScanJob2Test extends ScanJobTest {
}
