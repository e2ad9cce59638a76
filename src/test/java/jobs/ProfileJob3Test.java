/*
 * Inherits every ProfileJobTest test; its Only annotation names the phone-binding test.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("bindPhoneNeedsTheRightSmsCodeThenTheServerKeepsTheNumber")
public class ProfileJob3Test extends ProfileJobTest {
}
