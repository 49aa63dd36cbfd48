package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextWrapper {
	private String text = "";
	private Vector lines;
	private int maxWidth;
	private Font font;
	/**
	 * Breaks text into lines narrower than maxWidth, using a strict < test. A word counts only
	 * when a space follows it, and a lone "\n" token ends the current line. A word wider than
	 * maxWidth stands on a line of its own, and the line left over at the end is kept.
	 */
	public void wrap(String  text,int maxWidth,Font font)
	{
		this.text = text;
		this.maxWidth = maxWidth;
		this.font = font;
		System.gc();
		lines = new Vector();
		String line = "";
		int index = text.indexOf(' ');
		while(index != -1)
		{
			String word = this.text.substring(0,index);
			this.text = this.text.substring(index+1);
			if(word.equalsIgnoreCase("\n"))
			{
				lines.addElement(line);
				line = "";
			}
			else
			{
				if(font.stringWidth(line+word+" ") < maxWidth)
				{
					line += word+" ";
				}
				else
				{
					if(line.length() > 0)
					{
						lines.addElement(line);
					}
					line = "";
					if(font.stringWidth(line+word+" ") < maxWidth)
					{
						line += word+" ";
					}
					else
					{
						lines.addElement(word+" ");
					}
				}
			}
			index  = this.text.indexOf(' ');
		}
		if(line.length() > 0)
		{
			lines.addElement(line);
		}
	}
	public Vector getLines()
	{
		return lines;
	}

}
