package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One catalog order parsed from JSON. All fields are boxed, so an absent key reads back as null,
 * not 0 or false.
 */
public class EndUserCatalogOrders
{

	/**
	 * Timestamps are kept as the raw strings from the server and are not parsed here.
	 */
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	/**
	 * customerStripeId, paidText and subscriptionTo are typed Object, so Gson fills each with the
	 * JSON type that arrives: String, Double, Boolean, map or list.
	 */
	@SerializedName("customer_stripe_id")
	@Expose
	private Object customerStripeId;
	@SerializedName("end_user_id")
	@Expose
	private Integer endUserId;
	@SerializedName("form_editor_result_id")
	@Expose
	private Long formEditorResultId;
	@SerializedName("id")
	@Expose
	private Long id;
	@SerializedName("paid")
	@Expose
	private Boolean paid;
	@SerializedName("paid_text")
	@Expose
	private Object paidText;
	@SerializedName("subscription")
	@Expose
	private Boolean subscription;
	@SerializedName("subscription_to")
	@Expose
	private Object subscriptionTo;
	@SerializedName("updated_at")
	@Expose
	private String updatedAt;

	/**
	 * 
	 * @return
	 *     The createdAt
	 */
	public String getCreatedAt()
	{
		return createdAt;
	}

	/**
	 * 
	 * @param createdAt
	 *     The created_at
	 */
	public void setCreatedAt(String createdAt)
	{
		this.createdAt = createdAt;
	}

	/**
	 * 
	 * @return
	 *     The customerStripeId
	 */
	public Object getCustomerStripeId()
	{
		return customerStripeId;
	}

	/**
	 * 
	 * @param customerStripeId
	 *     The customer_stripe_id
	 */
	public void setCustomerStripeId(Object customerStripeId)
	{
		this.customerStripeId = customerStripeId;
	}

	/**
	 * 
	 * @return
	 *     The endUserId
	 */
	public Integer getEndUserId()
	{
		return endUserId;
	}

	/**
	 * 
	 * @param endUserId
	 *     The end_user_id
	 */
	public void setEndUserId(Integer endUserId)
	{
		this.endUserId = endUserId;
	}

	/**
	 * 
	 * @return
	 *     The formEditorResultId
	 */
	public Long getFormEditorResultId()
	{
		return formEditorResultId;
	}

	/**
	 * 
	 * @param formEditorResultId
	 *     The form_editor_result_id
	 */
	public void setFormEditorResultId(Long formEditorResultId)
	{
		this.formEditorResultId = formEditorResultId;
	}

	/**
	 * 
	 * @return
	 *     The id
	 */
	public Long getId()
	{
		return id;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(Long id)
	{
		this.id = id;
	}

	/**
	 * 
	 * @return
	 *     The paid
	 */
	public Boolean getPaid()
	{
		// May be null. Unboxing it straight into a boolean throws NullPointerException.
		return paid;
	}

	/**
	 * 
	 * @param paid
	 *     The paid
	 */
	public void setPaid(Boolean paid)
	{
		this.paid = paid;
	}

	/**
	 * 
	 * @return
	 *     The paidText
	 */
	public Object getPaidText()
	{
		return paidText;
	}

	/**
	 * 
	 * @param paidText
	 *     The paid_text
	 */
	public void setPaidText(Object paidText)
	{
		this.paidText = paidText;
	}

	/**
	 * 
	 * @return
	 *     The subscription
	 */
	public Boolean getSubscription()
	{
		return subscription;
	}

	/**
	 * 
	 * @param subscription
	 *     The subscription
	 */
	public void setSubscription(Boolean subscription)
	{
		this.subscription = subscription;
	}

	/**
	 * 
	 * @return
	 *     The subscriptionTo
	 */
	public Object getSubscriptionTo()
	{
		return subscriptionTo;
	}

	/**
	 * 
	 * @param subscriptionTo
	 *     The subscription_to
	 */
	public void setSubscriptionTo(Object subscriptionTo)
	{
		this.subscriptionTo = subscriptionTo;
	}

	/**
	 * 
	 * @return
	 *     The updatedAt
	 */
	public String getUpdatedAt()
	{
		return updatedAt;
	}

	/**
	 * 
	 * @param updatedAt
	 *     The updated_at
	 */
	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = updatedAt;
	}

}
