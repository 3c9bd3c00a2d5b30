/*
 * Runs a frame whose label shows a greeting built from four preference properties. main first
 * installs a service host on a folder and, if a running instance accepts this start's arguments,
 * prints a note and ends before any window is built. Otherwise it sets the Player theme, registers
 * this object's properties and groups with Preferences, loads them, and builds the window on the
 * event thread. Each property change rebuilds the label, later starts retitle the frame, and
 * closing the window ends the singleton service, finalises preferences and exits.
 */
package net.syrevo.example;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import jnlpstub.StubServiceManager;
import net.syrevo.db.plaf.PlayerTheme;
import net.syrevo.jnlp.SingletonService;
import net.syrevo.jnlp.preferences.PreferenceSettings;
import net.syrevo.jnlp.preferences.Preferences;
import net.syrevo.jnlp.preferences.profile.PropertyGroup;
import net.syrevo.jnlp.preferences.property.BooleanProperty;
import net.syrevo.jnlp.preferences.property.ColorProperty;
import net.syrevo.jnlp.preferences.property.IntegerProperty;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.PropertyEvent;
import net.syrevo.jnlp.preferences.property.PropertyListener;
import net.syrevo.jnlp.preferences.property.StringProperty;

/**
 * A small program in the Player look and feel that keeps a few preferences. It runs on the
 * stand-in Web Start host, whose folder is the system property "example.home" (by default
 * ".syrevo-example" in the home folder); the preferences are stored there. A second start on the
 * same folder passes its arguments to the running program and ends.
 */
public class Example implements PreferenceSettings {

	private final StringProperty greeting = new StringProperty("General", "Greeting", "greeting", "Greeting",
			"The text shown in the window", "Hello", false);
	private final IntegerProperty repeat = new IntegerProperty("General", "Greeting", "repeat", "Repeat",
			"How often the greeting is shown", 1, 1, 5);
	private final BooleanProperty shout = new BooleanProperty("General", "Greeting", "shout", "Shout",
			"Show the greeting in capitals", false);
	private final ColorProperty color = new ColorProperty("Look", "Colours", "color", "Text colour",
			"The colour of the greeting", new Color(0xCCCCCC));
	/**
	 * The keys it lists are the third arguments of greeting, repeat and shout.
	 */
	private final PropertyGroup style = new PropertyGroup("General", "Greeting", "style", "Style",
			"Saved greeting styles", new String[] { "greeting", "repeat", "shout" });

	private JLabel label;

	public static void main(String[] args) {
		File home = new File(System.getProperty("example.home", new File(System.getProperty("user.home"),
				".syrevo-example").getPath()));
		StubServiceManager host = StubServiceManager.install(home);
		// True means another instance took the arguments, so this process stops here.
		if (host.getSingleInstanceService().activate(args)) {
			System.out.println("Passed " + Arrays.toString(args) + " to the running example");
			return;
		}

		// Theme, Preferences setup and registration all run before initPreferences and before any
		// window is built.
		PlayerTheme.initialise();
		final Example example = new Example();
		Preferences.initialise();
		Preferences.registerSettings(example);
		Preferences.initPreferences();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				example.show();
			}
		});
	}

	private void show() {
		final JFrame frame = new JFrame("Syrevo example");
		label = new JLabel();
		label.setHorizontalAlignment(JLabel.CENTER);
		JButton button = new JButton("preferences");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Preferences.getPreferences().showDialog(frame);
			}
		});
		frame.add(label, BorderLayout.CENTER);
		frame.add(button, BorderLayout.SOUTH);
		// Disposing the frame is what makes windowClosed fire, which ends the service and exits
		// the process.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				SingletonService.endService();
				Preferences.finalise();
				System.exit(0);
			}
		});

		// One listener serves every property, rebuilding the whole label on any change.
		PropertyListener update = new PropertyListener() {
			@Override
			public void onPropertyChange(PropertyEvent<?> event) {
				updateLabel();
			}
		};
		for (Property<?> property : getProperties()) {
			property.addPropertyListener(update);
		}
		SingletonService.startService(new SingletonService.Listener() {
			@Override
			public void main(final String[] args) {
				// Arguments of a later start arrive off the event thread, so the frame is changed
				// through invokeLater.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						frame.setTitle("Syrevo example " + Arrays.toString(args));
						frame.toFront();
					}
				});
			}
		});

		frame.setSize(400, 200);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		Preferences.getPreferences().showDialog(frame);
	}

	private void updateLabel() {
		StringBuilder text = new StringBuilder();
		// Greeting "Hello", repeat 3 and shout on give "HELLO HELLO HELLO"; trim drops the final
		// space.
		for (int i = 0; i < repeat.getValue(); i++) {
			text.append(shout.getValue() ? greeting.getValue().toUpperCase() : greeting.getValue()).append(' ');
		}
		label.setText(text.toString().trim());
		label.setForeground(color.getValue());
	}

	@Override
	public boolean initPreferences() {
		return true;
	}

	@Override
	public void finalisePreferences() {
	}

	@Override
	public void storePreferences() {
	}

	@Override
	public PreferenceSettings[] getDependencies() {
		return new PreferenceSettings[0];
	}

	@Override
	public Property<?>[] getProperties() {
		// The group is returned by getGroups, not here, so only these four get the label listener.
		return new Property<?>[] { greeting, repeat, shout, color };
	}

	@Override
	public PropertyGroup[] getGroups() {
		return new PropertyGroup[] { style };
	}

	@Override
	public String[] getHiddenProperties() {
		return new String[0];
	}
}
