/*
 * Holds the data for one member's details screen: a "country, city" label read from the local
 * Realm store and whether the current user may open the member's profile. Both results come back
 * as LiveData that is filled at most once per ViewModel. Background work runs on the io scheduler
 * and is added to the base class's composite disposable. The follow check calls the API with the
 * signed-in user's id.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class MemberDetailsViewModel(app: Application) : BaseAndroidViewModel(app) {
    private val mCurrentUserId: Long
    private val mApi: LannorenApi
    private val mCountryLiveData = MutableLiveData<String>()
    /**
     * Stays null until the first checkProfileAccess call. After that, the same instance is reused,
     * so later calls ignore their arguments.
     */
    private var mProfileAccessLiveData: MutableLiveData<Boolean>? = null

    init {
        val user = RealmUser.getUser()
        // With no stored user the id falls back to 0, and that 0 is what the follow check sends.
        mCurrentUserId = user?.id ?: 0L

        val application: AMSApplication = AMSApplication.get(app)
        mApi = application.apiComponent.api
    }

    fun getCountryLiveData(member: NewsfeedMember): MutableLiveData<String> {
        // The query starts only while no value has been posted yet, so later calls just return the
        // existing LiveData.
        if (mCountryLiveData.value == null) getCountry(member)
        return mCountryLiveData
    }

    private fun getCountry(member: NewsfeedMember) {
        addToCompositeDisposable(Single.fromCallable {
            Realm.getDefaultInstance().use { realm: Realm ->
                val country = realm.where(Country::class.java)
                    .equalTo("id", member.countryId)
                    .findFirst()
                // Blank or null parts are dropped and the rest are joined with ", ". Both parts
                // present gives "Country, City", only the city gives "City", and neither gives an
                // empty string. postValue is used because this runs on an io thread.
                mCountryLiveData.postValue(listOf<String?>(country?.name, member.city)
                    .filter { !it.isNullOrBlank() }
                    .joinToString())
            }
        }.subscribeOn(Schedulers.io()).subscribe())
    }

    fun checkProfileAccess(member: NewsfeedMember, gadgetId: Long): LiveData<Boolean> {
        // The first call chooses the outcome; the result then stays cached for the life of the
        // ViewModel.
        if (mProfileAccessLiveData == null) {
            mProfileAccessLiveData = MutableLiveData()

            // "public" and "private" are answered right away with setValue, which must happen on
            // the main thread. "followers_only" asks the API on an io thread. Any other value, or
            // a failed request, leaves the LiveData with no value.
            when (member.profileAccess) {
                "followers_only" -> {
                    addToCompositeDisposable(Single
                        .fromCallable { mApi.isFollowing(gadgetId, member.id, mCurrentUserId) }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { result -> mProfileAccessLiveData?.postValue(result) },
                            { error -> error.printStackTrace() }
                        )
                    )
                }

                "public" -> mProfileAccessLiveData?.value = true

                "private" -> mProfileAccessLiveData?.value = false

                else -> {}
            }
        }
        // Safe to assert here because the block above assigns the field whenever it was null.
        return mProfileAccessLiveData!!
    }
}
