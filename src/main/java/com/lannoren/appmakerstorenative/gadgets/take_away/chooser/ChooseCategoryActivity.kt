package com.lannoren.appmakerstorenative.gadgets.take_away.chooser

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.BaseAppActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.view.ActionBarUtils

class ChooseCategoryActivity : BaseAppActivity() {
    private var mGadgetId : Long = 0
    private var mSubcategoryTakeAwayGadgetItem: RealmTakeAwayItem? = null

    //fetch them in order to reuse the list fragment for categories and subcategories loading
    private var categoryFragment : CategoryListFragment? = null
    private var subcategoryFragment: CategoryListFragment? = null

    companion object {
        //start with a pending result

        const val CATEGORY_CHOOSER_REQUEST_CODE = 22
        /**
         * Carries the whole parcelable item, not only its id.
         */
        const val SUBCATEGORY_ITEM_ARG = "category_id_arg"
        const val CATEGORY_ARG = "category_arg"

        /**
         * The result comes back to this fragment's onActivityResult with
         * CATEGORY_CHOOSER_REQUEST_CODE. The fragment must be attached, because its activity
         * builds the intent.
         */
        fun start(context: Fragment, item: RealmTakeAwayItem?, gadgetId: Long) {
            val intent = Intent(context.activity, ChooseCategoryActivity::class.java)
            intent.putExtra(SUBCATEGORY_ITEM_ARG, item)
            intent.putExtra("gadget_id", gadgetId)

            context.startActivityForResult(intent, CATEGORY_CHOOSER_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        applyTheme()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)
        initToolbar()

        ActionBarUtils.setTitle(this, getString(R.string.choose_category))
        // Both fragments must be declared in the layout. The unchecked cast throws if either is
        // missing.
        categoryFragment = supportFragmentManager.findFragmentById(R.id.categoryFragment) as CategoryListFragment
        subcategoryFragment = supportFragmentManager.findFragmentById(R.id.subcategoryFragment) as CategoryListFragment

        adjustFragments()
    }


    private fun adjustFragments() {
        //here both activity use the same fragment for two purposes: to show category list and to show subcategory list
        //therefore, the fragment need to be adjusted
        mGadgetId = intent.getLongExtra("gadget_id", 0)
        mSubcategoryTakeAwayGadgetItem = intent.getParcelableExtra(SUBCATEGORY_ITEM_ARG)

        categoryFragment?.setItemLayout(R.layout.fragment_take_away_category_item)

        //setting subcategory item layout
        subcategoryFragment?.setItemLayout(R.layout.fragment_take_away_subcategory_item)

        //performing fetch categories
        categoryFragment?.fetchCategories(mGadgetId)
        if (mSubcategoryTakeAwayGadgetItem == null) {
            //if not subcategory provided init subcategory list with the message
            subcategoryFragment?.setMessage(R.string.choose_category)
        }
        else {
            //fetch subcategories for both main item and the category
            //choose root item for items or the item itself in case of category
            val item = mSubcategoryTakeAwayGadgetItem?.rootItem ?: mSubcategoryTakeAwayGadgetItem
            item?.run {
                subcategoryFragment?.fetchSubcategories(this, mGadgetId)
                categoryFragment?.setSelectionId(this.id)
            }
        }
        //setting callback for the category item selection
        categoryFragment?.setOnItemClickListener { item ->
            subcategoryFragment?.fetchSubcategories(item, mGadgetId)
        }

        //setting callback for subcategory selection
        subcategoryFragment?.setOnItemClickListener { item ->
            val intent = Intent()
            // Returns the chosen subcategory under CATEGORY_ARG. Picking a category never finishes
            // the screen.
            intent.putExtra(CATEGORY_ARG, item)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
