/*
 * Defines a dark Metal theme for Swing and the static palette it draws from. Fourteen named
 * colours sit in private dynamic holders, and each one has a public read view. setColor replaces a
 * holder's value by its name. initialise installs an instance of this theme as the current Metal
 * theme and then switches the look and feel. When Metal builds its defaults, it asks the current
 * theme for colours, fonts and custom UIDefaults entries, which are read from the palette at that
 * moment. Window and frame icons are loaded lazily from resources beside this class and then
 * cached.
 */
package net.syrevo.db.plaf;

import dk.brics.util.dynamic.CloneValue;
import dk.brics.util.dynamic.DynamicValue;
import dk.brics.util.dynamic.IValue;
import dk.brics.util.log.Log;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Extends DefaultMetalTheme so that anything not overridden here keeps Metal's defaults, while
 * colours, fonts and extra table entries come from the static palette below.
 */
public class PlayerTheme extends DefaultMetalTheme {
	/**
	 * A second theme with the same HSB scheme and brightness 0.2 instead of 0.1. It extends
	 * MetalTheme directly, so it has to supply every abstract colour and font itself. It shares
	 * defaultFont, _background and _text1 with the outer class, and it adds no window colours or
	 * custom table entries.
	 */
	public static class PlayerTheme2 extends MetalTheme{
		
		/**
		 * HSB inputs for the derived colours: hue 2/3 is blue, and saturation 0 in the secondaries
		 * gives pure greys. Nothing in this class changes these fields.
		 */
		private float hue = 2.0f / 3;
		private float saturation = 0.05f;
		private float brightness = 0.2f;
		private float contrast = -0.05f;
		private float secondary = 0.0f;
		
		public FontUIResource getControlTextFont() {
			return defaultFont;
		}
		public FontUIResource getMenuTextFont() {
			return defaultFont;
		}
		public String getName() {
			return "PlayerTheme";
		}
		/**
		 * White maps to the palette background and black to text1, so Metal's light and dark roles
		 * are inverted for a dark theme.
		 */
		public ColorUIResource getWhite() {
			return _background.getValue();
		}
		public ColorUIResource getBlack() {
			return _text1.getValue();
		}
		protected ColorUIResource getPrimary1(){
			// A contrast of -0.05 makes primary1 lighter than primary3. Here primary1 uses
			// brightness 0.25 and primary3 uses 0.15.
			return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness-contrast));
		}
		protected ColorUIResource getPrimary2(){
			return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness));
		}
		protected ColorUIResource getPrimary3(){
			return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness+contrast));
		}
		protected ColorUIResource getSecondary1(){
			return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness-contrast+secondary));
		}
		protected ColorUIResource getSecondary2(){
			return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness+secondary));
		}
		protected ColorUIResource getSecondary3(){
			return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness+contrast+secondary));
		}
		public FontUIResource getSubTextFont() {
			return defaultFont;
		}
		public FontUIResource getSystemTextFont() {
			return defaultFont;
		}
		public FontUIResource getUserTextFont() {
			return defaultFont ;
		}
		public FontUIResource getWindowTitleFont() {
			return defaultFont;
		}
	}
	
	/**
	 * A single shared FontUIResource is returned by every font getter, so reassigning this field
	 * before Metal reads the theme changes all text fonts at once.
	 */
	public static FontUIResource defaultFont = new FontUIResource("Arial", Font.PLAIN, 11);
	
	/**
	 * Each palette colour has a private DynamicValue that setColor writes and a public IValue
	 * built over it for readers. The starting value here is pure black.
	 */
	private static DynamicValue<ColorUIResource> _background = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x000000));
	/**
	 * Public views are typed as Color, so readers never get the ColorUIResource holder itself to
	 * set.
	 */
	public static IValue<Color> background = new CloneValue<Color>(_background);
	
	private static DynamicValue<ColorUIResource> _backgroundFocus = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x282828));
	public static IValue<Color> backgroundFocus = new CloneValue<Color>(_backgroundFocus);
	
	private static DynamicValue<ColorUIResource> _color0 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x08));
	public static IValue<Color> color0 = new CloneValue<Color>(_color0);
	
	private static DynamicValue<ColorUIResource> _color1 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x101018));
	public static IValue<Color> color1 = new CloneValue<Color>(_color1);
	
	private static DynamicValue<ColorUIResource> _color2 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x181820));
	public static IValue<Color> color2 = new CloneValue<Color>(_color2);
	
	private static DynamicValue<ColorUIResource> _color3 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x202028));
	public static IValue<Color> color3 = new CloneValue<Color>(_color3);
	
	private static DynamicValue<ColorUIResource> _grey0 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x080808));
	public static IValue<Color> grey0 = new CloneValue<Color>(_grey0);
	
	private static DynamicValue<ColorUIResource> _grey1 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x131313));
	public static IValue<Color> grey1 = new CloneValue<Color>(_grey1);
	
	private static DynamicValue<ColorUIResource> _grey2 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x333333));
	public static IValue<Color> grey2 = new CloneValue<Color>(_grey2);
	
	private static DynamicValue<ColorUIResource> _grey3 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x515151));
	public static IValue<Color> grey3 = new CloneValue<Color>(_grey3);
	
	private static DynamicValue<ColorUIResource> _text1 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0x808080));
	public static IValue<Color> text1 = new CloneValue<Color>(_text1);

	private static DynamicValue<ColorUIResource> _text2 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0xCCCCCC));
	public static IValue<Color> text2 = new CloneValue<Color>(_text2);
	
	private static DynamicValue<ColorUIResource> _text3 = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0xD8D8D8));
	public static IValue<Color> text3 = new CloneValue<Color>(_text3);

	private static DynamicValue<ColorUIResource> _foreground = 
		new DynamicValue<ColorUIResource>(new ColorUIResource(0xFFFFFF));
	public static IValue<Color> foreground = new CloneValue<Color>(_foreground);
	
	/**
	 * Matches colorName against the field names exactly and case-sensitively. An unknown name
	 * changes nothing and reports nothing, and a null name throws NullPointerException at the
	 * first equals. Colours are wrapped in ColorUIResource so Swing treats them as look-and-feel
	 * values that a later updateUI may replace. Entries already copied into UIDefaults by
	 * addCustomEntriesToTable keep their old colour until the defaults are rebuilt.
	 */
	public static void setColor(String colorName, Color color){
		if(colorName.equals("background")){
			_background.setValue(new ColorUIResource(color));
		} else if (colorName.equals("backgroundFocus")){
			_backgroundFocus.setValue(new ColorUIResource(color));
		} else if (colorName.equals("color0")){
			_color0.setValue(new ColorUIResource(color));
		} else if (colorName.equals("color1")){
			_color1.setValue(new ColorUIResource(color));
		} else if (colorName.equals("color2")){
			_color2.setValue(new ColorUIResource(color));
		} else if (colorName.equals("color3")){
			_color3.setValue(new ColorUIResource(color));
		} else if (colorName.equals("grey0")){
			_grey0.setValue(new ColorUIResource(color));
		} else if (colorName.equals("grey1")){
			_grey1.setValue(new ColorUIResource(color));
		} else if (colorName.equals("grey2")){
			_grey2.setValue(new ColorUIResource(color));
		} else if (colorName.equals("grey3")){
			_grey3.setValue(new ColorUIResource(color));
		} else if (colorName.equals("text1")){
			_text1.setValue(new ColorUIResource(color));
		} else if (colorName.equals("text2")){
			_text2.setValue(new ColorUIResource(color));
		} else if (colorName.equals("text3")){
			_text3.setValue(new ColorUIResource(color));
		} else if (colorName.equals("foreground")){
			_foreground.setValue(new ColorUIResource(color));
		}
	}
	
	/**
	 * The table entry with the same key uses the palette background rather than this constant.
	 */
	public static ColorUIResource TabbedPane_unselectedBackground = new ColorUIResource(0xCCC8C0);

	public static void initialise(){
		try{
			// Decoration applies only to frames and dialogs created after this call, so it must
			// run before any window is built.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
			// The theme is set before the look and feel so that, when the look and feel builds its
			// defaults from the current Metal theme, it builds them from this one.
			MetalLookAndFeel.setCurrentTheme(new PlayerTheme());
			UIManager.setLookAndFeel("net.syrevo.db.plaf.PlayerLookAndFeel");
		} catch (Exception e){
				System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Outer-theme HSB inputs, darker than PlayerTheme2's by brightness 0.1. Primary2 works out to
	 * about RGB (24,24,26), and secondary2 to about (26,26,26).
	 */
	private float hue = 2.0f / 3;
	private float saturation = 0.05f;
	private float brightness = 0.1f;
	private float contrast = -0.05f;
	private float secondary = 0.0f;
	
	/**
	 * Icon caches filled on first request by the getters below.
	 */
	private static ImageIcon applicationIcon;
	private static ImageIcon systemIcon;
	private static ImageIcon maximizeIcon;
	private static ImageIcon minimizeIcon;
	private static ImageIcon closeIcon;
	private static ImageIcon iconifyIcon;
	
	/**
	 * A path without a leading slash resolves relative to this class's package, so "res/icon.gif"
	 * is looked up as net/syrevo/db/plaf/res/icon.gif. When the resource is missing, an error is
	 * logged and null is returned.
	 */
	private static ImageIcon createImageIcon(String path) {
        URL imgURL = PlayerTheme.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            Log.error(PlayerTheme.class, "Image " + path + " was not found");
            return null;
        }
    }
	
	/**
	 * Loads on first call and caches the result. A missing image leaves the cache null, so every
	 * later call retries the lookup and logs again.
	 */
	public static ImageIcon getApplicationIcon(){
		if(applicationIcon == null)
			applicationIcon = createImageIcon("res/icon.gif");
		return applicationIcon;
	}
		
	public static ImageIcon getSystemIcon(){
		if(systemIcon == null)
			systemIcon = createImageIcon("res/icon16.gif");
		return systemIcon;
	}
	
	public static ImageIcon getMaximizeIcon(){
		if(maximizeIcon == null)
			maximizeIcon = createImageIcon("res/maximize.gif");
		return maximizeIcon;
	}
	
	public static ImageIcon getMinimizeIcon(){
		if(minimizeIcon == null)
			minimizeIcon = createImageIcon("res/minimize.gif");
		return minimizeIcon;
	}
	
	public static ImageIcon getCloseIcon(){
		if(closeIcon == null)
			closeIcon = createImageIcon("res/close.gif");
		return closeIcon;
	}
	
	public static ImageIcon getIconifyIcon(){
		if(iconifyIcon == null)
			iconifyIcon = createImageIcon("res/iconify.gif");
		return iconifyIcon;
	}
	
	/**
	 * Values are read from the palette when Metal calls this while building its defaults. This
	 * also triggers the first load of the frame icons, which the look and feel's ButtonIcon wraps.
	 * The array alternates key and value, and putDefaults stores each pair, replacing any existing
	 * entry with the same key.
	 */
	public void addCustomEntriesToTable(UIDefaults table) {
		Object[] defaults = new Object[] {
			"activeCaptionBorder", background.getValue(),
			"inactiveCaptionBorder", background.getValue(),
			
			"InternalFrame.icon", new IconUIResource (getSystemIcon()),
			"InternalFrame.closeIcon", new IconUIResource(new PlayerLookAndFeel.ButtonIcon(getCloseIcon())),
			"InternalFrame.maximizeIcon", new IconUIResource(new PlayerLookAndFeel.ButtonIcon(getMaximizeIcon())),
			"InternalFrame.minimizeIcon", new IconUIResource(new PlayerLookAndFeel.ButtonIcon(getMinimizeIcon())),
			"InternalFrame.iconifyIcon", new IconUIResource(new PlayerLookAndFeel.ButtonIcon(getIconifyIcon())),
			
			"RootPane.frameBorder",  BorderFactory.createLineBorder(_grey1.getValue(), 1),
			"RootPane.plainDialogBorder",  BorderFactory.createLineBorder(_grey1.getValue(), 2),
			"RootPane.fileChooserDialogBorder",  BorderFactory.createLineBorder(_grey1.getValue(), 2),
			
			"TextArea.selectionBackground", grey3.getValue(),
			"TextArea.selectionForeground", text2.getValue(),
			
			"TextField.selectionBackground", grey3.getValue(),
			"TextField.selectionForeground", text2.getValue(),
			
			"Button.focus", grey2.getValue(),
			"Button.foreground", text2.getValue(),
			"Button.background", background.getValue(),
			"Button.select", background.getValue(),
			"Button.disabledText", grey1.getValue(),
			
			"ProgressBar.border", BorderFactory.createEmptyBorder(),
			"ProgressBar.background", background.getValue(),
			"ProgressBar.foreground", color3.getValue(),
			"ProgressBar.selectionBackground", grey3.getValue(),
			"ProgressBar.selectionForeground", grey3.getValue(),
			
			"TabbedPane.background", grey1.getValue(),	
			"TabbedPane.light", background.getValue(),
			"TabbedPane.unselectedBackground", background.getValue(),
			"TabbedPane.darkShadow", background.getValue(),
			"TabbedPane.focus", background.getValue(),
			"TabbedPane.selected", background.getValue(),
			
			"TabbedPane.selectHighlight", grey2.getValue(),
			
			"ScrollPane.border", BorderFactory.createEmptyBorder(),
			"ScrollPane.viewportBorder", BorderFactory.createEmptyBorder(),
			"Viewport.background", background.getValue(),
			
			"CheckBox.background", background.getValue(),
			
			"OptionPane.questionDialog.titlePane.background", background.getValue(),
			"OptionPane.questionDialog.titlePane.shadow", background.getValue(),
			"OptionPane.questionDialog.titlePane.foreground", text1.getValue(),
			
			"OptionPane.warningDialog.titlePane.background", background.getValue(),
			"OptionPane.warningDialog.titlePane.shadow", background.getValue(),
			"OptionPane.warningDialog.titlePane.foreground", text1.getValue(),
			
			"OptionPane.errorDialog.titlePane.background", background.getValue(),
			"OptionPane.errorDialog.titlePane.shadow", background.getValue(),
			"OptionPane.errorDialog.titlePane.foreground", text1.getValue()
		};
		// Borders use the grey1 value current at this moment. A 1-pixel line surrounds frames and
		// a 2-pixel line surrounds plain and file-chooser dialogs.
		table.putDefaults(defaults);
	}


	
	public ColorUIResource getWhite() {
		return _background.getValue();
	}
	
	public ColorUIResource getBlack() {
		return _text1.getValue();
	}
	
	/**
	 * With brightness 0.1 and contrast -0.05, primary1 uses brightness 0.15, which is about RGB
	 * (36,36,38): a faint blue because saturation is 0.05.
	 */
	protected ColorUIResource getPrimary1(){
		return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness-contrast));
	}
	protected ColorUIResource getPrimary2(){
		return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness));
	}
	protected ColorUIResource getPrimary3(){
		return new ColorUIResource(Color.HSBtoRGB(hue, saturation, brightness+contrast));
	}
	/**
	 * Saturation 0 turns these into greys. The secondary offset, currently 0, shifts all three by
	 * the same amount.
	 */
	protected ColorUIResource getSecondary1(){
		return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness-contrast+secondary));
	}
	
	protected ColorUIResource getSecondary2(){
		return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness+secondary));
	}
	protected ColorUIResource getSecondary3(){
		return new ColorUIResource(Color.HSBtoRGB(hue, 0, brightness+contrast+secondary));
	}
	
	public FontUIResource getControlTextFont() {
		return defaultFont;
	}
	public FontUIResource getMenuTextFont() {
		return defaultFont;
	}

	public FontUIResource getSubTextFont() {
		return defaultFont;
	}

	public FontUIResource getSystemTextFont() {
		return defaultFont;
	}
	public FontUIResource getUserTextFont() {
		return defaultFont ;
	}
	public FontUIResource getWindowTitleFont() {
		return defaultFont;
	}
	
	/**
	 * This name differs from PlayerTheme2's "PlayerTheme", which keeps the two themes
	 * distinguishable.
	 */
	public String getName() {
		return "Player";
	}

	/**
	 * Window and title colours are read from the palette each time Metal asks for them, so they
	 * follow setColor for anything that queries the theme after the change.
	 */
	public ColorUIResource getWindowBackground() {
		return _background.getValue();
	}
	public ColorUIResource getWindowTitleBackground() {
		return _background.getValue();
	}
	public ColorUIResource getWindowTitleForeground() {
		return _text1.getValue();
	}
	public ColorUIResource getWindowTitleInactiveBackground() {
		return _background.getValue();
	}
	/**
	 * Inactive titles use grey3 in place of text1, which dims them against the same background.
	 */
	public ColorUIResource getWindowTitleInactiveForeground() {
		return _grey3.getValue();
	}
}
