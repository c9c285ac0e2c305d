/*
 * Runs each shared EbdTestBase test against a fresh Ebd1007 window.
 */
import javax.swing.JFrame;

public class Ebd1007Test extends EbdTestBase {
    JFrame create() { return new Ebd1007(); }
}
