/*
 * Response body carrying a single subscription_to string, read and written through a plain getter
 * and setter.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class CatalogSubscribeResponse
{

	@SerializedName("subscription_to")
	private String subscriptionTo;

	/**
	 * 
	 * @return
	 *     The subscriptionTo
	 */
	public String getSubscriptionTo()
	{
		return subscriptionTo;
	}

	/**
	 * 
	 * @param subscriptionTo
	 *     The subscription_to
	 */
	public void setSubscriptionTo(String subscriptionTo)
	{
		this.subscriptionTo = subscriptionTo;
	}

}
