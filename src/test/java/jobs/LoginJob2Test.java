/*
 * Inherits every LoginJobTest test; its Only annotation names the bad-number-or-wrong-code test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("badNumberOrWrongCodeShowsTheServersErrorAndStaysSignedOut")
public class LoginJob2Test extends LoginJobTest {
}
