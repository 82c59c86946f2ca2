/*
 * String constants holding mobile theme identifiers; four city names map to numbered keys, and the
 * other two keep their own names.
 */
package com.lannoren.appmakerstorenative.data.entity;

public class MobileThemes {

	public static final String SYDNEY = "theme1";
	public static final String MONTE_CARLO = "theme2";
	public static final String NEW_YORK = "theme3";
	public static final String LONDON = "theme4";
	public static final String HONG_KONG = "hong_kong";
	public static final String CALCULATOR = "calculator";

}
