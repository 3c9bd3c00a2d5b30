/*
 * Starts the service on a single-instance host rooted at a fresh temporary folder, sends a second
 * activation and waits for its arguments to reach the listener. Once the service ends, activation
 * must find no instance.
 */
package net.syrevo.jnlp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jnlpstub.LocalSingleInstanceService;
import jnlpstub.StubServiceManager;

import org.junit.Test;

public class SingletonServiceTest {

	@Test
	public void secondActivationReachesTheListener() throws Exception {
		// The host keeps its port file in this folder, so a fresh one keeps other runs from
		// answering.
		LocalSingleInstanceService host = StubServiceManager.install(Files.createTempDirectory("single instance").toFile())
				.getSingleInstanceService();
		final LinkedBlockingQueue<String[]> received = new LinkedBlockingQueue<String[]>();
		SingletonService.startService(new SingletonService.Listener() {
			public void main(String[] args) {
				received.offer(args);
			}
		});
		try {
			assertTrue(host.activate(new String[] { "open", "file.txt" }));
			// Arguments arrive on the host's own listening thread, so the test waits up to ten
			// seconds instead of reading at once.
			assertArrayEquals(new String[] { "open", "file.txt" }, received.poll(10, TimeUnit.SECONDS));
		} finally {
			SingletonService.endService();
		}
		assertFalse(host.activate(new String[0]));
	}
}
