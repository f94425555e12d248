/*
 * Two fixed width constants for reader layouts: maxWidth and panelWidth.
 */
package app.reader;

public abstract class ReaderDimens {

  public static final float maxWidth = 1040f;

  public static final float panelWidth = 300f;
}
