/*
 * Runs each shared EbdTestBase test against a fresh Ebd1009 window.
 */
import javax.swing.JFrame;

public class Ebd1009Test extends EbdTestBase {
    JFrame create() { return new Ebd1009(); }
}
