/*
 * Groups a table's screen fields under one name, in three ordered lists: selected columns,
 * condition fields and order-by fields. The getters return the lists themselves, so changes made
 * through them change this set.
 */
package util;

import java.util.Vector;

public class FRecordSet {
	String frsName;
	Vector<Ffield> frs = new Vector<Ffield>();
	Vector<Ffield> frs2 = new Vector<Ffield>();
	Vector<Ffield> frs3 = new Vector<Ffield>();

	public FRecordSet(String frsName) {
		this.frsName = frsName;
	}
	public Vector getData(){
		return frs;
	}
	/**
	 * The chain lookup fills these condition fields by position, so the order of addCond calls
	 * matters.
	 */
	public Vector getCond(){
		return frs2;
	}
	public Vector getOrderBy(){
		return frs3;
	}
	public void add(Ffield ff){
		frs.add(ff);
	}
	public void addCond(Ffield ff){
		frs2.add(ff);
	}
	public void addOrderBy(Ffield ff){
		frs3.add(ff);
	}
	public String getFrsName(){
		return frsName;
	}
}
