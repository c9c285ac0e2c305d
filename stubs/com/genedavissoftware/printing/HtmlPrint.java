/*
 * Stand-in for the HtmlPrint class of the printing library com.genedavissoftware.printing, which no
 * package registry serves. These machines have no printer: print lays the HTML out with Swing and
 * prints its pages through java.awt.print into a PostScript file, named by the system property
 * htmlprint.file (default print.ps in the working folder).
 */
package com.genedavissoftware.printing;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.print.StreamPrintService;
import javax.swing.JEditorPane;

public class HtmlPrint {

    public HtmlPrint() {
    }

    public void print(String html) throws PrinterException, IOException {
        JEditorPane pane = new JEditorPane("text/html", html);
        try (OutputStream out = new FileOutputStream(System.getProperty("htmlprint.file", "print.ps"))) {
            StreamPrintService service =
                PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out);
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintService(service);
            job.setPrintable(pane.getPrintable(null, null));
            job.print();
            service.dispose();
        }
    }
}
