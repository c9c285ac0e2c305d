/*
 * Stand-in for the ComponentPrint class of the printing library com.genedavissoftware.printing,
 * which no package registry serves. Its callers only construct it, so it has no members.
 */
package com.genedavissoftware.printing;

public class ComponentPrint {

    public ComponentPrint() {
    }
}
