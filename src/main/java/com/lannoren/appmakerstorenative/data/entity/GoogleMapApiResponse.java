/*
 * Holds a parsed geocoding reply as nested Gson classes. The top level carries a status and a list
 * of results. Each result carries its types, a geometry whose location gives latitude and
 * longitude, and the address components with their long names and types.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of Google's reverse geocoding (/maps/api/geocode/json?latlng=...): the parts of the address.
 */
public class GoogleMapApiResponse
{
	@SerializedName("status")
	private String status;

	@SerializedName("results")
	private List<Results> results;

	public String getStatus()
	{
		return status;
	}

	public List<Results> getResults()
	{
		return results;
	}

	/**
	 * Gson leaves a list null when the reply lacks its key, so getResults, getTypes and
	 * getAddressList can return null and need a check before iterating.
	 */
	public static class Results
	{
		@SerializedName("types")
		private List<String> types;

		@SerializedName("geometry")
		private Geometry geometry;

		public List<String> getTypes()
		{
			return types;
		}

		public Geometry getGeometry()
		{
			return geometry;
		}

		public static class Geometry
		{
			@SerializedName("location")
			private Location location;

			public Location getLocation()
			{
				return location;
			}
		}

		public static class Location
		{
			/**
			 * No SerializedName is needed here because the JSON keys lat and lng match the field
			 * names; a missing coordinate reads as 0.0.
			 */
			private double lat;
			private double lng;

			public double getLat()
			{
				return lat;
			}

			public double getLng()
			{
				return lng;
			}
		}

		@SerializedName("address_components")
		private List<Address> addressList;

		public List<Address> getAddressList()
		{
			return addressList;
		}

		public static class Address
		{
			@SerializedName("long_name")
			private String longName;

			@SerializedName("types")
			private List<String> types;

			public String getLongName()
			{
				return longName;
			}

			public List<String> getTypes()
			{
				return types;
			}
		}
	}
}
