/*
 * Mutable holder for one author's resident name and institution, with public fields.
 */
package com.PelraTra.utils;

public class Authors {
	public String RESIDENT_NAME;
	public String INSTITUTION;
}
