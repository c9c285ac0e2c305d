/*
 * Runs each shared EbdTestBase test against a fresh Ebd1008 window.
 */
import javax.swing.JFrame;

public class Ebd1008Test extends EbdTestBase {
    JFrame create() { return new Ebd1008(); }
}
