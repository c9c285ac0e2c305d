/*
 * Runs each shared EbdTestBase test against a fresh Ebd1005 window.
 */
import javax.swing.JFrame;

public class Ebd1005Test extends EbdTestBase {
    JFrame create() { return new Ebd1005(); }
}
