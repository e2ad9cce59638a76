/*
 * Reruns the UploadJobTest class with ServerRunner.Only naming the dynamic-avatar test instead of
 * the parent's value.
 */
package jobs;

import start.ServerRunner;

@ServerRunner.Only("aDynamicAvatarGifIsUploadedAndWaitsForReview")
public class UploadJob3Test extends UploadJobTest {
}
