/*
 * Stands in for the Java Web Start host's javax.jnlp.SingleInstanceService and for the part of the
 * host's launcher that passes a second start on to the running instance. The running instance
 * listens on a loopback port, written to the file "singleinstance.port" in the code base folder.
 */
package jnlpstub;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jnlp.SingleInstanceListener;
import javax.jnlp.SingleInstanceService;

/**
 * While a listener is registered, activations sent by {@link #activate(String[])}, from this or
 * another program on the same code base, reach it through newActivation.
 */
public class LocalSingleInstanceService implements SingleInstanceService {

	private static final String PORT_FILE = "singleinstance.port";

	private final StubServiceManager manager;
	private final List<SingleInstanceListener> listeners = new CopyOnWriteArrayList<SingleInstanceListener>();
	private ServerSocket server;
	private File portFile;

	LocalSingleInstanceService(StubServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public synchronized void addSingleInstanceListener(SingleInstanceListener listener) {
		listeners.add(listener);
		if (server == null) {
			try {
				server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
				portFile = new File(manager.getCodeBaseDir(), PORT_FILE);
				PrintWriter out = new PrintWriter(portFile, "UTF-8");
				out.println(server.getLocalPort());
				out.close();
				portFile.deleteOnExit();
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						serve(server);
					}
				}, "single instance");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public synchronized void removeSingleInstanceListener(SingleInstanceListener listener) {
		listeners.remove(listener);
		if (listeners.isEmpty() && server != null) {
			try {
				server.close();
			} catch (IOException e) {
				// nothing more to close
			}
			server = null;
			portFile.delete();
		}
	}

	/**
	 * Passes args to the instance that runs on this code base, as the host does on a second start.
	 *
	 * @return true if a running instance took them, false if none runs
	 */
	public boolean activate(String[] args) {
		File file = new File(manager.getCodeBaseDir(), PORT_FILE);
		if (!file.isFile()) {
			return false;
		}
		try {
			int port = Integer.parseInt(new String(Files.readAllBytes(file.toPath()), "UTF-8").trim());
			Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(args.length);
			for (String arg : args) {
				out.writeUTF(arg);
			}
			out.flush();
			socket.close();
			return true;
		} catch (IOException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void serve(ServerSocket serverSocket) {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				DataInputStream in = new DataInputStream(socket.getInputStream());
				String[] args = new String[in.readInt()];
				for (int i = 0; i < args.length; i++) {
					args[i] = in.readUTF();
				}
				socket.close();
				for (SingleInstanceListener listener : listeners) {
					listener.newActivation(args);
				}
			} catch (IOException e) {
				// closed, or a broken activation: wait for the next one
			}
		}
	}
}
