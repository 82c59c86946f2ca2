/*
 * Response body wrapping one EndUserCatalogOrders object under the JSON key
 * end_user_catalog_orders. @Expose marks the field for Gson instances set to include exposed
 * fields only.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogOrderResponse
{

	@SerializedName("end_user_catalog_orders")
	@Expose
	private EndUserCatalogOrders endUserCatalogOrders;

	/**
	 * 
	 * @return
	 *     The endUserCatalogOrders
	 */
	public EndUserCatalogOrders getEndUserCatalogOrders()
	{
		return endUserCatalogOrders;
	}

	/**
	 * 
	 * @param endUserCatalogOrders
	 *     The end_user_catalog_orders
	 */
	public void setEndUserCatalogOrders(EndUserCatalogOrders endUserCatalogOrders)
	{
		this.endUserCatalogOrders = endUserCatalogOrders;
	}

}
