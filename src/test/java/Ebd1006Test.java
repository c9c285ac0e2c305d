/*
 * Runs each shared EbdTestBase test against a fresh Ebd1006 window.
 */
import javax.swing.JFrame;

public class Ebd1006Test extends EbdTestBase {
    JFrame create() { return new Ebd1006(); }
}
