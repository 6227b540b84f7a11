package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Splits text into lines narrower than maxWidth pixels in the given font, breaking only at single
 * spaces. Each wrapText call replaces lines, and getLines returns null before the first call. Null
 * text throws NullPointerException.
 */
public final class TextWrapper {
    private Vector lines; // The vector of lines just created from the original

    // text
    private String text = ""; // The original text

    private int maxWidth; // The maximum line with, in pixels

    private Font font; // The font used when drawing the text

    // Constructor
    public TextWrapper() {

    }

    // Call this to wrap the text
    public final void wrapText(final String text, final int maxWidth, final Font font) {
        this.text = text;
        this.maxWidth = maxWidth;
        this.font = font;

        // runs the GC (Garbage Collector) running to free up as much memory as
        // we can
        System.gc();

        // start with a fresh vector
        lines = new Vector();

        // find the first space
        int space = this.text.indexOf(' ');

        // the first line is empty
        String currentLine = "";

        // keep running until no more spaces are found
        while (space != -1) {
            // this is the next word
            final String word = this.text.substring(0, space);

            // this chops off the word left off the original text
            this.text = this.text.substring(space + 1);

            // check if the word is a line feed
            if (word.equalsIgnoreCase("\n")) {
                // A break is forced only when "\n" is a word of its own, as in "a \n b". A newline
                // joined to a word stays inside it.
                lines.addElement(currentLine);
                currentLine = "";
            }

            // check if we're still below the maximum width
            // add the word to the current line, and add a space
            else if (this.font.stringWidth(currentLine + word + " ") < this.maxWidth) {
                // Each line keeps a trailing space, and that space counts toward the width.
                currentLine = currentLine + word + " ";
            }

            // we've gone too far
            else {
                // start a new line
                lines.addElement(currentLine);
                currentLine = "";

                // place the current word on it.
                if (this.font.stringWidth(currentLine + word + " ") < this.maxWidth) {
                    currentLine = currentLine + word + " ";
                } else {
                    // a word wider than a line takes a line of its own
                    lines.addElement(word);
                }
            }

            // find our next space
            space = this.text.indexOf(' ');
        }

        // the text after the last space is the last word, and ends the last line
        if (this.font.stringWidth(currentLine + this.text) >= this.maxWidth) {
            // The last word is measured without a trailing space. If it does not fit, the current
            // line is closed first.
            lines.addElement(currentLine);
            currentLine = "";
        }
        // With a positive maxWidth, empty text yields an empty Vector.
        if ((currentLine + this.text).length() > 0) {
            lines.addElement(currentLine + this.text);
        }
    }

    // Getters

    // returns the wrapped lines
    public final Vector getLines() {
        return lines;
    }
}
