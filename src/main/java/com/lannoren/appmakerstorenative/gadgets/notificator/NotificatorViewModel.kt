/*
 * Backs the notificator gadget's template screens. It loads the gadget's template tree through
 * LannorenApi and creates, edits and removes template categories and template items. Each
 * operation reports progress, then success or error, on its own LiveData. Every network call runs
 * in a Single on the io scheduler, and its Disposable goes to addToCompositeDisposable from the
 * base class. The template list LiveData is created lazily, so fetchTemplates and
 * fetchTemplatesById do nothing until one of its getters has run. Category lookups walk the tree
 * recursively, because a TemplateCategory holds nested templates in items.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lannoren.appmakerstorenative.AMSApplication
import com.lannoren.appmakerstorenative.base.BaseAndroidViewModel
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.data.network.LannorenApi
import com.lannoren.appmakerstorenative.data.network.TemplateDeserializer
import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Bound to one gadget: gadgetId is passed to every LannorenApi call made here, so an instance
 * serves only that gadget's templates.
 */
class NotificatorViewModel(
        val app: Application,
        val gadgetId: Long) : BaseAndroidViewModel(app) {

    /**
     * Needed because the view model's constructor takes gadgetId, which the default
     * ViewModelProvider factory cannot supply.
     */
    class Factory(val app: Application, val gadgetId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Accepts NotificatorViewModel or any supertype of it, such as ViewModel. Every other
            // class reaches the exception below.
            if (modelClass.isAssignableFrom(NotificatorViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return NotificatorViewModel(app, gadgetId) as T
            } else {
                throw IllegalArgumentException("Such class is not supported by factory")
            }
        }
    }

    /**
     * Resolved once, when the view model is constructed, from the application's apiComponent.
     */
    private val mApi: LannorenApi = AMSApplication.get(app).apiComponent.api

    /**
     * Stays null until getTemplateListLiveData or getTemplateListLiveDataById runs. Both getters
     * share this one instance, and both fetch methods return early while it is null.
     */
    private var mTemplateListLiveData: MutableLiveData<ViewModelResult<List<Template>>>? = null
    fun getTemplateListLiveData(): LiveData<ViewModelResult<List<Template>>> = mTemplateListLiveData ?: MutableLiveData<ViewModelResult<List<Template>>>().also { mTemplateListLiveData = it }
    /**
     * Starts fetchTemplatesById only when this call creates the LiveData. A later call with a
     * different id returns the existing LiveData and starts no fetch, so reloadTemplates is the
     * way to load another category.
     */
    fun getTemplateListLiveDataById(id: Long, isMy: Boolean): LiveData<ViewModelResult<List<Template>>> = mTemplateListLiveData ?: MutableLiveData<ViewModelResult<List<Template>>>().also {
        mTemplateListLiveData = it
        fetchTemplatesById(id, isMy)
    }

    private val mCreateTemplateCategoryLiveData: MutableLiveData<ViewModelResult<TemplateCategory>> = MutableLiveData()
    /**
     * Shared by createCategory and editTemplateCategory, so its observers receive the results of
     * both creates and edits.
     */
    val createTemplateCategoryLiveData: MutableLiveData<ViewModelResult<TemplateCategory>> get() = mCreateTemplateCategoryLiveData

    private val mRemoveTemplateCategoryLiveData: MutableLiveData<ViewModelResult<Boolean>> = MutableLiveData()
    val removeTemplateCategoryLiveData: MutableLiveData<ViewModelResult<Boolean>> get() = mRemoveTemplateCategoryLiveData


    private val mCreateTemplateLiveData: MutableLiveData<ViewModelResult<TemplateItem>> = MutableLiveData()
    /**
     * Shared by createTemplateItem and editTemplateItem in the same way.
     */
    val createTemplateLiveData: MutableLiveData<ViewModelResult<TemplateItem>> get() = mCreateTemplateLiveData

    private val mRemoveTemplateLiveData: MutableLiveData<ViewModelResult<Boolean>> = MutableLiveData()
    val removeTemplateLiveData: MutableLiveData<ViewModelResult<Boolean>> get() = mRemoveTemplateLiveData

    /**
     * Id 0 is the synthetic Main category from getListCategory, so it loads the whole list. For
     * example, reloadTemplates(0, true) and reloadTemplates(7, null) both call fetchTemplates,
     * while reloadTemplates(7, false) searches for category 7 with my == false.
     */
    fun reloadTemplates(categoryId: Long? = null, isMyCategory: Boolean? = null) {
        if (categoryId != null && categoryId != 0L && isMyCategory != null)
            fetchTemplatesById(categoryId, isMyCategory)
        else
            fetchTemplates()
    }

    fun fetchTemplates() {
        // Setting value on LiveData must happen on the main thread, so callers must invoke this
        // from there.
        val liveData = mTemplateListLiveData ?: return
        liveData.value = ViewModelResult.progress()

        // There is no observeOn here, so both handlers passed to subscribe are invoked on the io
        // thread.
        val compositeDisposable = Single.fromCallable{ getAllTemplates() }
                .subscribeOn(Schedulers.io())
                .subscribe(NotificatorViewModelFetchTemplatesClosure2(liveData), NotificatorViewModelFetchTemplatesClosure3(liveData))

        addToCompositeDisposable(compositeDisposable)

    }

    private fun getAllTemplates(): List<Template> {
        return mApi.getAllTemplates(gadgetId)
    }

    /**
     * Callback variant that does not touch any LiveData. The result is delivered on the main
     * thread, and on failure the callback is not called; the error goes to the second handler
     * instead.
     */
    fun getAllTemplates(onSubscribeUnit: (List<Template>) -> Unit) {
        val compositeDisposable = Single.fromCallable{ getAllTemplates() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificatorViewModelGetAllTemplatesClosure2(onSubscribeUnit), NotificatorViewModelGetAllTemplatesClosure3)

        addToCompositeDisposable(compositeDisposable)
    }

    private fun fetchTemplatesById(id: Long, isMyCategory: Boolean) {
        val liveData = mTemplateListLiveData ?: return
        liveData.value = ViewModelResult.progress()

        val compositeDisposable = Single.fromCallable{
            // When no category matches, items is null. Under RxJava 2 a null from fromCallable
            // fails the Single with NullPointerException, so the error handler receives it rather
            // than an empty list.
            getTemplateById(getAllTemplates(), id, isMyCategory)?.items
        }.subscribeOn(Schedulers.io())
                .subscribe(NotificatorViewModelFetchTemplatesByIdClosure2(liveData), NotificatorViewModelFetchTemplatesByIdClosure3(liveData))

        addToCompositeDisposable(compositeDisposable)
    }

    fun createCategory(title: String, description: String, parentId: Long? = null) {
        // postValue is used so that this can be called from any thread; the value is applied later
        // on the main thread.
        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            val body = JsonObject()
            body.addProperty("title", title)
            body.addProperty("description", description)
            // parent_id is omitted entirely for a top-level category rather than being sent as
            // null.
            if(parentId != null) {
                body.addProperty("parent_id", parentId)
            }
            val wrapper = JsonObject()
            // The server expects the fields nested under a message_category key.
            wrapper.add("message_category", body)
            mApi.createTemplateCategory(gadgetId, wrapper)
        }.subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TemplateCategory> {
                    override fun accept(categoryItem: TemplateCategory) {
                        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.success(categoryItem))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }

    fun createTemplateItem(template: RealmTemplateItem, name: String, text: String, url: String?, isMyCategory: Boolean, categoryId: Long? = null) {
        mCreateTemplateLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            val body = JsonObject()
            body.addProperty("name", name)
            body.addProperty("text", text)
            body.addProperty("url", url)
            // The key depends on which kind of category the item goes into: message_category_id
            // for the user's own categories and category_id otherwise.
            if (isMyCategory) {
                body.addProperty("message_category_id", categoryId)
            } else {
                body.addProperty("category_id", categoryId)
            }
            val wrapper = JsonObject()
            wrapper.add("message_template", body)

            mApi.createNotificatorTemplate(gadgetId, wrapper)
        }
                .map {
                    Log.e("createTemplateItem", "map " + it.toString())
                    template.templateId = it.id
                    saveRealmTemplateItemInDB(template)
                    it }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TemplateItem> {
                    override fun accept(templateItem: TemplateItem) {
                        Log.e("createTemplateItem", "subscribe")
                        mCreateTemplateLiveData.postValue(ViewModelResult.success(templateItem))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mCreateTemplateLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }


    /**
     * Opens a user Realm on the calling thread and closes it when the transaction finishes, so it
     * works from the io thread inside createTemplateItem. What gets written is decided by the
     * transaction object.
     */
    fun saveRealmTemplateItemInDB(item: RealmTemplateItem) {
        Log.e("createTemplateItem", item.toString())
        val realm = RealmUtils.getUserRealm()
        realm.executeTransaction(NotificatorViewModelSaveRealmTemplateItemInDBClosure(item))
        realm.close()
    }

    fun removeTemplate(template: Template) {
        // Dispatches on runtime type. A Template that is neither a TemplateCategory nor a
        // TemplateItem is silently ignored.
        if (template is TemplateCategory) {
            removeTemplateCategory(template.id)
        } else if (template is TemplateItem) {
            removeTemplateItem(template.id)
        }
    }

    private fun removeTemplateCategory(id: Long) {
        mRemoveTemplateCategoryLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            mApi.removeTemplateCategory(gadgetId, id)
            // The API call's return value is ignored. Success means only that the call did not
            // throw, and any exception becomes an error result.
            true
        }.subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        mRemoveTemplateCategoryLiveData.postValue(ViewModelResult.success(true))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRemoveTemplateCategoryLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }

    private fun removeTemplateItem(id: Long) {
        mRemoveTemplateLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            mApi.removeNotificatorTemplate(gadgetId, id)
            true
        }.subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(t: Boolean) {
                        mRemoveTemplateLiveData.postValue(ViewModelResult.success(true))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRemoveTemplateLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }

    /**
     * Edit results arrive on the same LiveData as creates, so observers cannot tell an edit from a
     * create by the LiveData alone.
     */
    fun editTemplate(template: Template) {
        if (template is TemplateCategory) {
            editTemplateCategory(template)
        } else if (template is TemplateItem) {
            editTemplateItem(template)
        }
    }

    private fun editTemplateCategory(templateCategory: TemplateCategory) {
        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            val body = JsonObject()
            body.addProperty("title", templateCategory.title)
            body.addProperty("description", templateCategory.description)
            if(templateCategory.parentId != null) {
                body.addProperty("parent_id", templateCategory.parentId.toString())
            }
            val wrapper = JsonObject()
            wrapper.add("message_category", body)
            mApi.editTemplateCategory(gadgetId, templateCategory.id, wrapper)
        }.subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TemplateCategory> {
                    override fun accept(t: TemplateCategory) {
                        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.success(t))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mCreateTemplateCategoryLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }

    private fun editTemplateItem(templateItem: TemplateItem) {
        mCreateTemplateLiveData.postValue(ViewModelResult.progress())
        val compositeDisposable = Single.fromCallable {
            val body = JsonObject()
            body.addProperty("name", templateItem.name)
            body.addProperty("text", templateItem.text)
            body.addProperty("url", templateItem.url)
            // A categoryId of 0 stands for the Main root. For example, an item with categoryId 0
            // sends empty strings for both message_category_id and category_id. An item with
            // categoryId 12 and isMyCategory true sends only message_category_id = 12.
            if (templateItem.categoryId != 0L) {
                if (templateItem.isMyCategory) {
                    body.addProperty("message_category_id", templateItem.categoryId)
                } else {
                    body.addProperty("category_id", templateItem.categoryId)
                }
            } else {
                body.addProperty("message_category_id", "")
                body.addProperty("category_id", "")
            }
            val wrapper = JsonObject()
            wrapper.add("message_template", body)

            mApi.editTemplateItem(gadgetId, templateItem.id, wrapper)
        }.subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<TemplateItem> {
                    override fun accept(templateItem: TemplateItem) {
                        mCreateTemplateLiveData.postValue(ViewModelResult.success(templateItem))
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mCreateTemplateLiveData.postValue(ViewModelResult.error(e))
                    }
                })
        addToCompositeDisposable(compositeDisposable)
    }

    /**
     * The list always starts with a synthetic Main entry (id 0, my = true), followed by all
     * categories in pre-order. For example, [A[B], itemX, C] yields [Main, A, B, C].
     */
    fun getListCategory(list: List<Template>): List<TemplateCategory> {
        val listCategories: MutableList<TemplateCategory> = ArrayList()

        val mainCategory = TemplateCategory()
        mainCategory.id = 0
        mainCategory.title = "Main"
        mainCategory.my = true
        listCategories.add(mainCategory)
        listCategories.addAll(getCategoryFromList(list))

        return listCategories
    }

    /**
     * Depth-first pre-order walk: each category is added before its nested categories. Items are
     * skipped, but only categories are descended into.
     */
    private fun getCategoryFromList(list: List<Template>): List<TemplateCategory> {
        val listCategories: MutableList<TemplateCategory> = ArrayList()
        for (template in list) {
            if (template is TemplateCategory) {
                Log.e("NotificatorViewModel", template.toString())
                listCategories.add(template)
                listCategories.addAll(getCategoryFromList(template.items))
            }
        }
        return listCategories
    }

    /**
     * The search itself is done by checkList, and a null result means no category matched.
     */
    fun getTemplateById(list: List<Template>, id: Long, isMyCategory: Boolean): TemplateCategory? {
        val category = checkList(list, id, isMyCategory)
        getListCategory(list)
        Log.e("NotificatorViewModel", "getTemplateById return category")
        return category
    }

    /**
     * Returns the first depth-first match. For example, with [Cat(1, my false, items [Cat(5, my
     * true)])], searching for id 5 with isMyCategory true misses 1, recurses into its items, finds
     * 5 and breaks out of the loop.
     */
    private fun checkList(list: List<Template>, id: Long, isMyCategory: Boolean): TemplateCategory? {
        var category: TemplateCategory? = null
        for (template in list) {
            if (template is TemplateCategory) {
                Log.e("NotificatorViewModel", template.toString())
                // Both the id and the my flag must match, so a user category and a shared category
                // with the same id are told apart.
                if (template.id != null && isMyCategory == template.my && template.id == id) {
                    return template
                }

                category = checkList(template.items, id, isMyCategory)

                if (category != null) {
                    break
                }

            }
        }
        return category
    }

    fun getTemplateCategory(data: String): TemplateCategory {
        // Registering TemplateDeserializer for Template means every value declared as Template,
        // such as the entries of items, is built by that deserializer rather than by Gson's
        // default reflection.
        val gson = GsonBuilder().registerTypeAdapter(Template::class.java, TemplateDeserializer()).create()
        return gson.fromJson<TemplateCategory>(data, TemplateCategory::class.java)
    }
}
