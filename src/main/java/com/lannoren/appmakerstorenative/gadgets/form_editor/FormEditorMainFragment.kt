/*
 * Builds an on-screen form from the field definitions stored in Realm for the current gadget, lets
 * the user fill it in, and posts the visible fields to the server. generateFormViews turns each
 * stored item into a BaseForm subclass by its element type and keeps them in mFormItems, which
 * every other step reads. Field values come back from three sources in a fixed order: values kept
 * after a previous submit, the saved-state bundle, and the newest draft record in Realm. Each
 * restore ends by re-running the conditional logic, which decides which forms are visible. Drafts
 * are written on pause; after a successful send, kept values are stored and the form is rebuilt.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.SignatureActivity
import com.lannoren.appmakerstorenative.data.entity.program.FormValue
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.FormEditorCreateResult
import com.lannoren.appmakerstorenative.data.network.request.FormEditorUpdateResult
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.CustomerProjectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.DateSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.ImageBaseForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.ImageSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.InputForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.LoadForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.LocationSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.MultiselectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.ShiftForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SignatureForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.StopWatchForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SupplierForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.TimeRegistration
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.managers.LocationChecker
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.ChooseImageHelper
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.loadData
import com.lannoren.appmakerstorenative.utils.log
import com.lannoren.appmakerstorenative.utils.setTextOrHide
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_gadget_formeditor_main.*

import java.util.Calendar

/**
 * Open so subclasses can replace initView, generateFormViews, sendData, sendDataRequest and
 * doSomeForSuccessResult.
 */
open class FormEditorMainFragment : BaseRealmGadgetFragment(), View.OnClickListener {
    /**
     * Key for rows of values kept after submit; both restoreItemValues and clearSavedData filter
     * by it, so it must be set before the first generateFormViews.
     */
    private var mToken: String? = null

    /**
     * Draft record for this user and gadget; after onViewStateRestored it is never null, because
     * initFormEditorInstance either picks the newest record or creates one.
     */
    var resumedFormEditorInstance: FormEditorInstanceStateItem? = null

    private var mTitle: String? = null
    private val mConditionalLogicManager = ConditionalLogicManager()

    /**
     * Forms in stored position order; shared by view building, saving, validation, conditional
     * logic and sending.
     */
    val mFormItems: MutableList<BaseForm> = mutableListOf()

    /**
     * Form that last asked for an image; a new request overwrites it, so only one pick can be
     * pending, and its result goes to whichever form asked last.
     */
    var imageForm: ImageBaseForm? = null
    var mSignatureForm: SignatureForm? = null

    var mChooseImageHelper: ChooseImageHelper? = null

    var videoAnswersController: ShowVideoAndWrongAnswerController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_gadget_formeditor_main, container, false)

    /**
     * Forwards permission results so a permission request started by the image helper can finish.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mChooseImageHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The copy checkbox is null-checked and shown only for authorized users.
        if(UserToken.isAuthorized() && chbSendCopy!=null){
            chbSendCopy.visibility=View.VISIBLE
        }
        // the reset button is shown only for one particular app build
        if("com.example.formapp".contains("appSampleClient")){
            btnReset.visibility=View.VISIBLE
        }
        initView()
    }

    /**
     * Order matters: the image helper must exist before any form can request an image, mToken
     * before restoreItemValues queries by it, and initGadgetData fills the conditional logic map
     * that generateFormViews later applies in onViewStateRestored.
     */
    open fun initView(){
        btnReset.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        mChooseImageHelper = ChooseImageHelper(this)
        initRootSubgadgets()
        setDefaultTitle()
        initToken()
        initGadgetData()
        initStatus()
    }

    /**
     * Without a status component the status view is hidden and no subscription is made.
     */
    fun initStatus() {
        if (AMSApplication.app.statusComponent != null) {
            tvStatus?.setOnClickListener {
                openDialogChangeStatus()
            }
            subscribeToStatusComponent()
        } else {
            tvStatus.visibility = View.GONE
        }
    }

    private fun subscribeToStatusComponent() {
        // The subscription goes through addDisposable; each emitted status recolors and retitles
        // tvStatus, and a BehaviorSubject replays its latest value, so the current status shows at
        // once.
        addDisposable(AMSApplication.app.statusComponent!!.behaviorSubject.subscribe {
            setBackgroundStatus(it.getColor())
            setCurrentStatus(it.getTitle())
        })
    }

    private fun setCurrentStatus(text: String) {
        tvStatus?.text = text
    }

    private fun setBackgroundStatus(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // status color must be a valid color string.
        tvStatus?.background?.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC)
    }

    private fun openDialogChangeStatus() {
        tvStatus?.context?.let { AMSApplication.app.statusComponent?.showDialog(it) }
    }

    /**
     * Runs after onViewCreated, so the token and gadget data are ready; the draft restore runs
     * last, so for the same key a draft value overrides the bundle value, which overrides a
     * kept-after-submit value.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        generateFormViews()
        restoreFormsSavedInstanceState(savedInstanceState)
        initFormEditorInstance()
        restore(resumedFormEditorInstance!!.fieldItemList)
    }

    /**
     * Records are sorted by create ascending, so the last element is the newest draft.
     */
    private fun initFormEditorInstance() {
        val listStateItem = getFormEditorInstanceStateItem()
        if (listStateItem.isNotEmpty()) {
            resumedFormEditorInstance = listStateItem[listStateItem.size - 1]
        } else {
            createFormEditorInstanceStateItem()
        }
    }

    fun getFormEditorInstanceStateItem(): List<FormEditorInstanceStateItem> {
        // copyFromRealm returns unmanaged objects, so the draft can be changed outside a
        // transaction and is written back by insertOrUpdate in save.
        return realm.where(FormEditorInstanceStateItem::class.java).equalTo("ownerEmail", RealmUser.getUser()?.email)
                .equalTo("gadgetId", gadgetId).sort("create").findAll()
                .let(realm::copyFromRealm)
    }

    /**
     * resumedFormEditorInstance is set before the transaction, so it holds the new item regardless
     * of what the transaction closure does.
     */
    private fun createFormEditorInstanceStateItem() {
        val item = FormEditorInstanceStateItem().apply {
            create = System.currentTimeMillis()
            appUid = "YOUR_APP_UID"
            gadgetId = this@FormEditorMainFragment.gadgetId
            ownerEmail = RealmUser.getUser()?.email
        }
        resumedFormEditorInstance = item
        realm.executeTransaction(FormEditorMainFragmentCreateFormEditorInstanceStateItemClosure(item))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveFormsInstanceState(outState)
    }

    fun initToken() {
        mToken = UserToken.getStaticToken() ?: "YOUR_APP_UID"
    }

    fun initGadgetData() {
        // Does nothing when realmGadget is null; the description is loaded only when present.
        realmGadget?.let { gadget ->
            gadget.formEditorInfo?.let {
                tvTitle?.setTextOrHide(it.title)
                it.description?.let {
                    webViewDescription.loadData(it)
                }
            }
            mTitle = gadget.title

            val original = gadget.formEditorPhoto?.original
           // Loads the original photo as a bitmap through LogoTransformation; skipped when the
           // fragment has no activity.
           DefaultEnhancedActivity@activity?.let {
                Glide.with(it)
                        .asBitmap()
                        .load(original)
                        .transform(LogoTransformation(it))
                        .into(ivPicture)
            }

            // Maps each conditional logic entry by id to an unmanaged copy; with duplicate ids,
            // associateBy keeps the last one, and the map becomes null when the container or its
            // list is missing.
            mConditionalLogicManager.conditionalLogicMap = gadget.conditionalLogicContainer?.let { container ->
                container.conditionalLogicFormEditorArrayList?.let {
                    it.associateBy({ it.id }, { realm.copyFromRealm(it) })
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> DefaultEnhancedActivity@activity?.onBackPressed()
            R.id.btnSend -> sendData()
            R.id.btnReset -> showResetFormAlert()
        }
    }

    /**
     * OK rebuilds every form from Realm, which clears typed values but reapplies kept-after-submit
     * values; the draft record is only overwritten at the next save.
     */
    private fun showResetFormAlert() {
        AlertDialog.Builder(DefaultEnhancedActivity@activity!!)
                .setTitle(mTitle)
                .setMessage(R.string.form_editor_reset_message)
                .setNegativeButton(android.R.string.cancel, FormEditorMainFragmentShowResetFormAlertClosure)
                .setPositiveButton(android.R.string.ok) { _, _ -> generateFormViews() }
                .show()
    }

    fun getFormEditorItems(): List<RealmFormEditorItem> {
        return realm.where(RealmFormEditorItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .sort("position")
                .findAll().let(realm::copyFromRealm)
    }

    /**
     * Old forms are destroyed first; if there is no activity, nothing is rebuilt and the destroyed
     * forms stay in the list. Item types not listed in the when are skipped.
     */
    open fun generateFormViews(){
        destroyFormsInternally()
        activity?.let { activity ->
            mFormItems.clear()

            for (formEditorItem in getFormEditorItems()) {
                val type = formEditorItem.elementType
                val form = when (type) {
                    INPUT, TEXTAREA -> InputForm(formEditorItem, activity, false)
                    PREDEFINED -> InputForm(formEditorItem, activity, true)
                    // Select and multiselect forms call back after each change, so visibility
                    // updates as answers change.
                    SELECT -> SelectForm(formEditorItem, activity) { this.initItemsConditionalLogic() }
                    CUSTOMER -> CustomerProjectForm(formEditorItem, activity)
                    SUPPLIER -> SupplierForm(formEditorItem, activity)
                    LOAD -> LoadForm(formEditorItem, activity, { form -> imageForm = form; mChooseImageHelper?.selectImage() })
                    IMAGE -> ImageSelectForm(formEditorItem, activity, { form -> imageForm = form; mChooseImageHelper?.selectImage() })
                    // The signature form is remembered before the signature activity starts, so
                    // the returned image path can be loaded into it.
                    SIGNATURE -> SignatureForm(formEditorItem, activity, { form -> mSignatureForm = form }, { startSignatureActivity() })
                    TIME_REGISTRATION -> TimeRegistration(formEditorItem, activity)
                    MULTISELECT -> MultiselectForm(formEditorItem, activity) { this.initItemsConditionalLogic() }
                    DATESELECT -> DateSelectForm(formEditorItem, activity)
                    SHIFT -> ShiftForm(formEditorItem, activity)
                    STOP_WATCH -> StopWatchForm(formEditorItem, activity)
                    LOCATION -> LocationSelectForm(formEditorItem, activity, { p1, p2 -> setCurrentLocation(p1, p2) })
                    else -> null
                }

                // Each view is created against llGadget, and all of them are then attached
                // together by addViewsToContainer.
                form?.let {
                    mFormItems.add(it)
                    it.createView(llGadget)
                }
            }
            addViewsToContainer()
            restoreItemValues()
            // Conditional logic runs after kept values are restored, so visibility reflects them;
            // the video controller is rebuilt for the new list.
            initItemsConditionalLogic()

            videoAnswersController = ShowVideoAndWrongAnswerController(mFormItems)
        }
    }

    fun startSignatureActivity(){
        startActivityForResult(Intent(context, SignatureActivity::class.java), REQUEST_CODE_SIGNATURE)
    }

    fun addViewsToContainer() {
        "addViewsToContainer".log("FORM_BLINKING")
        // Clearing first keeps repeated rebuilds from adding views twice.
        llGadget.removeAllViews()
        for (form in mFormItems) {
            llGadget.addView(form.rootView)
        }
    }

    private fun restoreFormsSavedInstanceState(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start and nothing is restored; null or empty stored strings
        // are skipped.
        if (savedInstanceState != null) {
            for (form in mFormItems) {
                val save = savedInstanceState.getString(getSaveInstanceKey(form))
                if (!save.isNullOrEmpty()) save?.let { form.restoreValue(it) }
            }
            initItemsConditionalLogic()
        }
    }

    /**
     * Only non-empty values are written, under the same key that restoreFormsSavedInstanceState
     * reads.
     */
    private fun saveFormsInstanceState(outState: Bundle) {
        for (form in mFormItems) {
            val valueToSave = form.getValueToSave()
            if (!valueToSave.isNullOrEmpty())
                valueToSave?.let { outState.putString(getSaveInstanceKey(form), it) }
        }
    }

    /**
     * Key is the element type followed by the item id, for example type "select" with id 7 gives
     * "select7".
     */
    private fun getSaveInstanceKey(form: com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm): String {
        return form.item.elementType + form.item.id
    }

    /**
     * Applies values stored at the last successful submit, only to forms flagged keep-after-submit
     * and only when the value is non-empty; associate keeps the last row when two rows share a
     * field id.
     */
    fun restoreItemValues() {
        "restoreItemValues".log("FORM_BLINKING")

        realm.where(FormEditorItemKeep::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("token", mToken)
                .findAll()
                .apply {
                    val formsAndValues = associate { it.fieldId to it.value }

                    mFormItems.filter { it.item.isKeepAfterSubmit }
                            .forEach {
                                val value = formsAndValues[it.item.id]
                                if (value?.isNotEmpty() == true)
                                    value?.let { it1 -> it.restoreValue(it1) }
                            }
                }
    }

    /**
     * Every list entry whose key matches a form, ignoring case, is applied in list order, so a
     * later duplicate key wins; conditional logic then runs once.
     */
    fun restore(list: List<FieldItem>) {
        for (form in mFormItems) {
            for (valueItem in list) {
                if (getSaveInstanceKey(form).equals(valueItem.key, true)) {
                    form.restoreValue(valueItem.value)
                }
            }
        }
        initItemsConditionalLogic()
    }


    override fun onPause() {
        save()
        super.onPause()
    }

    /**
     * Skips writing when there is no draft record; the draft gets the current non-default values
     * and is written with insertOrUpdate.
     */
    fun save() {
        val list: MutableList<FieldItem> = getListFieldItem()
        if (resumedFormEditorInstance != null) {
            resumedFormEditorInstance?.setFieldItemList(list)
            realm.executeTransaction { realm ->
                realm.insertOrUpdate(resumedFormEditorInstance!!)
            }
        }
    }

    /**
     * Empty values are left out, a select whose value is "-1" is left out, and a date select is
     * left out when its value equals today's date string, so untouched fields do not fill the
     * draft.
     */
    fun getListFieldItem(): MutableList<FieldItem> {
        val list: MutableList<FieldItem> = mutableListOf()
        for (form in mFormItems) {
            val valueToSave = form.getValueToSave()
            if (!valueToSave.isNullOrEmpty()) {
                if (form.item.elementType.equals(SELECT, false)) {
                    if (!valueToSave.equals("-1", true)) {
                        list.add(FieldItem(getSaveInstanceKey(form), valueToSave, form.isPredefined))
                    }
                } else if (form.item.elementType.equals(DATESELECT, false)) {
                    if (!valueToSave.equals(getCurrentDate(), true)) {
                        list.add(FieldItem(getSaveInstanceKey(form), valueToSave, form.isPredefined))
                    }
                } else {
                    list.add(FieldItem(getSaveInstanceKey(form), valueToSave, form.isPredefined))
                }
            }
        }
        return list
    }

    /**
     * Builds an unpadded day.month.year string; Calendar.MONTH is zero-based, so day 5 of month
     * index 2 gives "5.3." followed by the year, which must match the date form's saved format for
     * the comparison above.
     */
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.DAY_OF_MONTH)}.${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.YEAR)}"
    }

    fun initItemsConditionalLogic() {
        "initItemsConditionalLogic".log("FORM_BLINKING")

        // Sets each form's isShow from the conditional logic map, then applies it to visibility.
        mConditionalLogicManager.validateFormItems(mFormItems)
        checkFormsVisibility()
    }

    private fun checkFormsVisibility() {
        for (form in mFormItems) {
            form.rootView.visibility = if (form.isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only RESULT_OK results are handled; the GPS settings result needs no action, and a signature
     * path arrives in the "result_path" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GPS_SETTINGS -> return
                REQUEST_CODE_SIGNATURE -> data?.getStringExtra("result_path")?.let { mSignatureForm?.loadImage(it) }
                // image picker results handled by ChooseImageHelper
                111, 112 -> mChooseImageHelper?.onActivityResult(requestCode, data)?.let { imageForm?.loadImage(it) }
            }
        }
    }

    open fun sendData() {
        if("com.example.formapp".contains("appSampleClient")) {
            if (isDataValid()) {
                sendDataRequest()
            } else {
                showDataAlert()
            }
        } else {
            sendDataRequest()
        }
    }

    private fun showDataAlert() {
        AlertDialog.Builder(DefaultEnhancedActivity@activity!!)
                .setTitle(mTitle)
                .setMessage(R.string.form_editor_date_is_not_valid)
                .setNegativeButton(R.string.form_editor_date_alert_cancel, FormEditorMainFragmentShowDataAlertClosure)
                .setPositiveButton(R.string.form_editor_date_alert_ok) { _, _ -> sendDataRequest() }
                .show()
    }

    fun getDate(): com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm? {
        val item = mFormItems.filter { it is DateSelectForm }

        if (item.isNotEmpty()) {
            return item.first()
        }
        return null
    }

    /**
     * Valid when there is no date form, or when the first date form's day and month equal today's;
     * the year is not compared, and month is compared with zero-based Calendar.MONTH.
     */
    private fun isDataValid(): Boolean {
        if (getDate() != null) {
            val date = (getDate() as DateSelectForm).date
            val month = (getDate() as DateSelectForm).month
            val cal = Calendar.getInstance()

            if (cal.get(Calendar.DAY_OF_MONTH) == date && cal.get(Calendar.MONTH) == month) {
                return true
            }
        } else {
            return true
        }

        return false
    }

    /**
     * With no connection nothing happens; otherwise sending is blocked while any mandatory form is
     * invalid, and hidden forms are counted too.
     */
    open fun sendDataRequest() {
        if (CheckInternetConnection.isConnected(DefaultEnhancedActivity@activity)) {
            val count = mFormItems.count { it.item.isMandatory && !it.isValid() }
            if (count == 0) {
                sendRequestCreateResult(getFieldsForSending())
            } else {
                showErrorAlert()
            }
        }
    }

    fun showErrorAlert() {
        AlertDialog.Builder(DefaultEnhancedActivity@activity!!)
                .setMessage(R.string.please_fix_errors_and_try_again)
                .setPositiveButton(android.R.string.ok, FormEditorMainFragmentShowErrorAlertClosure)
                .show()
    }

    /**
     * Replaces all kept rows for this gadget and token with the current values of forms flagged
     * keep-after-submit, one transaction per row.
     */
    fun saveKeepAfterSubmit() {
        clearSavedData()

        mFormItems.filter { it.item.isKeepAfterSubmit }
                .forEach {
                    FormEditorItemKeep(gadgetId, mToken, it.item.id, it.item.elementType, it.getValueToSave()).also {
                        realm.executeTransaction(FormEditorMainFragmentSaveKeepAfterSubmitClosure2x1(it))
                    }
                }
    }

    private fun clearSavedData() {
        realm.executeTransaction { realm ->
            realm.where(FormEditorItemKeep::class.java)
                    .equalTo("gadgetId", gadgetId)
                    .equalTo("token", mToken)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    /**
     * Needs a connection and an enabled GPS provider; each LocationChecker event is passed on to
     * the form's callback, and progress stops on error or when an address arrives.
     */
    fun setCurrentLocation(form: LocationSelectForm, callback: LocationChecker.LocationCheckerCallback) {
        if (checkConnectionAndGps()) {
            startProgress()

            LocationChecker(DefaultEnhancedActivity@activity!!).apply {
                this.callback = object : LocationChecker.LocationCheckerCallback {
                    override fun onError() {
                        callback.onError()
                        stopProgress(false)
                        checkConnectionAndGps()
                    }

                    override fun onAddressReceived(address: Address?) {
                        stopProgress(false)
                        // An address without a current position is not used; the checks run again
                        // instead, which may show the GPS dialog.
                        val currentLocation = this@apply.currentLocation
                        if (currentLocation != null) {
                            callback.onAddressReceived(address)
                            val addressAsString = LocationChecker.getAddressAsString(address)
                            val latitude = currentLocation.latitude.toString()
                            val longitude = currentLocation.longitude.toString()
                            // Coordinates are stored as strings together with the address text.
                            form.setCurrentLocation(FormEditorLocation("Current location", addressAsString, latitude, longitude))
                        } else {
                            checkConnectionAndGps()
                        }
                    }

                    override fun onLocationChanged(location: Location) {
                        callback.onLocationChanged(location)
                    }
                }
            }.connect(false, true)
        }
    }

    /**
     * Returns true only when the fragment is attached, online and GPS is on. When online but GPS
     * is off it shows a dialog leading to location settings; when offline or detached it returns
     * false without a dialog.
     */
    private fun checkConnectionAndGps(): Boolean {
        if (isAdded && CheckInternetConnection.isConnected(DefaultEnhancedActivity@activity)) {
            val locationManager = DefaultEnhancedActivity@activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true
            }

            AlertDialog.Builder(DefaultEnhancedActivity@activity!!)
                    .setTitle(R.string.setting)
                    .setMessage(R.string.now_gps_off_enable_it)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS_SETTINGS)
                    }.setNegativeButton(android.R.string.cancel, FormEditorMainFragmentCheckConnectionAndGpsClosure2)
                    .show()
        }
        return false
    }

    /**
     * Only destroys the forms; the list is cleared later by generateFormViews.
     */
    fun destroyFormsInternally() {
        "destroyFormsInternally".log("FORM_BLINKING")
        mFormItems.forEach { it.destroy() }
    }

    /**
     * Progress stops when the request finishes, whatever the outcome; only success leads to the
     * follow-up in doSomeForSuccessResult.
     */
    fun sendRequestCreateResult(fields: Map<String, String>) {
        startProgress()
        spiceManager.execute(FormEditorCreateResult(gadgetId, fields), object : BaseErrorRequestListener<Void>(DefaultEnhancedActivity@activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                stopProgress(false)
                doSomeForSuccessResult(success)
            }
        })
    }

    /**
     * Same flow as sendRequestCreateResult, but sends the update request.
     */
    fun sendRequestUpdateResult(fields: Map<String, String>) {
        startProgress()
        spiceManager.execute(FormEditorUpdateResult(gadgetId, fields), object : BaseErrorRequestListener<Void>(DefaultEnhancedActivity@activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                stopProgress(false)
                doSomeForSuccessResult(success)
            }
        })
    }

    /**
     * Only visible forms are sent, in list order kept by LinkedHashMap; each form writes its own
     * entries under a prefix such as "field[7]" for id 7. The keyboard is hidden as a side effect.
     */
    fun getFieldsForSending(): MutableMap<String, String> {

        val map = LinkedHashMap<String, String>()
        mFormItems.filter { it.isShow }
                .forEach { it.fillRequestField("field[${it.item.id}]", map) }

        KeyboardUtil.hide(view)
        return map
    }

    /**
     * Kept values are saved before the rebuild, because generateFormViews reads them back through
     * restoreItemValues; in the reverse order they would be lost.
     */
    open fun doSomeForSuccessResult(success: Boolean){
        if (success) {
            saveKeepAfterSubmit()
            generateFormViews()
            showSuccessAlert()
        }
    }

    fun showSuccessAlert() {
        AlertDialog.Builder(DefaultEnhancedActivity@activity!!)
                .setMessage(R.string.data_sent_successfully)
                .setPositiveButton(android.R.string.ok, FormEditorMainFragmentShowSuccessAlertClosure)
                .show()
    }

    /**
     * Forms are destroyed before the base class tears down the view.
     */
    override fun onDestroyView() {
        destroyFormsInternally()
        super.onDestroyView()
    }

    /**
     * Converts server values into FieldItem entries and applies them with the same key matching as
     * a draft restore.
     */
    fun prepareListAndRestore(listFormValue: List<FormValue>) {
        Log.e("listFormValue", "size = ${listFormValue.size}")
        var listFieldItem = mutableListOf<FieldItem>().apply { listFormValue.forEach { add(it.convertToFieldItem()) } }
        Log.e("listFieldItem", "size = ${listFieldItem.size}")
        restore(listFieldItem)
    }

    companion object {
        const val NOTHING_SELECTED = -1L

        /**
         * Element type strings matched case-sensitively against stored item types in
         * generateFormViews and getListFieldItem.
         */
        const val SELECT = "select"
        const val INPUT = "input"
        const val TEXTAREA = "textarea"
        const val LOAD = "load"
        const val PREDEFINED = "predefined"
        const val IMAGE = "image"
        const val SIGNATURE = "signature"
        const val TIME_REGISTRATION = "timeregistration"
        const val MULTISELECT = "multiselect"
        const val DATESELECT = "dateselect"
        const val SHIFT = "shift"
        const val STOP_WATCH = "stopwatch"
        const val CUSTOMER = "logistic_customer"
        const val SUPPLIER = "logistic_supplier"
        const val LOCATION = "location"

        /**
         * Request codes that tell the signature and GPS settings results apart in
         * onActivityResult.
         */
        const val REQUEST_CODE_SIGNATURE = 1155
        const val REQUEST_CODE_GPS_SETTINGS = 1122
    }
}
