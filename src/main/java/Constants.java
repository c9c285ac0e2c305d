/*
 * Shared settings for a sketching program: integer codes for the drawable element kinds and the
 * three editing modes, plus the default element kind, colour, font, save folder and file name.
 */
import java.awt.Color;
import java.awt.Font;
import java.io.File;

public interface Constants
{
    // item types, modes, default values
    public static final int LINE = 101;
    public static final int RECTANGLE = 102;
    public static final int CIRCLE = 103;
    public static final int CURVE = 104;
    public static final int TEXT = 105;

    public static final int NORMAL = 0;
    public static final int MOVE = 1;
    public static final int ROTATE = 2;

    public static final int DEFAULT_ELEMENT_TYPE = LINE;
    public static final Color DEFAULT_ELEMENT_COLOR = Color.blue;
    public static final Font DEFAULT_FONT = new Font("Times New Roman", Font.PLAIN, 12);

    public static final File DEFAULT_DIRECTORY = new File("C:/Sketches");
    public static final String DEFAULT_FILENAME = "Sketch.ske";
}
