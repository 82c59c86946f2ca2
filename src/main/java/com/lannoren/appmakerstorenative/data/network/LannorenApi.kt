/*
 * Declares the Retrofit 1 service contract the app uses to reach its backend. Retrofit generates
 * the implementation: each annotated method becomes one HTTP request whose arguments fill path
 * segments, query parameters, form fields or a converted body, and the response is converted into
 * the declared return type. Most endpoints sit under the v19 native API for one app, either at app
 * level (accounts, delivery locations, orders, search) or under a gadget addressed by an
 * added-widget id (calendar, booking, stamps, programs, notificator, newsfeed, take-away cart and
 * payments). Every method is synchronous with no callback parameter, so in Retrofit 1 it blocks
 * the calling thread and throws RetrofitError on network failures or non-2xx statuses; callers
 * must keep it off the Android main thread. The companion object holds the app constants and
 * domain lookups.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.BuildConfig
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.CatalogOrderResponse
import com.lannoren.appmakerstorenative.data.entity.CatalogPayedResponse
import com.lannoren.appmakerstorenative.data.entity.CatalogSubscribeResponse
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.program.FormResult
import com.lannoren.appmakerstorenative.data.entity.program.Participation
import com.lannoren.appmakerstorenative.data.entity.program.Program
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.data.realm.AppPublishData
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedComment
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedFollowing
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedItem
import com.lannoren.appmakerstorenative.gadgets.dogpal.model.NewsfeedMember
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormLastResultResponse
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorTemplate
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse
import com.lannoren.appmakerstorenative.gadgets.status.model.CurrentStatus
import com.lannoren.appmakerstorenative.gadgets.status.model.StatusListResponse
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.google.gson.JsonObject

import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.MultipartTypedOutput

/**
 * The interface holds no state of its own; each call carries only its own arguments, so session
 * ids and api_session_token values must be passed again on every call that takes them.
 */
interface LannorenApi {

    companion object {
        /**
         * The paths below repeat this value as literal text instead of referencing the constant,
         * so changing APP_UID alone changes no request URL.
         */
        const val APP_UID = "YOUR_APP_UID"
        /**
         * Likewise every path spells out "v19" directly; API_VERSION is not interpolated into
         * them, so changing it leaves all requests on v19.
         */
        const val API_VERSION = 19
        const val BASE_APPM_DOMAIN = "https:///appstudio.example/appm/YOUR_APP_UID"

        /**
         * A getter, not a stored value: each read calls System.getProperty, which returns the
         * "api.domain" property when it is set and BuildConfig.API_DOMAIN otherwise, so setting
         * the property at runtime changes every later read.
         */
        val BASE_HTTPS_URL: String
            get() = System.getProperty("api.domain", BuildConfig.API_DOMAIN)

        /**
         * Runs the same lookup as BASE_HTTPS_URL, so at any moment the two return the same string;
         * nothing here adds or strips a scheme or trailing slash.
         */
        val BASE_URL: String
            get() = System.getProperty("api.domain", BuildConfig.API_DOMAIN)
    }

    /**
     * The headers declare JSON both ways; the model is turned into the request body by the
     * adapter's converter, and the created record comes back parsed as CalendarData.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    fun calendarCreateData(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body calendarDataModel: CalendarDataModel?): CalendarDataModel.CalendarData

    /**
     * Retrofit binds arguments by annotation name, not position, so calendarDataId fills
     * {calendar-data-id} even though it follows the body. A null calendarDataId makes Retrofit 1
     * throw IllegalArgumentException while building the request, because path values may not be
     * null.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    fun calendarEditData(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body calendarDataModel: CalendarDataModel?,
            @Path("calendar-data-id") calendarDataId: String?): CalendarDataModel.CalendarData

    /**
     * Takes the data id as Long, while calendarEditData and calendarRemoveData take String?; all
     * three put it into the same path segment as text, so callers holding one form must convert
     * it.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarGetData(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("calendar-data-id") calendarDataId: Long): CalendarDataModel.CalendarData

    /**
     * Both bounds are optional: Retrofit 1 skips a query parameter whose value is null, so passing
     * null for searchEndAt sends only search[start_at], and passing null for both sends a bare
     * list request.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/calendar/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarListData(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("search[start_at]") searchStartAt: String?,
            @Query("search[end_at]") searchEndAt: String?): CalendarDataModel.CalendarDataList

    /**
     * Void? carries no model back; callers learn of success only because the call returns instead
     * of throwing RetrofitError.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarRemoveData(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("calendar-data-id") calendarDataId: String?): Void?

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/catalog/cancel_subscription")
    fun cancelCatalogSubscription(
            @Path("added-widget-id") addedWidgetId: Long): Any

    /**
     * The JsonObject body is assembled by the caller, and nothing here checks which keys it holds.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/end_users/me/change_password.json")
    fun changePassword(
            @Body body: JsonObject?): Void?

    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/stamp/clear.json")
    fun clearStamp(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("stamp_data_id") id: Long?,
            @Query("session_id") sessionId: String?,
            @Body body: JsonObject?): StampResponse.StampCreate

    /**
     * Posts to confirm/sms.json, a different path from requestNewSmsCode's confirm.json, so the
     * two calls are not interchangeable.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/me/confirm/sms.json")
    fun confirmUserSms(
            @Body body: JsonObject?): Void?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/booking/create.json")
    fun createBooking(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): Void?

    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/locations.json")
    fun createDeliveryLocation(
            @Body deliveryLocation: JsonObject?): DeliveryLocation

    /**
     * Form-encoded, so the address travels as the single form field email_data[email]. Retrofit 1
     * skips null field values, so a null email sends an empty form.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/email/datas.json")
    fun createEmailListItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("email_data[email]") email: String?): CreateEmailListItemRequest

    /**
     * Creation posts to guestlist.json, and updateEventsItem and updateEventsItemImage use
     * guestlist/{item-id}.json, while the attendee calls further down use the events/ paths of the
     * same gadget.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/guestlist.json")
    fun createEventsItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): RealmEventsItem

    /**
     * Creation posts to information.json; updates are also POSTs, but to
     * information/{item-id}/update.json.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/information.json")
    fun createInformationItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): RealmInformationItem

    /**
     * Unlike createNewsfeedPostComment, which returns the created NewsfeedComment, this returns
     * nothing, so a caller that needs the new post has to load a feed page again.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/create_post")
    fun createNewsfeedPost(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): Void?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/create_comment")
    fun createNewsfeedPostComment(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): NewsfeedComment

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    fun createNotificatorLog(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): NotificatorTemplate

    /**
     * Creates a template under message_templates; editTemplateItem changes one by id and parses
     * the same TemplateItem model.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_templates")
    fun createNotificatorTemplate(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): TemplateItem

    /**
     * The rating is nested under a single information item, so both the widget id and that item's
     * id are required in the path.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    fun createRating(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Body body: JsonObject?): InfoRating

    /**
     * Here stamp_data_id is a non-null Long and is always sent, whereas clearStamp takes Long? and
     * omits the parameter when it is null; sessionId is dropped from the query when null in both.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/stamp/create.json")
    fun createStamp(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("stamp_data_id") id: Long,
            @Query("session_id") sessionId: String?,
            @Body body: JsonObject?): StampResponse.StampCreate

    /**
     * Categories follow collection style: POST to message_categories creates one, PUT or DELETE on
     * message_categories/{id} edits or removes it.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_categories")
    fun createTemplateCategory(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): TemplateCategory

    /**
     * The parameter named templateId fills {id} under message_categories, so it carries the id of
     * a category record.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_categories/{id}")
    fun editTemplateCategory(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") templateId: Long,
            @Body body: JsonObject?): TemplateCategory

    /**
     * Same shape as editTemplateCategory but under message_templates, and the response parses as
     * TemplateItem.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    fun editTemplateItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") templateId: Long,
            @Body body: JsonObject?): TemplateItem

    /**
     * Sends the LoginModel as the body and parses the reply straight into a RealmUser; a rejected
     * sign-in surfaces as RetrofitError, not as a null user.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/signin.json")
    fun endUserLogin(
            @Body loginModel: LoginModel?): RealmUser

    /**
     * Sign-up and endUserUpdate share SignUpModel as their body type; only the path and method
     * differ (POST signup.json here, PUT me/update.json there).
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/signup.json")
    fun endUserSignUp(
            @Body loginModel: SignUpModel?): RealmUser

    /**
     * Applies to the me resource with PUT and returns the updated RealmUser.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/end_users/me/update.json")
    fun endUserUpdate(
            @Body loginModel: SignUpModel?): RealmUser

    /**
     * eventId is a path segment, while uuid is an optional query parameter that is omitted when
     * null.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    fun eventsAllAttends(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("eventId") eventId: Long,
            @Query("uuid") uuid: String?): EventsAllAttendsResponse

    /**
     * The id goes in the query as "id" rather than in the path, and the reply is a list wrapper,
     * not a single status.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/events/check_status.json")
    fun eventsCheckGuestStatus(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("id") requestId: Long,
            @Query("uuid") uuid: String?): EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList

    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/events/create")
    fun eventsCreateAttendee(
            @Path("added-widget-id") addedWidgetId: Long,
            @FieldMap fields: Map<String, String>?): Void?

    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/events/refuse.json")
    fun eventsRefusedAttend(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("id") attendId: Long?,
            @Field("uuid") uuid: String?): EventsRefuseAttendResponse

    /**
     * Create and update take the same field map and differ only in path; getFormEditorGetResult
     * reads the stored result back as a list.
     */
    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/form_editor/create_result.json")
    fun formEditorCreateResult(
            @Path("added-widget-id") addedWidgetId: Long,
            @FieldMap fields: Map<String, String>?): Void?

    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/form_editor/update_result.json")
    fun formEditorUpdateResult(
            @Path("added-widget-id") addedWidgetId: Long,
            @FieldMap fields: Map<String, String>?): Void?

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_followers")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllFollowings(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * page and per_page are non-null Ints, so both are always sent; page 2 with perPage 20 sends
     * ?page=2&per_page=20. Whether pages count from 0 or 1 is not fixed here.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/all_members")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllMembers(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Paged like the newsfeed lists, with both parameters always present.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_logs")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllNotificatorLogs(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NotificatorLog>

    /**
     * getAllStatuses lists the options, getCurrentStatus reads the selected one, and
     * setSelectedStatus changes it, all under the same widget.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/status/all_statuses")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllStatuses(
            @Path("added-widget-id") addedWidgetId: Long): StatusListResponse

    /**
     * Reads the message_categories collection but parses it as a list of Template.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_categories")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getAllTemplates(
            @Path("added-widget-id") addedWidgetId: Long): List<Template>

    /**
     * Needs two ids: the widget in one path segment and the channel in another.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    fun getAparatVideos(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") channelId: Long): RealmAparatItem.RealmAparatItemsWrapper

    /**
     * Both parameters are optional and dropped when null; widgetIds is a single string, so a
     * caller with several ids must join them into one value before passing it.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID.json")
    fun getAppContent(
            @Query("session_id") sessionId: String?,
            @Query("added_widget_ids") widgetIds: String?): RealmAppContent

    /**
     * The app-level reads here and below take no arguments; the app is fixed by the path itself.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/credentials.json")
    fun getAppCredentials(): AppCredentials

    @GET("/native/api/v19/apps/YOUR_APP_UID/publish_datas/android.json")
    fun getAppPublishData(): AppPublishData

    @GET("/native/api/v19/apps/YOUR_APP_UID/status.json")
    fun getAppStatusRequest(): RealmAppStatus

    /**
     * Each date part is optional: Retrofit 1 skips null query values, so passing year and month
     * with day null sends only year and month.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/booking/day.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getBooking(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("year") year: Int?,
            @Query("month") month: Int?,
            @Query("day") day: Int?): BookingDayJson

    /**
     * The path sits outside /native/api/v19 but is still relative to the same adapter endpoint;
     * the session token is optional.
     */
    @GET("/api_captcha/new.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getCaptcha(
            @Query("api_session_token") apiSessionToken: String?): Captcha

    /**
     * A POST whose body is a raw String; how that string is encoded depends on the adapter's
     * converter, and the reply parses as a list of FormLastResultResponse.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/catalog/data.json")
    fun getCatalog(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: String?): List<FormLastResultResponse>

    /**
     * The catalog id is an Int here and in getIsCatalogPayed, while most other ids in this
     * interface are Long.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/catalog/{id}/get_order_for_cv")
    fun getCatalogOrder(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") id: Int): CatalogOrderResponse

    /**
     * Not scoped to the app: the path holds no app segment.
     */
    @GET("/native/api/v19/countries.json")
    fun getCountryItems(): Country.CountryList

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/status/current_status")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getCurrentStatus(
            @Path("added-widget-id") addedWidgetId: Long): CurrentStatus

    /**
     * Delivery locations form a resource: list here, create by POST, update by PUT and remove by
     * DELETE on locations/{id}.json.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/end_users/locations.json")
    fun getDeliveryLocations(): DeliveryLocation.DeliveryLocationList

    /**
     * Coordinates are passed as strings, so the caller controls their formatting; null values are
     * omitted from the query.
     */
    @GET("/native/api/v19/forecast/ten_days.json")
    fun getForecastItem(
            @Query("latitude") latitude: String?,
            @Query("longitude") longitude: String?,
            @Query("locale") locale: String?): ForecastItem

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/form_editor/my_result.json")
    fun getFormEditorGetResult(
            @Path("added-widget-id") addedWidgetId: Long): List<FormLastResultResponse>

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{gadget-id}.json")
    fun getGadget(
            @Path("gadget-id") gadgetId: Long,
            @QueryMap queryMap: Map<String, String>?): RealmGadget

    /**
     * Shares its URL template with getTakeAwayGadgetItem; the two differ only in which model the
     * reply is parsed into.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getInformationGadgetItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long): RealmInformationItem

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/catalog/{id}/check_cv")
    fun getIsCatalogPayed(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") id: Int): CatalogPayedResponse

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/catalog/check_subscription")
    fun getIsCatalogSubscribe(
            @Path("added-widget-id") addedWidgetId: Long): CatalogSubscribeResponse

    /**
     * Takes no arguments; the user is addressed only by the me segment.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/end_users/me.json")
    fun getLoginUserItem(): RealmUser

    /**
     * Posts by the current user; getNewsfeedItems reads all_posts and getNewsfeedFollowerItems
     * reads followers_posts.json, all with the same paging.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/current_user_posts")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getMyNewsfeedItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * Same URL and parameters as getNewsfeedFollowerPosts, but parsed into a typed list of
     * NewsfeedItem.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getNewsfeedFollowerItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * Same request as getNewsfeedFollowerItems, but declared Any, so callers receive whatever the
     * converter builds for an untyped target and must inspect it themselves.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/followers_posts.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getNewsfeedFollowerPosts(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): Any

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/all_posts")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getNewsfeedItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedItem>

    /**
     * The period fills a path segment, so a null period makes Retrofit 1 throw
     * IllegalArgumentException before any request is sent.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/end_users/orders/period/{period}.json")
    fun getOrderHistory(
            @Path("period") period: String?): TakeAwayOrdersResponse

    /**
     * The code travels as an optional query parameter; getProgramDetails accepts the same optional
     * code alongside the program id in the path.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/datas/by_code.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramByCode(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("code") code: String?): Program

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramDetails(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("program_data_id") programId: Long,
            @Query("code") code: String?): Program

    /**
     * programId is declared Long? but fills a path segment, so a null value makes Retrofit 1 throw
     * IllegalArgumentException when building the request.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipation(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("participation_id") programId: Long?): Participation

    /**
     * Lists participations, while getPrograms and getUserPrograms list program records from
     * datas.json and datas/my_list.json.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/participations.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipations(
            @Path("added-widget-id") addedWidgetId: Long): Participation.ParticipationsList

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getPrograms(
            @Path("added-widget-id") addedWidgetId: Long): Program.ProgramsList

    /**
     * Reads promo content; promoShowCartItems reads the promo carts of the same widget with an
     * optional session token.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/promo/datas.json")
    fun getPromoContent(
            @Path("added-widget-id") addedWidgetId: Long): RealmPromoContent

    /**
     * The search text is sent as q[text] and omitted when null.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/datas_search.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getSearchItems(
            @Query("q[text]") query: String?): SearchItem.SearchItemsList

    /**
     * The session id is optional and omitted when null.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/stamp/items.json")
    fun getStampItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("session_id") sessionId: String?): StampResponse

    /**
     * Returns the category parsed as a RealmTakeAwayItem, the same model used for single products
     * below.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    fun getTakeAwaCategoryById(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("category-id") categoryId: Long): RealmTakeAwayItem

    /**
     * Same URL template as getInformationGadgetItem; only the declared result type differs.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getTakeAwayGadgetItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long): RealmTakeAwayItem

    /**
     * Every query is optional and dropped when null; for example categoryId null, page 1, perPage
     * 20 and everything else null sends only ?page=1&per_page=20.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/datas.json")
    fun getTakeAwayGadgetItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("category_id") categoryId: Long?,
            @Query("page") page: Int?,
            @Query("per_page") perPage: Int?,
            @Query("search[text]") searchQuery: String?,
            @Query("scope") allLevels: String?,
            @Query("load") elementType: String?): TakeAwayGadgetItemWrapper

    /**
     * An overload with the same Kotlin name; Kotlin chooses it by argument list. It has no widget
     * id and searches through ta_datas_search.json with paging and text only.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/ta_datas_search.json")
    fun getTakeAwayGadgetItems(
            @Query("page") page: Int?,
            @Query("per_page") perPage: Int?,
            @Query("search[text]") searchQuery: String?): TakeAwayGadgetItemWrapper

    /**
     * sequence fills the path segment just before .json, so "next" with category 7 requests
     * categories/7/next.json; a null sequence throws IllegalArgumentException. per_page is
     * optional.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    fun getTakeAwayNextCategoryItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("category-id") categoryId: Long,
            @Path("next-or-prev") sequence: String?,
            @Query("per_page") perPage: Int?): RealmTakeAwayItem

    /**
     * Same stepping scheme as getTakeAwayNextCategoryItems, but from a single item instead of a
     * category.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    fun getTakeAwayNextItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Path("next-or-prev") sequence: String?): RealmTakeAwayItem

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/tabs.json")
    fun getTakeAwayTabsItems(
            @Path("added-widget-id") addedWidgetId: Long): TakeAwayTabsGadgetItems

    /**
     * Goes through the backend's /proxy/twitter path; both the target API path and the screen name
     * are query parameters, each omitted when null.
     */
    @GET("/proxy/twitter")
    fun getTwitterItemResponseList(
            @Query("twitter_api[path]") twitterApiPath: String?,
            @Query("twitter_api[params][screen_name]") userName: String?): TwitterResponse.TwitterResponseList

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/datas/my_list.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getUserPrograms(
            @Path("added-widget-id") addedWidgetId: Long): Program.ProgramsList

    /**
     * The reply body is parsed directly as a Boolean; both ids are non-null and always sent.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/is_following")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun isFollowing(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("followed_by_id") followedById: Long,
            @Query("follower_id") followerId: Long): Boolean

    /**
     * Returns the raw JsonObject, so callers read its fields by name themselves.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/end_users/me/check.json")
    fun isUserExists(): JsonObject

    /**
     * provider fills a path segment and must be non-null; unlinkEndUserAuthentication uses the
     * same provider segment with DELETE.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/end_users/authentications/link/{provider}.json")
    fun linkEndUserAuthentication(
            @Path("provider") provider: String?,
            @Body socialModel: SocialModel?): SocialModel

    /**
     * Advances the program with a PUT and returns the resulting Participation rather than the
     * Program.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    fun moveProgramToNextStep(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("program_data_id") programId: Long,
            @Body body: JsonObject?): Participation

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/promo/carts.json")
    fun promoShowCartItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("api_session_token") apiSessionToken: String?): PromoCarts

    /**
     * Uses the JSON-RPC request and response envelope at /pm_api, separate from saveFIRToken,
     * which posts to end_users/register_device.
     */
    @POST("/pm_api/gcm_registration")
    fun registerForPushes(
            @Body body: JsonRpcRequest?): JsonRpcResponse

    /**
     * Removes by id and still parses a DeliveryLocation from the reply.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/end_users/locations/{id}.json")
    fun removeDeliveryLocation(
            @Path("id") locationId: Long): DeliveryLocation

    /**
     * The post id goes in the query rather than the path, even though this is a DELETE.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/remove_post")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun removeNewsfeedPost(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("post_id") postId: Long): Any

    /**
     * Templates and categories are each removed by id under their own collection; the reply is
     * untyped.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_templates/{id}")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun removeNotificatorTemplate(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") templateId: Long): Any

    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/notificator/message_categories/{id}")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun removeTemplateCategory(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("id") templateId: Long): Any

    /**
     * A 2xx reply is parsed into ErrorResponse; non-2xx statuses still throw RetrofitError rather
     * than returning that model.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/request_access.json")
    fun requestAccess(
            @Body requestAccessModel: RequestAccessModel?): ErrorResponse

    /**
     * Posts to confirm.json, not confirm/sms.json; the body content is entirely up to the caller.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/me/confirm.json")
    fun requestNewSmsCode(
            @Body body: JsonObject?): Void?

    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/reset_password.json")
    fun resetPassword(
            @Body body: JsonObject?): Void?

    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/forgot_password.json")
    fun restorePassword(
            @Body body: JsonObject?): Void?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/end_users/register_device")
    fun saveFIRToken(
            @Body body: JsonObject?): Any

    /**
     * Three ids are needed, one per path segment; the step form is saved with PUT and the reply
     * parses as FormResult.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
    fun saveProgramStep(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("participation_id") participationId: Long,
            @Path("step_id") stepId: Long,
            @Body body: JsonObject?): FormResult

    /**
     * name is optional and dropped when null, while page and per_page are always sent.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/search_followers")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun searchFollowings(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("name") name: String?,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedMember>

    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/search_users")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun searchMembers(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("name") name: String?,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int): List<NewsfeedMember>

    /**
     * Same path ids as saveProgramStep but a POST to send_form.json, and no model is returned.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    fun sendProgramFormResultsToUser(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("participation_id") participationId: Long,
            @Path("step_id") stepId: Long,
            @Body body: JsonObject?): Void?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/status/set_status")
    fun setSelectedStatus(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): Any

    /**
     * The product is identified only inside the request entity; takeAwayAddToCartFast puts the
     * product id in the path instead.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/items.json")
    fun takeAwayAddToCart(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body request: TakeAwayAddToCartEntity?): TakeAwayAddToCartResponse

    /**
     * Posts to products/{product-id}/add.json with the same entity and response types as
     * takeAwayAddToCart.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    fun takeAwayAddToCartFast(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("product-id") productId: Long,
            @Body request: TakeAwayAddToCartEntity?): TakeAwayAddToCartResponse

    /**
     * The form-encoded take-away payment calls set only the Accept header, since the request body
     * is a form and not JSON.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    fun takeAwayConfirmPaypalOrder(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("identifier") paypalIdentifier: String?,
            @Field("api_session_token") apiSessionToken: String?): ErrorResponse

    /**
     * A GET whose session token is a query parameter; the reply parses into the payment fragment's
     * MidtransResponse model.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/midtrans/token.json")
    fun takeAwayGetMidtransToken(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("api_session_token") sessionToken: String?): TakeAwayPaymentFragment.MidtransResponse

    /**
     * The token is the only form field, so a null token yields an empty form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    fun takeAwayPointsPurchase(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("api_session_token") apiSessionToken: String?): ErrorResponse

    /**
     * Field names and values come entirely from the caller's map; each entry becomes one form
     * field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/process.json")
    fun takeAwayProcessOrder(
            @Path("added-widget-id") addedWidgetId: Long,
            @FieldMap fields: Map<String, String>?): ErrorResponse

    /**
     * A DELETE with the token as a query parameter, mirroring takeAwayAddToCartFast for the same
     * product path.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    fun takeAwayRemoveFromCartFast(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("product-id") productId: Long,
            @Query("api_session_token") apiSessionToken: String?): TakeAwayAddToCartResponse

    /**
     * itemType fills a path segment between cart/ and the id, so it must be non-null; the token is
     * an optional query parameter.
     */
    @DELETE("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayRemoveItemFromCart(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-type") itemType: String?,
            @Path("item-id") itemId: Long,
            @Query("api_session_token") apiSessionToken: String?): ErrorResponse

    /**
     * Reorders by order id and returns the resulting TakeAwayOrder.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    fun takeAwayReorder(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("order-id") orderId: Long,
            @Body jsonObject: JsonObject?): TakeAwayOrder

    /**
     * Like takeAwayPointsPurchase, the session token is the only form field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    fun takeAwayRequestInvoice(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("api_session_token") apiSessionToken: String?): ErrorResponse

    /**
     * Reads the cart as a TakeAwayOrder; the token is omitted from the query when null.
     */
    @GET("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayShowCartItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Query("api_session_token") apiSessionToken: String?): TakeAwayOrder

    /**
     * Both the card token and the session token travel as form fields, and either is dropped when
     * null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    fun takeAwayStripePurchase(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("stripe_token") stripeToken: String?,
            @Field("api_session_token") apiSessionToken: String?): ErrorResponse

    /**
     * A PUT of the whole update entity; no token parameter is declared, so only what the entity
     * holds is sent.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayUpdateCartItems(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body entity: TakeAwayUpdateCartEntity?): Void?

    @FormUrlEncoded
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/take_away/cart/purchase/vipps.json")
    fun takeAwayVippsPurchase(
            @Path("added-widget-id") addedWidgetId: Long,
            @Field("api_session_token") sessionToken: String?,
            @Field("[vipps]fallback") fallback: String?,
            @Field("phone") phone: String?): TakeAwayPaymentFragment.VippsResponse

    /**
     * The body is a NewsfeedFollowing model rather than a raw JsonObject, and the reply is
     * untyped.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_follow")
    fun toggleFollow(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: NewsfeedFollowing?): Any

    /**
     * The reply parses as NewsfeedItem.RealmNewsfeedItemWrapper.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/toggle_like")
    fun toggleNewsfeedPostLike(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): NewsfeedItem.RealmNewsfeedItemWrapper

    @DELETE("/native/api/v19/apps/YOUR_APP_UID/end_users/authentications/unlink/{provider}.json")
    fun unlinkEndUserAuthentication(
            @Path("provider") provider: String?): SocialModel

    /**
     * PUT to the same locations/{id}.json used by removeDeliveryLocation, with a caller-built
     * JsonObject body.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/end_users/locations/{id}.json")
    fun updateDeliveryLocation(
            @Path("id") locationId: Long,
            @Body deliveryLocation: JsonObject?): DeliveryLocation

    /**
     * Same URL as updateEventsItemImage; this one sends a JSON body built by the caller.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Body body: JsonObject?): RealmEventsItem

    /**
     * Retrofit 1 sends a MultipartTypedOutput body as-is, with its own multipart content type,
     * bypassing the converter.
     */
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItemImage(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Body body: MultipartTypedOutput?): RealmEventsItem

    /**
     * An update that uses POST, not PUT, with a caller-built JsonObject body.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItem(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Body body: JsonObject?): RealmInformationItem

    /**
     * Same URL as updateInformationItem; the multipart body goes out as-is rather than through the
     * converter.
     */
    @POST("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItemImage(
            @Path("added-widget-id") addedWidgetId: Long,
            @Path("item-id") itemId: Long,
            @Body body: MultipartTypedOutput?): RealmInformationItem

    /**
     * Declares no post id parameter, so whatever identifies the post must be inside the body.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @PUT("/native/api/v19/apps/YOUR_APP_UID/gadgets/{added-widget-id}/dog_pal/update_post")
    fun updateNewsfeedPost(
            @Path("added-widget-id") addedWidgetId: Long,
            @Body body: JsonObject?): Any

}
