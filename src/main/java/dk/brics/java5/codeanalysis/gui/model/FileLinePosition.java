/*
 * Parses text of the form "name [line,pos]" into its three parts for sorting. Text without '['
 * becomes a bare name, with line and pos left at 0.
 */
package dk.brics.java5.codeanalysis.gui.model;

class FileLinePosition
{
	String name;

	int line;

	int pos;

	FileLinePosition (String string)
	{
		int index;
		if ((index = string.indexOf ('[')) != -1)
		{
			this.name = string.substring (0, index).trim ();
			string = string.substring (index + 1);
			try
			{
				if ((index = string.indexOf (',')) != -1)
				{
					this.line = Integer.valueOf (string.substring (0, index));
					string = string.substring (index + 1);
					if ((index = string.indexOf (']')) != -1)
					{
						this.pos = Integer.valueOf (string.substring (0, index));
					}
				}
			}
			catch (IllegalArgumentException e)
			{
				// A malformed number stops parsing at that point, leaving line or pos at 0;
				// NumberFormatException is a subclass of IllegalArgumentException.
				e.printStackTrace ();
			}
		}
		else
		{
			this.name = string.trim ();
		}
	}
}
