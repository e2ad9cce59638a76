/*
 * Reruns the UploadJobTest class with ServerRunner.Only naming the wish test instead of the
 * parent's value.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aWishWithTwoPicturesIsStoredAndATooLongOneIsRefused")
public class UploadJob2Test extends UploadJobTest {
}
