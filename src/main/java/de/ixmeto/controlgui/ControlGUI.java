/*
 * Builds the Swing control window: a File menu, a Server menu, a centre panel and a status label
 * along the bottom. Every menu item and the kill button report to actionPerformed, which hands
 * each click to a static method of Main. Main calls showServerButtons after it connects and
 * disposeServerButtons after it disconnects. These two methods swap the centre panel and toggle
 * Connect and Close Connection, so only one of the two is enabled at a time.
 */
package de.ixmeto.controlgui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class ControlGUI extends JFrame implements ActionListener {
	private static final Logger LOGGER = Logger.getLogger(ControlGUI.class);
	
	/**
	 * Hold the last clicked menu item and button; actionPerformed sets them and compares them by
	 * identity.
	 */
	private JMenuItem pressedItem;
	private JButton clickedItem;

	private JMenuBar topMenuBar;
	private JMenu serverMenu;
	private JMenuItem connectServer;
	private JMenuItem closeConnection;
	/**
	 * Menu labels; the items and the menus are built from these constants in the constructor.
	 */
	private final String SERVER_MENU_STRING = "Server";
	private final String CONNECT_SERVER_MENU_STRING = "Connect";
	private final String CLOSECONNECTION_SERVER_MENU_STRING = "Close Connection";

	private JMenu gameMenu;
	private JMenuItem listGames;

	private final String GAME_MENU_STRING = "Games";
	private final String LISTGAMES_MENU_STRING = "List games";

	private JMenu fileMenu;
	private JMenuItem exitProgram;
	private final String FILE_MENU_STRING = "File";
	private final String EXIT_FILE_MENU_STRING = "Exit";

	private JTextArea loggingTextArea;
	private JScrollPane loggingTextAreaScrollPane;

	private JLabel loggingComponent;
	private JPanel mainWindow;
	
	private JButton killButton;
	private final String KILL_BUTTON_STRING = "Server runterfahren";
	

	public ControlGUI() {
		//Konstruktor
		super();
		//Anlegen des Frames
		setTitle("ControlGUI");
		
		
		
		//Anlegen der MenuBar nebst Menüs
		exitProgram = new JMenuItem(EXIT_FILE_MENU_STRING);
		// Every item registers this frame as its listener, so all menu clicks end up in
		// actionPerformed and are told apart by reference.
		exitProgram.addActionListener(this);
		fileMenu = new JMenu(FILE_MENU_STRING);
		fileMenu.add(exitProgram);
		
		connectServer = new JMenuItem(CONNECT_SERVER_MENU_STRING);
		connectServer.addActionListener(this);
		closeConnection = new JMenuItem(CLOSECONNECTION_SERVER_MENU_STRING);
		closeConnection.addActionListener(this);
		// Starts disabled because nothing is connected at startup; showServerButtons and
		// disposeServerButtons flip it together with connectServer.
		closeConnection.setEnabled(false);
		serverMenu = new JMenu(SERVER_MENU_STRING);
		serverMenu.add(connectServer);
		serverMenu.add(closeConnection);
		
		topMenuBar = new JMenuBar();
		topMenuBar.add(fileMenu);
		topMenuBar.add(serverMenu);
		

		// A single space instead of empty text gives the label a text height in the south region.
		// Main hands this label to LoggingGUI, so each log message replaces its text.
		loggingComponent = new JLabel(" ");
		loggingComponent.setBackground(Color.white);
		loggingComponent.setBorder(new LineBorder(Color.black));
		
		// Read-only two-row area inside a scroll pane whose vertical bar appears only when needed;
		// it is reachable through getLoggingTextArea.
		loggingTextArea = new JTextArea();
		loggingTextArea.setRows(2);
		loggingTextArea.setBackground(Color.white);
		loggingTextArea.setWrapStyleWord(true);
		loggingTextArea.setEditable(false);
		loggingTextAreaScrollPane = new JScrollPane(loggingTextArea);
		loggingTextAreaScrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		

		// Empty 300x200 centre placeholder; the two server-button methods replace it with a new
		// panel.
		mainWindow = new JPanel();
		mainWindow.setPreferredSize(new Dimension(300, 200));

		//Anlegen des Hauptfensters und Zusammenbauen des Gesamtbildes

		getContentPane().setLayout(new BorderLayout());
		// The menu bar is added as an ordinary component in the north region of the BorderLayout,
		// not through setJMenuBar.
		getContentPane().add(topMenuBar, BorderLayout.NORTH);
		getContentPane().add(mainWindow, BorderLayout.CENTER);
		getContentPane().add(loggingComponent, BorderLayout.SOUTH);

		// Closing the window goes through Main.exit, which hides and disposes this frame and then
		// ends the JVM.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				Main.exit();
			}
		});

		// pack() runs last, so the final size comes from the preferred sizes of the children and
		// replaces the 300x200 given here. Only the 50,50 position remains.
		setBounds(50, 50, 300, 200);
		setSize(300, 200);
		pack();

	}

	/**
	 * Creates a new kill button and a new vertical BoxLayout panel on each call and swaps it into
	 * the centre. validate() is needed because the component tree changes while the frame may
	 * already be visible.
	 */
	public void showServerButtons() {
		closeConnection.setEnabled(true);
		connectServer.setEnabled(false);
		killButton = new JButton(KILL_BUTTON_STRING);
		killButton.addActionListener(this);
		getContentPane().remove(mainWindow);
		mainWindow = new JPanel(); 
		mainWindow.setPreferredSize(new Dimension(300, 200));
		mainWindow.setLayout(new BoxLayout(mainWindow, BoxLayout.Y_AXIS));
		mainWindow.add(killButton);
		getContentPane().add(mainWindow, BorderLayout.CENTER);
		validate();
		mainWindow.repaint();
		repaint();
	}

	/**
	 * Reverses showServerButtons: it re-enables Connect and puts back a fresh empty centre panel,
	 * which takes the kill button out of the window.
	 */
	public void disposeServerButtons() {
		closeConnection.setEnabled(false);
		connectServer.setEnabled(true);
		getContentPane().remove(mainWindow);
		mainWindow = new JPanel(); 
		mainWindow.setPreferredSize(new Dimension(300, 200));
		getContentPane().add(mainWindow, BorderLayout.CENTER);
		validate();
		mainWindow.repaint();
		repaint();
	}

	/**
	 * At most one branch fires, because a source is never both a JMenuItem and a JButton. Each
	 * reaction runs in Main.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof JMenuItem) {
			pressedItem = (JMenuItem) source;
			if (pressedItem == exitProgram) {
				Main.exit();
			}
			if(pressedItem == connectServer) {
				Main.connectServer();
			}
			if(pressedItem == closeConnection) {
				Main.closeServer();
			}
		}
		if(source instanceof JButton) {
			clickedItem = (JButton) source;
			if(clickedItem == killButton) {
				Main.killServer();
			}
		}

	}

	/**
	 * Protected accessors so Main, in the same package, can wire the label into logging.
	 */
	protected JLabel getLoggingComponent() {
		return loggingComponent;
	}

	protected JTextArea getLoggingTextArea() {
		return loggingTextArea;
	}
	
	protected JPanel getMainWindow() {
		return mainWindow;
	}
}
