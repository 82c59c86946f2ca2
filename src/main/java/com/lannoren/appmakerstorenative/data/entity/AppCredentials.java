/*
 * Stores the app credentials read from JSON in Realm and keeps a static cached copy. getInstance
 * loads the first stored record from the default Realm on first use, detaches it and caches it.
 * update replaces the cache and writes the record in a single transaction.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AppCredentials extends RealmObject
{
	@PrimaryKey
	private long id;

	@SerializedName("fb_app_id")
	private String facebookAppId;

	@SerializedName("stripe_public_key")
	private String stripePublicKey;

	@SerializedName("domain_facebook_app_id")
	private String domainFbAppId;

	private static AppCredentials sInstance;

	public static AppCredentials getInstance()
	{
		if (sInstance == null)
		{
			Realm defaultInstance = Realm.getDefaultInstance();
			// Returns null when nothing is stored; the cache then stays null, so the next call
			// queries again.
			sInstance = defaultInstance.where(AppCredentials.class).findFirst();
			if (sInstance != null)
			{
				// The copy is detached from Realm, so it stays readable after the Realm is closed
				// below.
				sInstance = defaultInstance.copyFromRealm(sInstance);
			}
			defaultInstance.close();
		}

		return sInstance;
	}

	public static void update(final AppCredentials appCredentials)
	{
		if (appCredentials != null)
		{
			// The cache is set before the write, so getInstance returns the new values at once.
			sInstance = appCredentials;

			RealmUtils.executeSingleTransaction(new Realm.Transaction()
			{
				@Override
				public void execute(Realm realm)
				{
					realm.insertOrUpdate(appCredentials);
				}
			});
		}
	}

	public String getFacebookAppId()
	{
		return facebookAppId;
	}

	public String getStripePublicKey()
	{
		return stripePublicKey;
	}

	public String getDomainFbAppId()
	{
		return domainFbAppId;
	}
}
