package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class CatalogPayedResponse
{
	@SerializedName("paid")
	private Boolean paid;

	/**
	 * 
	 * @return
	 *     Whether the catalog entry (CV) was paid for; null when the server does not say
	 */
	public Boolean getPaid()
	{
		return paid;
	}
}
