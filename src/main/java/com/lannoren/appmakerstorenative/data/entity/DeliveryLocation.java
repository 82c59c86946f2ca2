/*
 * Delivery address record that Gson fills from JSON and that can pass between components as a
 * Parcelable. getWrapped builds a request body that nests the location under "location" and leaves
 * out the custom fields. Locations sort by title, and a location without a title sorts before a
 * titled one.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveryLocation implements Parcelable, Comparable<DeliveryLocation>
{
	private long id;
	private String title;
	private String country;
	private String city;
	private String address;
	private String zipcode;
	private String phone;
	private String region;

	@SerializedName("company_number")
	private String companyNumber;

	@SerializedName("custom_fields")
	private List<DeliveryCustomField> customFields;

	public JsonObject getWrapped()
	{
		JsonObject jObj = new JsonObject();
		JsonElement jElem = new Gson().toJsonTree(this);
		// Gson names this member "custom_fields" after its SerializedName, so removing that key
		// keeps the custom fields out of the wrapped body. A default Gson also drops null fields,
		// so the result is, for example, {"location":{"id":5,"title":"Home"}}.
		jElem.getAsJsonObject().remove("custom_fields");
		jObj.add("location", jElem);
		return jObj;
	}

	/**
	 * Sets only the address; id stays 0 and the other fields stay null.
	 */
	public DeliveryLocation(String address)
	{
		this.address = address;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setZipcode(String zipcode)
	{
		this.zipcode = zipcode;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public void setCompanyNumber(String companyNumber)
	{
		this.companyNumber = companyNumber;
	}

	public void setCustomFields(List<DeliveryCustomField> customFields)
	{
		this.customFields = customFields;
	}

	public long getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public String getCountry()
	{
		return country;
	}

	public String getCity()
	{
		return city;
	}

	public String getAddress()
	{
		return address;
	}

	public String getZipcode()
	{
		return zipcode;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getRegion()
	{
		return region;
	}

	public String getCompanyNumber()
	{
		return companyNumber;
	}

	public List<DeliveryCustomField> getCustomFields()
	{
		return customFields;
	}

	public DeliveryLocation()
	{
	}

	public static class DeliveryLocationList extends ArrayList<DeliveryLocation>
	{
	}

	@Override
	public int compareTo(DeliveryLocation deliveryLocation)
	{
		// The other title is checked first, so any location compared with a title-less one sorts
		// after it.
		if (deliveryLocation.getTitle() == null)
		{
			return 1;
		}
		else if (getTitle() == null)
		{
			return -1;
		}
		else
		{
			// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
			return getTitle().compareTo(deliveryLocation.getTitle());
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order must match the reads in the Parcel constructor.
		dest.writeLong(this.id);
		dest.writeString(this.title);
		dest.writeString(this.country);
		dest.writeString(this.city);
		dest.writeString(this.address);
		dest.writeString(this.zipcode);
		dest.writeString(this.phone);
		dest.writeString(this.region);
		dest.writeString(this.companyNumber);
		// A null list is written as a marker, and createTypedArrayList reads it back as null.
		dest.writeTypedList(this.customFields);
	}

	protected DeliveryLocation(Parcel in)
	{
		this.id = in.readLong();
		this.title = in.readString();
		this.country = in.readString();
		this.city = in.readString();
		this.address = in.readString();
		this.zipcode = in.readString();
		this.phone = in.readString();
		this.region = in.readString();
		this.companyNumber = in.readString();
		this.customFields = in.createTypedArrayList(DeliveryCustomField.CREATOR);
	}

	public static final Parcelable.Creator<DeliveryLocation> CREATOR = new Parcelable.Creator<DeliveryLocation>()
	{
		@Override
		public DeliveryLocation createFromParcel(Parcel source)
		{
			return new DeliveryLocation(source);
		}

		@Override
		public DeliveryLocation[] newArray(int size)
		{
			return new DeliveryLocation[size];
		}
	};
}
