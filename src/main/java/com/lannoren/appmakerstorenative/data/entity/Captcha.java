/*
 * Holds a captcha image URL and its key, as read from JSON.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

public class Captcha
{
	@SerializedName("captcha_image_url")
	public String captchaUrl;

	@SerializedName("captcha_key")
	public String captchaKey;
}
