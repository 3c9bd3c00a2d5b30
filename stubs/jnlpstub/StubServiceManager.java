/*
 * Stands in for the Java Web Start host: the ServiceManagerStub that the host installs to hand out
 * the javax.jnlp services. The services here keep their data in a local folder, the code base.
 */
package jnlpstub;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.jnlp.ServiceManager;
import javax.jnlp.ServiceManagerStub;
import javax.jnlp.UnavailableServiceException;

/**
 * Hands out a BasicService, PersistenceService, SingleInstanceService and IntegrationService over
 * one code base folder. ServiceManager accepts only the first stub set, so {@link #install(File)}
 * installs one instance and later calls only move it to another folder.
 */
public class StubServiceManager implements ServiceManagerStub {

	private static StubServiceManager instance;

	private URL codeBase;
	private final FileBasicService basicService = new FileBasicService(this);
	private final FilePersistenceService persistenceService = new FilePersistenceService();
	private final LocalSingleInstanceService singleInstanceService = new LocalSingleInstanceService(this);
	private final LocalIntegrationService integrationService = new LocalIntegrationService();

	/**
	 * Installs the services with the given folder as code base and creates the folder.
	 */
	public static synchronized StubServiceManager install(File codeBase) {
		if (instance == null) {
			instance = new StubServiceManager();
			ServiceManager.setServiceManagerStub(instance);
		}
		codeBase.mkdirs();
		try {
			instance.codeBase = codeBase.getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(e);
		}
		return instance;
	}

	/** @return the code base folder as a URL ending in '/' */
	public URL getCodeBase() {
		return codeBase;
	}

	/** @return the code base folder */
	public File getCodeBaseDir() {
		try {
			return new File(codeBase.toURI());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public LocalSingleInstanceService getSingleInstanceService() {
		return singleInstanceService;
	}

	@Override
	public Object lookup(String name) throws UnavailableServiceException {
		if ("javax.jnlp.BasicService".equals(name)) {
			return basicService;
		} else if ("javax.jnlp.PersistenceService".equals(name)) {
			return persistenceService;
		} else if ("javax.jnlp.SingleInstanceService".equals(name)) {
			return singleInstanceService;
		} else if ("javax.jnlp.IntegrationService".equals(name)) {
			return integrationService;
		}
		throw new UnavailableServiceException(name);
	}

	@Override
	public String[] getServiceNames() {
		return new String[] { "javax.jnlp.BasicService", "javax.jnlp.PersistenceService",
				"javax.jnlp.SingleInstanceService", "javax.jnlp.IntegrationService" };
	}
}
