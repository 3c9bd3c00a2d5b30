/*
 * Stands in for the Java Web Start host's javax.jnlp.BasicService: the code base is a local folder
 * and there is no browser.
 */
package jnlpstub;

import java.net.URL;

import javax.jnlp.BasicService;

/**
 * A BasicService whose code base is the folder of its StubServiceManager.
 */
public class FileBasicService implements BasicService {

	private final StubServiceManager manager;

	FileBasicService(StubServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public URL getCodeBase() {
		return manager.getCodeBase();
	}

	@Override
	public boolean isOffline() {
		return true;
	}

	@Override
	public boolean showDocument(URL url) {
		return false;
	}

	@Override
	public boolean isWebBrowserSupported() {
		return false;
	}
}
