/*
 * Describes four fields of the table named in the constructor: a new map receives Ffield entries
 * for idxno, chnum, chname and enname, all bound to one shared JTextField.
 */
import java.util.HashMap;

import javax.swing.JTextField;

import util.Ffield;
import util.Ffile;

public class Fidxf extends Ffile {

    public Fidxf(String fd1Name) {
        this.fd1 = new HashMap<>();
        this.txt = new JTextField();
        this.fd1Name = fd1Name;
        putFd(this.fd1, new Ffield(txt, "idxno", true, 1));
        putFd(this.fd1, new Ffield(txt, "chnum",  false, 1));
        putFd(this.fd1, new Ffield(txt, "chname", false, 2));
        putFd(this.fd1, new Ffield(txt, "enname", false, 2));
    } // constructor,  end

}
