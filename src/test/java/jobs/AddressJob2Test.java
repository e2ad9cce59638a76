/*
 * Inherits every AddressJobTest test and names only the form-validation one in ServerRunner.Only.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("anEmptyOrWrongFieldIsRefusedWithTheAppsMessageAndNothingIsSent")
public class AddressJob2Test extends AddressJobTest {
}
