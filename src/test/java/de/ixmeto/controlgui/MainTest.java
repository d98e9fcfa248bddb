package de.ixmeto.controlgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window the way its menu items and button do, with the test in the server's place on
 * the control port. Every test leaves the client disconnected, since Main keeps its state static.
 */
public class MainTest {
	private static final int PORT = 14196;

	@BeforeClass
	public static void startProgram() {
		Main.main(new String[0]);
	}

	private static void onEventThread(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	private static String label() {
		return Main.getControlGUI().getLoggingComponent().getText();
	}

	private static JButton killButton() {
		if (Main.getControlGUI().getMainWindow().getComponentCount() == 0) {
			return null;
		}
		return (JButton) Main.getControlGUI().getMainWindow().getComponent(0);
	}

	/**
	 * Connects to a server socket of the test's own, runs the action and checks that the server
	 * reads the command, then end of stream, and that the window is back to unconnected.
	 */
	private static void serverReadsThenEnd(String command, Runnable action) throws Exception {
		// The server socket must be listening before connectServer runs, or the connect fails as
		// in connectShowsKillButton.
		try (ServerSocket server = new ServerSocket(PORT)) {
			onEventThread(Main::connectServer);
			try (Socket client = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()))) {
				onEventThread(action);
				assertEquals(command, in.readLine());
				// End of stream shows the client closed its socket after sending the one command.
				assertNull(in.readLine());
			}
		}
		assertFalse(Main.isConnected());
		assertNull(killButton());
	}

	@Test
	public void connectShowsKillButton() throws Exception {
		onEventThread(Main::connectServer);
		assertFalse(Main.isConnected());
		assertNull(killButton());
		assertEquals("Could not connect to server", label());

		try (ServerSocket server = new ServerSocket(PORT)) {
			// A one-element array lets the lambda pass the width out. Reading it in the same
			// event-thread call shows connectServer itself laid the button out.
			int[] buttonWidth = new int[1];
			onEventThread(() -> {
				Main.connectServer();
				buttonWidth[0] = killButton().getWidth();
			});
			assertTrue(Main.isConnected());
			assertEquals("Server runterfahren", killButton().getText());
			assertTrue(buttonWidth[0] > 0);
			assertEquals("Connected", label());
			// Disconnect before the server socket closes, so the next test starts unconnected.
			onEventThread(Main::closeServer);
		}
	}

	@Test
	public void closeConnectionSendsQuit() throws Exception {
		// Closing while unconnected only sets the label.
		onEventThread(Main::closeServer);
		assertEquals("Not connected", label());

		serverReadsThenEnd("QUIT", Main::closeServer);
		assertEquals("Disconnected", label());
	}

	@Test
	public void killButtonSendsKill() throws Exception {
		serverReadsThenEnd("KILL", () -> killButton().doClick());
	}

	@Test
	public void loggingShowsInLabelAndTextArea() throws Exception {
		Logger logger = Logger.getLogger(MainTest.class);
		logger.info("shown in the label");
		assertEquals("shown in the label", label());

		JTextArea area = new JTextArea();
		LoggingGUI appender = new LoggingGUI(area);
		logger.addAppender(appender);
		logger.info("first");
		logger.info("second");
		// Loggers persist across tests, so the appender is removed to keep later logging out of
		// this area.
		logger.removeAppender(appender);
		// Each message is preceded by a newline, hence the leading one.
		assertEquals("\nfirst\nsecond", area.getText());
	}
}
