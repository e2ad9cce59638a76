/*
 * Inherits all of PushJobTest's tests, with ServerRunner.Only naming
 * payloadsWithoutUrlOrContentShowNothing.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("payloadsWithoutUrlOrContentShowNothing")
public class PushJob2Test extends PushJobTest {
}
